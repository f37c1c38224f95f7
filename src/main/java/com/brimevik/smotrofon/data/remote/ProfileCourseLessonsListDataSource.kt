/*
 * Pages the lessons of one profile course for the Paging library, with 1-based page numbers as
 * keys. Each load asks LessonService for the page of the query's course, filtered by its search
 * text, at the size the pager requests. The response becomes a page or an error result.
 * getRefreshKey restores the nearest page after invalidation.
 */
package com.brimevik.smotrofon.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brimevik.smotrofon.data.models.ProfileCourseLesson
import com.brimevik.smotrofon.data.queries.ProfileCourseLessonsListQuery
import com.brimevik.smotrofon.network.services.LessonService
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Retrofit

class ProfileCourseLessonsListDataSource @Inject constructor(
    private val retrofit: Retrofit,
    private val query: ProfileCourseLessonsListQuery
) : PagingSource<Int, ProfileCourseLesson>() {
    override fun getRefreshKey(state: PagingState<Int, ProfileCourseLesson>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
            println("RESULT REFRESH::: " + anchorPosition + " / " + anchorPage)
            anchorPage.prevKey?.plus(1)
                ?: anchorPage.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProfileCourseLesson> {
        println("RESULT SOURCE " + query)
        val currentPage = params.key ?: 1
        val service = retrofit.create(LessonService::class.java)
        return try {
            // Among the named arguments, currentPage is the only positional one, so Kotlin binds
            // it to the parameter in its own position, the third, after courseId.
            val response = service.getProfileCourseLessonsListData(key = query.key, courseId = query.courseId, currentPage, query = query.query, size = params.loadSize)
            if (response.isSuccessful) {
                LoadResult.Page(
                    data = response.body()!!.elements,
                    prevKey = if (currentPage > 1) currentPage - 1 else null,
                    nextKey = if (currentPage < response.body()!!.totalPages) currentPage + 1 else null
                )
            }else{
                // A non-success status is wrapped in HttpException, so the pager sees it as a load
                // error in the same way as a thrown exception.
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
