/*
 * Pages a profile's audio list for the Paging library, with 1-based page numbers as keys. Each
 * load asks AudioService for one page, filtered by the query's type, key and search text. A
 * successful response becomes a page whose neighbour keys come from its page number and the
 * reported total page count. A failed status or any thrown exception becomes an error result
 * instead.
 */
package com.brimevik.smotrofon.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brimevik.smotrofon.data.models.Audio
import com.brimevik.smotrofon.data.queries.AudioListQuery
import com.brimevik.smotrofon.network.services.AudioService
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Retrofit

class ProfileAudioListDataSource @Inject constructor(
    private val retrofit: Retrofit,
    private val query: AudioListQuery
) : PagingSource<Int, Audio>() {
    override fun getRefreshKey(state: PagingState<Int, Audio>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
            println("RESULT REFRESH::: " + anchorPosition + " / " + anchorPage)
            anchorPage.prevKey?.plus(1)
                ?: anchorPage.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Audio> {
        val currentPage = params.key ?: 1
        val service = retrofit.create(AudioService::class.java)
        return try {
            // Only the page number is sent for position, and params.loadSize is not passed to this
            // request.
            val response = service.getProfileAudioListData(currentPage, query.type, query.key, query.query)
            if (response.isSuccessful) {
                LoadResult.Page(
                    data = response.body()!!.elements,
                    prevKey = if (currentPage > 1) currentPage - 1 else null,
                    nextKey = if (currentPage < response.body()!!.totalPages) currentPage + 1 else null
                )
            }else{
                LoadResult.Error(
                    HttpException(response)
                )
            }
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }
}
