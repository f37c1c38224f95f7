/*
 * Runs a search-driven Paging source over VideoService.getProfileVideoListData, using the injected
 * service directly instead of building one from Retrofit. Only the page number, the query string
 * and Paging's loadSize vary between loads; the remaining arguments are fixed literals. Page keys
 * start at 1 and stop at the response's totalPages.
 */
package com.brimevik.smotrofon.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.network.services.VideoService
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Pages of videos whose text matches query, through VideoService's only list (the list of the
 * Authorization key's owner; no key is given here). Nothing in the app builds it; the media feed
 * pages through VideoListDataSource and MediaService.
 */
class VideoRemotePagingDataSource @Inject constructor(
    private val service: VideoService,
    private val query: String
) : PagingSource<Int, Media>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Media> {
        val currentPage = params.key ?: 1
        return try {
            val response = service.getProfileVideoListData("", currentPage, 1, query, 0, params.loadSize)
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

    override fun getRefreshKey(state: PagingState<Int, Media>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        // After an invalidation, the page holding the last viewed item is reloaded: prevKey 4
        // gives 5, and a first page with nextKey 2 gives 1.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }
}
