/*
 * Feeds Paging with the current user's courses, one numbered page at a time. Each load sends the
 * query's fixed filters to CourseService, together with the page number and Paging's load size,
 * and turns the reply into a Page or an Error. getRefreshKey chooses where to restart after an
 * invalidation.
 */
package com.brimevik.smotrofon.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brimevik.smotrofon.data.models.UserCourse
import com.brimevik.smotrofon.data.queries.UserCoursesListQuery
import com.brimevik.smotrofon.network.services.CourseService
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Retrofit

class UserCoursesListDataSource @Inject constructor(
    private val retrofit: Retrofit,
    private val query: UserCoursesListQuery
) : PagingSource<Int, UserCourse>() {

    override fun getRefreshKey(state: PagingState<Int, UserCourse>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
            // Recovers the anchor page's own number from its neighbours: prevKey 2 means page 3,
            // and the first page (no prevKey, nextKey 2) gives 1. A lone page with neither key
            // yields null, so the reload starts at page 1.
            anchorPage.prevKey?.plus(1)
                ?: anchorPage.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserCourse> {
        // A null key means the initial load, which starts at page 1.
        val currentPage = params.key ?: 1
        val service = retrofit.create(CourseService::class.java)
        return try {
            val response = service.getUserCoursesListData(
                key = query.key,
                page = currentPage,
                query = query.query,
                size = params.loadSize,
                groupId = query.groupId,
                free = query.free,
                priceFrom = query.priceFrom,
                priceTo = query.priceTo
            )
            if (response.isSuccessful) {
                // A missing body throws here and lands in the Exception branch, so Paging gets an
                // error state instead of a crash.
                val body = checkNotNull(response.body())
                LoadResult.Page(
                    data = body.elements,
                    prevKey = if (currentPage > 1) currentPage - 1 else null,
                    nextKey = if (currentPage < body.totalPages) currentPage + 1 else null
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
}
