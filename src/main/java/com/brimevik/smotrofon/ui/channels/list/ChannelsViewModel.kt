/*
 * Turns the current search query into a stream of paged channels. setQuery replaces the query held
 * in a StateFlow. Each query gets its own Pager, whose data source is built from Retrofit and that
 * query. The resulting pages are cached in viewModelScope, so a recreated view resumes with what
 * was already loaded.
 */
package com.brimevik.smotrofon.ui.channels.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brimevik.smotrofon.data.models.Channel
import com.brimevik.smotrofon.data.models.ChannelQuery
import com.brimevik.smotrofon.data.remote.ChannelsListDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import retrofit2.Retrofit

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ChannelsViewModel @Inject constructor(
    private val retrofit: Retrofit
) : ViewModel() {

    /**
     * A StateFlow emits only when the new query is not equal to the current one, so an equal query
     * does not build a new Pager.
     */
    private val _queryData = MutableStateFlow(ChannelQuery())
    private val queryData: StateFlow<ChannelQuery> = _queryData.asStateFlow()

    /**
     * A new Pager per query; flatMapLatest drops the pages of an older query.
     */
    val channelsListByQueryData: StateFlow<PagingData<Channel>> = queryData
        .map { channelsPager(it) }
        .flatMapLatest { it.flow }
        .cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    /**
     * Loads 30 items at a time. With prefetchDistance 25, the next page is requested once the
     * reader is within 25 items of the last loaded one, around item 5 of the first 30.
     */
    private fun channelsPager(query: ChannelQuery): Pager<Int, Channel> =
        Pager(
            config = PagingConfig(
                pageSize = 30,
                prefetchDistance = 25,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory = { ChannelsListDataSource(retrofit, query) }
        )

    fun setQuery(query: String, sort: Int = 0) {
        _queryData.value = ChannelQuery(query, sort)
    }
}
