/*
 * Loads pages of comments for one object from CommentService, with the object named by app_label,
 * model and object_id and the order by sortOrder. Each load returns one Paging page whose keys are
 * the neighbouring page numbers; a non-2xx answer or any exception becomes an error page instead
 * of being thrown.
 */
package com.brimevik.smotrofon.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brimevik.smotrofon.data.models.Comment
import com.brimevik.smotrofon.data.queries.CommentsListQuery
import com.brimevik.smotrofon.network.services.CommentService
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Pages the comments of one object; pages are numbered from 1.
 */
class CommentsListDataSource @Inject constructor(
    private val retrofit: Retrofit,
    private val query: CommentsListQuery
) : PagingSource<Int, Comment>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Comment> {
        val currentPage = params.key ?: 1
        val service = retrofit.create(CommentService::class.java)
        return try {
            val results = service.getCommentsListData(
                query.key, query.app_label, query.model, query.object_id,
                currentPage, query.sortOrder, params.loadSize
            )
            if (results.isSuccessful) {
                // A successful answer without a body throws here, and the catch reports it as an
                // error page.
                val body = results.body()!!
                LoadResult.Page(
                    data = body.elements,
                    prevKey = if (currentPage > 1) currentPage - 1 else null,
                    nextKey = if (currentPage < body.totalPages) currentPage + 1 else null
                )
            } else {
                LoadResult.Error(HttpException(results))
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Comment>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        // Example: a page with prevKey 4 is page 5, so refresh reloads from page 5.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }
}
