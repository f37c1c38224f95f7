/*
 * Asks ChannelService for successive numbered pages of the injected user's media of the injected
 * type, sized by Paging's loadSize. It hands them to Paging with the neighbouring page numbers as
 * keys. getRefreshKey turns the last viewed position back into a page number after an
 * invalidation.
 */
package com.brimevik.smotrofon.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.network.services.ChannelService
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Pages one user's media of one type (0 video, 1 audio) for the channel screen.
 */
class UserMediaListDataSource @Inject constructor(
    private val retrofit: Retrofit,
    private val user: Int,
    private val type: Int
) : PagingSource<Int, Media>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Media> {
        val currentPage = params.key ?: 1
        val service = retrofit.create(ChannelService::class.java)
        return try {
            val results = service.getUserMediaListData(user, type, currentPage, params.loadSize)
            if (results.isSuccessful) {
                LoadResult.Page(
                    data = results.body()!!.elements,
                    prevKey = if (currentPage > 1) currentPage - 1 else null,
                    nextKey = if (currentPage < results.body()!!.totalPages) currentPage + 1 else null
                )
            } else {
                LoadResult.Error(HttpException(results))
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Media>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        // Reload key example: a page with prevKey 2 is reloaded as page 3.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }
}
