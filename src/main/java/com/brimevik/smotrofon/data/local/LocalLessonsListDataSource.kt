/*
 * A Paging source that reads lesson Items from Room one numbered page per load, optionally
 * filtered by the string in LessonsListQuery. Each load also counts the rows for the same filter
 * to decide whether a next page exists. Both DAO calls run on the IO dispatcher, and any exception
 * becomes LoadResult.Error.
 */
package com.brimevik.smotrofon.data.local

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brimevik.smotrofon.data.models.Item
import com.brimevik.smotrofon.data.models.LessonsListQuery
import com.brimevik.smotrofon.room.dao.LessonDao
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The filter is fixed for the instance, so a new filter needs a new source.
 */
class LocalLessonsListDataSource @Inject constructor(
    private val lessonDao: LessonDao,
    private val query: LessonsListQuery,
) : PagingSource<Int, Item>() {
    override fun getRefreshKey(state: PagingState<Int, Item>): Int? {
        // With no anchor or no nearby page it returns null, and the reload then starts at page 1.
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        println("RESULT REFRESH::: $anchorPosition / $page")
        // Recovers the anchor page's own key: one past its previous key, or one before its next
        // key on the first page.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Item> {
        try {
            println("RESULT SOURCE ${query}")
            // Pages are numbered from 1, and a null key means the initial load.
            val currentPage = params.key ?: 1

            // loadSize is taken from each call, and the page count below divides by the same
            // value.
            val lessons = withContext(Dispatchers.IO) {
                // An empty query string selects the unfiltered DAO calls.
                if (query.query.isNotEmpty())
                    lessonDao.getPagedLessonsListWithQuery(currentPage, query.query, params.loadSize)
                else
                    lessonDao.getPagedLessonsList(currentPage, params.loadSize)
            }


            // Page count for the same filter: 45 rows at loadSize 20 gives ceil(2.25) = 3.
            val totalPages = withContext(Dispatchers.IO) {
                if (query.query.isNotEmpty())
                    ceil((lessonDao.getLessonsListCountWithQuery(query.query))
                        .toDouble() / params.loadSize.toDouble())
                else
                    ceil((lessonDao.getLessonsListCount()).toDouble() / params.loadSize.toDouble())
            }

            println("LESSONS total pages // $totalPages")
            println("LESSONS  ${lessons.size}")

            // Page 1 has no previous key, and the last page has no next key. Zero rows gives 0
            // pages, so page 1 has no next key.
            return LoadResult.Page(
                data = lessons,
                prevKey = if (currentPage > 1) currentPage - 1 else null,
                nextKey = if (currentPage < totalPages) currentPage + 1 else null
            )
        } catch (e: Exception) {
            println("LESSONS ERROR $e")
            // Returning Error instead of throwing lets Paging report the failure and retry this
            // key later.
            return LoadResult.Error(e)
        }
    }

}
