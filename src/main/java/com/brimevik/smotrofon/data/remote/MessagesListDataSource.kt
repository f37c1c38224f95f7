/*
 * Loads one user's messages page by page for the Paging library, using 1-based page numbers as
 * keys. Each load asks the messenger service for one page, sized by the requested load size and
 * filtered by the query's user_id and key; a successful body becomes a page, and any failure
 * becomes an error result.
 */
package com.brimevik.smotrofon.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brimevik.smotrofon.data.models.Message
import com.brimevik.smotrofon.data.queries.MessagesListQuery
import com.brimevik.smotrofon.network.services.MessengerService
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Retrofit

class MessagesListDataSource  @Inject constructor(
    private val retrofit: Retrofit,
    private val query: MessagesListQuery
) : PagingSource<Int, Message>() {

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, Message> {
        println("RESULT SOURCE "+query);
        // A null key marks the first load, so paging starts at page 1.
        val page = params.key ?: 1
        val pageSize = params.loadSize

        val service = retrofit.create(MessengerService::class.java)

        try {

            val response  = service.getMessagesListData(
                page = page,
                size = pageSize,
                user_id =  query.user_id,
                key = query.key
            );

            println("INSIDE getCommentsListData "+response);

            if(response.isSuccessful) {

                return LoadResult.Page(
                    data =  checkNotNull(response.body()).elements,
                    prevKey = if (page > 1) page-1 else null,
                    nextKey = if (page < checkNotNull(response.body()).totalPages) page + 1 else null
                )

            } else {
                return LoadResult.Error(
                    HttpException(response)
                )
            }

        } catch(ex: HttpException) {
            println("INSIDE HttpException "+ex)
            return LoadResult.Error(ex)

        } catch(ex: Exception) {
            println("INSIDE Exception "+ex)
            return LoadResult.Error(ex)
        }

    }

    override fun getRefreshKey(state: PagingState<Int, Message>) :Int? {
        return state.anchorPosition?.let {anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
            println("RESULT REFRESH::: $anchorPosition / $anchorPage")
            // Recovers the anchor page's own number: prevKey 2 gives 3, or on the first page
            // nextKey 2 gives 1.
            anchorPage.prevKey?.plus(1)
                ?: anchorPage.nextKey?.minus(1)
        }
    }

}
