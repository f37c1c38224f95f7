/*
 * Pages downloaded media records out of the local database for Paging, using integer page numbers
 * that start at 1. When the query text is empty, load uses the unfiltered DAO calls; otherwise it
 * uses the filtered ones. Both the page of records and the total row count are read on the IO
 * dispatcher, and the page count derived from them decides when paging stops.
 */
package com.brimevik.smotrofon.data.local

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brimevik.smotrofon.data.queries.DownloadedMediaQuery
import com.brimevik.smotrofon.room.dao.DownloadedMediaDao
import com.brimevik.smotrofon.room.entities.DownloadedMedia
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalDownloadedMediaListDataSource @Inject constructor(
    private val dao: DownloadedMediaDao,
    private val query: DownloadedMediaQuery
) : PagingSource<Int, DownloadedMedia>() {
    /**
     * After invalidation, this recovers the key of the page closest to the last viewed position.
     * If that page has no previous page, the key is its nextKey minus one.
     */
    override fun getRefreshKey(state: PagingState<Int, DownloadedMedia>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        println("RESULT REFRESH::: $anchorPosition / $page")
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DownloadedMedia> {
        try {
            println("RESULT SOURCE ${query}")
            val currentPage = params.key ?: 1

            val mediaList = withContext(Dispatchers.IO) {
                if (query.query.isNotEmpty())
                    dao.getPagedDownloadedMediaListWithQuery(currentPage, query.query, params.loadSize)
                else
                    dao.getPagedDownloadedMediaList(currentPage, params.loadSize)
            }


            // The page count rounds up, so for 41 records at loadSize 10 it is ceil(4.1) = 5, and
            // a sixth page is never requested.
            val totalPages = withContext(Dispatchers.IO) {
                if (query.query.isNotEmpty())
                    ceil((dao.getDownloadedMediaListCountWithQuery(query.query))
                        .toDouble() / params.loadSize.toDouble())
                else
                    ceil((dao.getDownloadedMediaListCount()).toDouble() / params.loadSize.toDouble())
            }

            println("LESSONS total pages // $totalPages")
            println("LESSONS  ${mediaList.size}")

            return LoadResult.Page(
                data = mediaList,
                prevKey = if (currentPage > 1) currentPage - 1 else null,
                nextKey = if (currentPage < totalPages) currentPage + 1 else null
            )
        } catch (e: Exception) {
            println("LESSONS ERROR $e")
            return LoadResult.Error(e)
        }
    }

}
