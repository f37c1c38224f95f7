/*
 * Loads the list of users a given user has subscribed to, page by page, as Subscriber items for
 * Paging 3, with 1-based page numbers as keys. load makes the request with the query's user_id, q
 * and s values and the current page, then turns the response into a Page or an Error.
 * getRefreshKey finds the page nearest the position last viewed, so a refresh reloads around it.
 * Keys depend only on the response's totalPages, since no page size is sent.
 */
package com.brimevik.smotrofon.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brimevik.smotrofon.data.models.Subscriber
import com.brimevik.smotrofon.data.queries.UserSubscribedListQuery
import com.brimevik.smotrofon.network.services.UserService
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Retrofit

//Datasource для работы с паджингом
class UserSubscribedListDataSource @Inject constructor(
    private val retrofit : Retrofit,
    private val query: UserSubscribedListQuery

) : PagingSource<Int, Subscriber>(){

    //Функция для получения данных
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Subscriber> {

        //Начальный ключ
        val currentPage = params.key ?: 1

        // A new service proxy is created on every load, so nothing is shared between calls.
        val service: UserService = retrofit.create(UserService::class.java)

        // Network, parsing and HTTP failures all become LoadResult.Error instead of propagating,
        // so Paging shows an error state that can be retried.
        return try {
            println("USER SUBSCRIBERS PRE INFO")
            val results =  service.getUserSubscribedList(
                query.user_id,
                query.q,
                currentPage,
                query.s
            )

            println("USER SUBSCRIBERS AFTER INFO")
            println("USER SUBSCRIBERS ${results.body()}")
            if (results.isSuccessful) {
                println("USER SUBSCRIBERS SUCCESSFULL")
                // The non-null assertion relies on every successful response having a body.
                val data = results.body()!!.elements

                val prevKey = if (currentPage > 1) currentPage - 1 else null
                // With totalPages 3, page 2 gives nextKey 3 and page 3 gives null, which stops
                // appending; totalPages 0 also gives null.
                val nextKey =if (currentPage < results.body()!!.totalPages) currentPage + 1 else null

                LoadResult.Page(
                    data = data,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } else {
                // A non-2xx status is wrapped without throwing.
                LoadResult.Error(HttpException(results))
            }
        } catch (exception: HttpException) {
            println("USER SUBSCRIBERS ERROR $exception")
            return LoadResult.Error(exception)

        } catch (exception: Exception) {
            println("USER SUBSCRIBERS ERROR $exception")
            return LoadResult.Error(exception)

        }
    }


    override fun getRefreshKey(state: PagingState<Int, Subscriber>): Int? {
            val anchorPosition = state.anchorPosition ?: return null
            val page = state.closestPageToPosition(anchorPosition) ?: return null
            println("RESULT REFRESH::: $anchorPosition / $page")
            // prevKey 4 means this is page 5, and nextKey 2 with no prevKey means page 1; if both
            // are null, the refresh uses the Pager's initial key.
            return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }
}
