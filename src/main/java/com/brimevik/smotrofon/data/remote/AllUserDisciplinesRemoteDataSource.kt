/*
 * Paging source that loads UserDiscipline pages from GroupService using the injected query's text.
 * Each load requests the page named by the key, starting at 1, and sets prev and next keys so
 * pages stay within 1..totalPages. HTTP failures and thrown exceptions become LoadResult.Error
 * rather than escaping. getRefreshKey rebuilds a page number from the page nearest the scroll
 * anchor.
 */
package com.brimevik.smotrofon.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brimevik.smotrofon.data.models.UserDiscipline
import com.brimevik.smotrofon.data.queries.AllUserDisciplinesListQuery
import com.brimevik.smotrofon.network.services.GroupService
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Retrofit

class AllUserDisciplinesRemoteDataSource @Inject constructor(
    private val retrofit: Retrofit,
    private val query: AllUserDisciplinesListQuery
): PagingSource<Int, UserDiscipline>()
{

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserDiscipline> {
        return try {
            println("RESULT SOURCE " + query)
            // The initial load has no key, so it asks for page 1.
            val currentPage: Int = params.key ?: 1
            // A new service proxy is built on every load.
            val service = retrofit.create(GroupService::class.java)
            // The third parameter is left at the service's default value.
            val response = service.getAllUserDisciplinesListData(currentPage, query.query, size = params.loadSize)
            if (response.isSuccessful) {
                val nextKey: Int?
                val prevKey: Int?
                val data = checkNotNull(response.body()).elements
                val total = checkNotNull(response.body()).totalPages

                // With totalPages 3, page 3 gets no next key and page 1 no previous key;
                // totalPages 0 also ends paging after page 1.
                nextKey = if (currentPage < total) currentPage + 1
                else null

                prevKey = if (currentPage > 1) currentPage - 1
                else null
                LoadResult.Page(
                    data = data,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } else {
                LoadResult.Error(HttpException(response))
            }
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }

    }

    override fun getRefreshKey(state: PagingState<Int, UserDiscipline>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let {
                println("RESULT REFRESH::: " + anchor + " / " + it)
                // A page with prevKey 2 gives 3; a first page with only nextKey 2 gives 1; if both
                // keys are null, the refresh key is null and loading restarts at page 1.
                it.prevKey?.plus(1) ?: it.nextKey?.minus(1)
            }
        }
    }
}
