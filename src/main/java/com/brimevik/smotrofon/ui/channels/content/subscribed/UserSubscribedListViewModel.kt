/*
 * Turns the current subscribed-list query into a stream of paged subscribers. The query lives in a
 * StateFlow. Each new value builds a fresh Pager whose source is UserSubscribedListDataSource,
 * backed by the injected Retrofit. setQuery is the only way a new query enters the stream.
 */
package com.brimevik.smotrofon.ui.channels.content.subscribed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brimevik.smotrofon.data.models.Subscriber
import com.brimevik.smotrofon.data.queries.UserSubscribedListQuery
import com.brimevik.smotrofon.data.remote.UserSubscribedListDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import retrofit2.Retrofit
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class UserSubscribedListViewModel @Inject constructor(
    private val retrofit: Retrofit
) : ViewModel() {

    var searchString: String = ""

    /**
     * The default query is the initial value, so the first collector triggers a load before
     * setQuery is ever called.
     */
    private val _queryData = MutableStateFlow(UserSubscribedListQuery())
    private val queryData = _queryData.asStateFlow()

    val userSubscribedListByQueryData: StateFlow<PagingData<Subscriber>> =
        queryData
            .onEach {
                println("RESULT QUERY " + it)
            }
            .map { userSubscribedListPager(it) }
            .flatMapLatest { it.flow }
            .cachedIn(viewModelScope)
            .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    internal fun userSubscribedListPager(query: UserSubscribedListQuery) =
        userSubscribedListPagerResultStream(query)

    private fun userSubscribedListPagerResultStream(query: UserSubscribedListQuery): Pager<Int, Subscriber> {
        // Pages hold 30 items. The next page is requested when the user is within 25 items of the
        // loaded end, and the first load also fetches 30.
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                prefetchDistance = 25,
                enablePlaceholders = false,
                initialLoadSize = 30
            )
        ) {
            // Paging calls this factory for every new source, such as after invalidation, because
            // an invalidated PagingSource cannot be reused.
            UserSubscribedListDataSource(retrofit, query)
        }
    }

    fun setQuery(query: String, user_id: Int) {
        // tryEmit on a MutableStateFlow always succeeds. A query equal to the current one is
        // dropped, so it does not restart loading.
        _queryData.tryEmit(
            UserSubscribedListQuery(user_id, query)
        )
    }
}
