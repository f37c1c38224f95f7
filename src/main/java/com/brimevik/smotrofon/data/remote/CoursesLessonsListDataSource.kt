/*
 * Loads pages of course lessons from CourseService filtered by search text and language, with
 * sortOrder sent as the type parameter. Paging passes a page number as key and gets back one page
 * of elements with its neighbour keys; HTTP failures and exceptions both return LoadResult.Error,
 * so the list shows an error state instead of crashing.
 */
package com.brimevik.smotrofon.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brimevik.smotrofon.data.models.CourseLessonListItem
import com.brimevik.smotrofon.data.models.CoursesLessonsListQuery
import com.brimevik.smotrofon.network.services.CourseService
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Pages the course lessons catalogue; pages are numbered from 1.
 */
class CoursesLessonsListDataSource @Inject constructor(
    private val retrofit: Retrofit,
    private val query: CoursesLessonsListQuery
) : PagingSource<Int, CourseLessonListItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CourseLessonListItem> {
        val currentPage = params.key ?: 1
        val service = retrofit.create(CourseService::class.java)
        return try {
            val results = service.getLessonsListData(
                page = currentPage,
                type = query.sortOrder,
                query = query.query,
                size = params.loadSize,
                language = query.language
            )
            if (results.isSuccessful) {
                // A null body throws on this assertion, and the catch returns it as an error page.
                val body = results.body()!!
                // With totalPages 4, loading page 4 gives prevKey 3 and nextKey null, which stops
                // appending.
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

    override fun getRefreshKey(state: PagingState<Int, CourseLessonListItem>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        // Page numbers come from neighbour keys: nextKey 2 with no prevKey means page 1.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }
}
