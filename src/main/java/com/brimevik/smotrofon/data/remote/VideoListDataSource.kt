/*
 * Loads media items page by page for Paging 3, filtered by a search string and a numeric type,
 * with 1-based page numbers as keys. load asks MediaService for the current page and passes
 * Paging's requested load size, then maps the response to a Page or an Error. getRefreshKey
 * returns the key of the page nearest the last viewed position, so that a refresh resumes there.
 */
package com.brimevik.smotrofon.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.network.services.MediaService
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Retrofit

//Datasource для работы с паджингом
class VideoListDataSource @Inject constructor(
    private val retrofit : Retrofit,
    private val query: String = "",
    private val type: Int = 1

) : PagingSource<Int, Media>(){

    //Функция для получения данных
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Media> {

        println("RESULT SOURCE $query / $type")
        //Начальный ключ
        val currentPage = params.key ?: 1

        val service: MediaService = retrofit.create(MediaService::class.java)

        return try {
            // The page size comes from Paging's params.loadSize, not from a fixed value, so the
            // Pager's config decides how many items each request asks for.
            val results =  service.getMediaListData(currentPage, type, query, params.loadSize)
            if (results.isSuccessful) {
                // The assertion expects every successful response to have a body.
                val data = results.body()!!.elements

                val prevKey = if (currentPage > 1) currentPage - 1 else null
                // If the current page is below totalPages, the next key is the following page;
                // otherwise it is null and appending ends. For example, page 2 of 2 gives null.
                val nextKey =if (currentPage < results.body()!!.totalPages) currentPage + 1 else null

                LoadResult.Page(
                    data = data,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } else {
                // A non-2xx response becomes an error result without throwing.
                LoadResult.Error(HttpException(results))
            }
        } catch (exception: HttpException) {
            // Thrown failures are returned as errors so Paging can show a retry state.
            return LoadResult.Error(exception)
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }

            override fun getRefreshKey(state: PagingState<Int, Media>): Int? {
                val anchorPosition = state.anchorPosition ?: return null
                val page = state.closestPageToPosition(anchorPosition) ?: return null
                println("RESULT REFRESH::: $anchorPosition / $page")
                // nextKey 3 with no prevKey gives page 2; if both keys are null, the refresh falls
                // back to the Pager's initial key.
                return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
    }
