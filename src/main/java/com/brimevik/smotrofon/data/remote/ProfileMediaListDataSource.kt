/*
 * Loads the profile's media list page by page from VideoService, starting at page 1 when Paging
 * gives no key. loadSize is not sent, so each page holds however many elements the service
 * returns. Neighbour keys step by one up to totalPages, and any failure becomes an error page.
 */
package com.brimevik.smotrofon.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.data.models.MediaListQuery
import com.brimevik.smotrofon.network.services.VideoService
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Pages of the owner's videos for the query's key, type and search text.
 */
class ProfileMediaListDataSource @Inject constructor(
    private val retrofit: Retrofit,
    private val query: MediaListQuery
) : PagingSource<Int, Media>() {

    override fun getRefreshKey(state: PagingState<Int, Media>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
            // Example: an anchor page with prevKey 1 is page 2; a page with neither key gives
            // null, so the refresh restarts at page 1.
            anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Media> {
        val currentPage = params.key ?: 1
        val service = retrofit.create(VideoService::class.java)
        return try {
            val response = service.getProfileVideoListData(query.key, currentPage, query.type,
                query.query, query.sortOrder)
            if (response.isSuccessful) {
                LoadResult.Page(
                    data = response.body()!!.elements,
                    prevKey = if (currentPage > 1) currentPage - 1 else null,
                    nextKey = if (currentPage < response.body()!!.totalPages) currentPage + 1 else null
                )
            } else {
                LoadResult.Error(HttpException(response))
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
