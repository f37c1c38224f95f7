/*
 * Loads the subscribers of a given user page by page as Subscriber items for Paging 3, with
 * 1-based page numbers as keys. Each load sends the query's user_id, q and s fields with the page
 * number and maps the response to a Page or an Error. getRefreshKey works out the key of the page
 * closest to where the user was, so a refresh reloads around it. The server's totalPages is the
 * only limit on appending.
 */
package com.brimevik.smotrofon.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brimevik.smotrofon.data.models.Subscriber
import com.brimevik.smotrofon.data.queries.UserSubscribersListQuery
import com.brimevik.smotrofon.network.services.UserService
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Retrofit

//Datasource для работы с паджингом
class UserSubscribersListDataSource @Inject constructor(
    private val retrofit : Retrofit,
    private val query: UserSubscribersListQuery

) : PagingSource<Int, Subscriber>(){

    //Функция для получения данных
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Subscriber> {

        //Начальный ключ
        val currentPage = params.key ?: 1

        // The service is built from the injected Retrofit on each call instead of being stored in
        // a field.
        val service: UserService = retrofit.create(UserService::class.java)

        // Any exception is caught and returned as an error result, so a failed page never crashes
        // the collector.
        return try {
            println("USER SUBSCRIBERS PRE INFO")
            val results =  service.getUserSubscribersList(
                query.user_id,
                query.q,
                currentPage,
                query.s
            )

            println("USER SUBSCRIBERS AFTER INFO")
            // For an unsuccessful response body() is null, so this line prints null.
            println("USER SUBSCRIBERS ${results.body()}")
            if (results.isSuccessful) {
                println("USER SUBSCRIBERS SUCCESSFULL")
                // elements holds only this page's subscribers, and the assertion assumes a body is
                // present on success.
                val data = results.body()!!.elements

                // Page 1 gets no previous key, so loading backwards stops at the first page.
                val prevKey = if (currentPage > 1) currentPage - 1 else null
                // Page 5 of 5 gives null, which ends the list; page 4 of 5 gives 5.
                val nextKey =if (currentPage < results.body()!!.totalPages) currentPage + 1 else null

                LoadResult.Page(
                    data = data,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } else {
                // Error statuses are turned into an HttpException without throwing it.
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
            // prevKey plus one, or else nextKey minus one, gives the anchor page's own number:
            // prevKey 2 gives 3.
            return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }
}
