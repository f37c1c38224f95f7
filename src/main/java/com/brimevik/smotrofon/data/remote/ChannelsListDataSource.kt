/*
 * Pages the channel list from ChannelService for one search text and sort order, numbering pages
 * from 1 and asking for Paging's loadSize items each time.
 */
package com.brimevik.smotrofon.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brimevik.smotrofon.data.models.Channel
import com.brimevik.smotrofon.data.models.ChannelQuery
import com.brimevik.smotrofon.network.services.ChannelService
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Retrofit

class ChannelsListDataSource @Inject constructor(
    private val retrofit: Retrofit,
    private val query: ChannelQuery
) : PagingSource<Int, Channel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Channel> {
        val currentPage = params.key ?: 1
        val service = retrofit.create(ChannelService::class.java)
        return try {
            val response = service.getChannelsListData(currentPage, query.query, query.sort, params.loadSize)
            if (response.isSuccessful) {
                // Keys step by one; with totalPages 3, page 1 has no prevKey and page 3 no
                // nextKey. A missing body makes checkNotNull throw, and the catch turns that into
                // an error page.
                LoadResult.Page(
                    data = checkNotNull(response.body()).elements,
                    prevKey = if (currentPage > 1) currentPage - 1 else null,
                    nextKey = if (currentPage < checkNotNull(response.body()).totalPages) currentPage + 1 else null
                )
            } else {
                LoadResult.Error(HttpException(response))
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Channel>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        // A page's own number is its prevKey + 1 or nextKey − 1; a lone page with neither gives
        // null, so refresh restarts at page 1.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }
}
