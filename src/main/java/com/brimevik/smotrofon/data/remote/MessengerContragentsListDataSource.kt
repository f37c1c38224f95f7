/*
 * Loads a messenger contragent list page by page for the Paging library, with 1-based page numbers
 * as keys. Each load builds a MessengerService from the injected Retrofit and sends the page
 * number, the size the pager asks for and the query key. The response becomes a page or an error
 * result. getRefreshKey picks the page to reload from the page nearest the current scroll
 * position.
 */
package com.brimevik.smotrofon.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brimevik.smotrofon.data.models.MessengerContragent
import com.brimevik.smotrofon.data.queries.MessengerContragentsListQuery
import com.brimevik.smotrofon.network.services.MessengerService
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Retrofit

class MessengerContragentsListDataSource @Inject constructor(
    private val retrofit: Retrofit,
    private val query: MessengerContragentsListQuery
) : PagingSource<Int, MessengerContragent>() {
    override fun getRefreshKey(state: PagingState<Int, MessengerContragent>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
            println("RESULT REFRESH::: " + anchorPosition + " / " + anchorPage)
            // The anchor page's own number comes from a neighbouring key: prevKey 2 gives 3, and
            // on page 1 (prevKey null) nextKey 2 gives 1.
            anchorPage.prevKey?.plus(1)
                ?: anchorPage.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessengerContragent> {
        println("RESULT SOURCE " + query)
        // A null key marks the first load, which starts at page 1.
        val currentPage = params.key ?: 1
        val service = retrofit.create(MessengerService::class.java)
        return try {
            val response = service.getContragentsListData(currentPage, params.loadSize, query.key)
            println("INSIDE getCommentsListData " + response)
            if (response.isSuccessful) {
                LoadResult.Page(
                    response.body()!!.elements,
                    prevKey = if (currentPage > 1) currentPage - 1 else null,
                    nextKey = if (currentPage < response.body()!!.totalPages) currentPage + 1 else null
                )
            } else {
                LoadResult.Error(
                    HttpException(response)
                )
            }
        } catch (exception: HttpException) {
            println("INSIDE HttpException " + exception)
            return LoadResult.Error(exception)
        } catch (exception: Exception) {
            println("INSIDE Exception " + exception)
            return LoadResult.Error(exception)
        }
    }
}
