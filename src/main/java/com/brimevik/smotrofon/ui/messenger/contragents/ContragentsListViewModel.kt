/*
 * Keeps the current contragent search query in a state flow and turns each query into a paged list
 * of contragents. Every new query value builds a fresh Pager whose data source is given the
 * injected Retrofit and that query, and the view observes the resulting paging stream.
 */
package com.brimevik.smotrofon.ui.messenger.contragents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brimevik.smotrofon.data.models.MessengerContragent
import com.brimevik.smotrofon.data.queries.MessengerContragentsListQuery
import com.brimevik.smotrofon.data.remote.MessengerContragentsListDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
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

@HiltViewModel
class ContragentsListViewModel @Inject constructor(private val retrofit: Retrofit): ViewModel() {
    private val _queryData: MutableStateFlow<MessengerContragentsListQuery> = MutableStateFlow(MessengerContragentsListQuery())
    private val queryData = _queryData.asStateFlow()
    /**
     * flatMapLatest drops the previous query's paging flow once a new query arrives, cachedIn
     * keeps loaded pages for new collectors, and stateIn starts only on first collection with an
     * empty page set.
     */
    val contragentsListByQueryData = queryData
        .onEach {
            println("RESULT QUERY $it")
        }
        .map { contragentsPager(it) }
        .flatMapLatest { it.flow }
        .cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    fun contragentsPager(query: MessengerContragentsListQuery): Pager<Int, MessengerContragent> {
        return getSearchResultStream(query)
    }

    /**
     * Loads 30 items first and 30 per page after, fetching the next page when the view comes
     * within 15 items of the loaded end.
     */
    private fun getSearchResultStream(query: MessengerContragentsListQuery): Pager<Int, MessengerContragent> {
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                prefetchDistance = 15,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory = { MessengerContragentsListDataSource(retrofit, query) }
        )
    }

    fun setQuery(key: String, user_id: Int){
        // StateFlow skips a value equal to the current one, so raising iteration lets a repeated
        // key and user_id count as new if equality includes it.
        _queryData.value = MessengerContragentsListQuery(key, user_id, _queryData.value.iteration + 1)
    }
}
