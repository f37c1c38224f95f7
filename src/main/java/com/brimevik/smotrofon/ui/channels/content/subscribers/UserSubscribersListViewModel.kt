/*
 * Turns a search query into a stream of paged subscribers. The current query sits in a StateFlow.
 * Each query builds a new Pager backed by UserSubscribersListDataSource. flatMapLatest then
 * switches to the newest pager's flow and cancels the previous one. cachedIn keeps the loaded
 * pages for the life of the ViewModel. stateIn only starts when first collected and begins with
 * empty PagingData.
 */
package com.brimevik.smotrofon.ui.channels.content.subscribers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brimevik.smotrofon.data.models.Subscriber
import com.brimevik.smotrofon.data.queries.UserSubscribersListQuery
import com.brimevik.smotrofon.data.remote.UserSubscribersListDataSource
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import retrofit2.Retrofit
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class UserSubscribersListViewModel @Inject constructor(
    private val retrofit: Retrofit
) : ViewModel() {
    var searchString = ""
    /**
     * Starts with a default query, so a pager for it loads as soon as the flow is collected, even
     * before setQuery is called.
     */
    private val _queryData = MutableStateFlow(UserSubscribersListQuery())
    private val queryData = _queryData.asStateFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    val userSubscribersListByQueryData = queryData.onEach {
        println("RESULT QUERY $it")
    }.map(::userSubscribersListPager)
        .flatMapLatest {
            it.flow
        }
        .cachedIn(viewModelScope)
        .stateIn(viewModelScope, started = SharingStarted.Lazily, initialValue = PagingData.empty())


    private fun userSubscribersListPager(query_obj: UserSubscribersListQuery): Pager<Int, Subscriber> =
        userSubscribersListPagerResultStream(query_obj)

    /**
     * The first load takes 30 items. The next page is requested when access comes within 25 items
     * of the loaded end; with 30 loaded, reaching index 5 triggers it.
     */
    private fun userSubscribersListPagerResultStream(query_obj: UserSubscribersListQuery): Pager<Int, Subscriber> =
        Pager(
            config = PagingConfig(
                pageSize = 30,
                prefetchDistance = 25,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory = {UserSubscribersListDataSource(retrofit, query_obj)}
        )

    fun setQuery(query: String, user_id: Int) {
        // tryEmit on a MutableStateFlow never suspends or fails, and a query equal to the current
        // one is not emitted again.
        _queryData.tryEmit(UserSubscribersListQuery(user_id, query))
    }
}
