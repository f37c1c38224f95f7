/*
 * Supplies the public lessons list to Paging 3, one page per load. Each load sends the page
 * number, the page size and the query's project, sort order, search text and language to
 * LessonService. The server's totalPages decides where paging stops.
 */
package com.brimevik.smotrofon.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brimevik.smotrofon.data.models.Lesson
import com.brimevik.smotrofon.data.models.LessonsListQuery
import com.brimevik.smotrofon.network.services.LessonService
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Pages the public lessons list; pages are numbered from 1.
 */
class LessonsListDataSource @Inject constructor(
    private val retrofit: Retrofit,
    private val query: LessonsListQuery
) : PagingSource<Int, Lesson>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Lesson> {
        // The first load and a refresh with no anchor carry a null key, so they start at page 1.
        val currentPage = params.key ?: 1
        val service = retrofit.create(LessonService::class.java)
        return try {
            val results = service.getLessonsListData(
                page = currentPage,
                project = query.project,
                type = query.sortOrder,
                query = query.query,
                size = params.loadSize,
                language = query.language
            )
            if (results.isSuccessful) {
                // A successful response with an empty body throws here, and the catch below turns
                // that into LoadResult.Error.
                val body = results.body()!!
                // For example, page 3 of 3 gives prevKey 2 and nextKey null, so paging stops after
                // it.
                LoadResult.Page(
                    data = body.elements,
                    prevKey = if (currentPage > 1) currentPage - 1 else null,
                    nextKey = if (currentPage < body.totalPages) currentPage + 1 else null
                )
            } else {
                // A non-2xx status becomes an error that still carries the response.
                LoadResult.Error(HttpException(results))
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Lesson>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        // Reloads the page around the anchor: prevKey 4 gives page 5, and the first page (prevKey
        // null, nextKey 2) gives page 1.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }
}
