/*
 * Exposes a paged list of messages that restarts whenever the query changes, and tracks the
 * outcome of sending a message. setQuery replaces the query state, and each new query is mapped to
 * a fresh Pager. transformLatest cancels the previous pager's stream, so only the latest query's
 * pages reach collectors. sendMessage copies repository results into a state flow, which
 * clearSendMessageResult puts back to ready.
 */
package com.brimevik.smotrofon.ui.messenger.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brimevik.smotrofon.data.models.Message
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.MessagesListQuery
import com.brimevik.smotrofon.data.queries.SendMessageQuery
import com.brimevik.smotrofon.data.remote.MessagesListDataSource
import com.brimevik.smotrofon.data.repositories.MessengerRepository
import com.brimevik.smotrofon.data.responses.SendMessageResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import retrofit2.Retrofit

@HiltViewModel
class MessagesListViewModel @Inject constructor(
    private val retrofit: Retrofit,
    private val repository: MessengerRepository
    ):ViewModel() {

    /**
     * Holds a default query from the start, so paging runs for it until setQuery supplies real
     * values.
     */
    private val _queryData = MutableStateFlow(MessagesListQuery())
    private val queryData: StateFlow<MessagesListQuery> = _queryData.asStateFlow()

    private val _sendMessageResponseData = MutableStateFlow(Result.ready<SendMessageResponse>())
    val sendMessageResponseData: StateFlow<Result<SendMessageResponse>> = _sendMessageResponseData.asStateFlow()

    /**
     * Collection starts with the first subscriber and then stays active for viewModelScope. Until
     * a page loads, the state holds empty PagingData.
     */
    public val messagesListByQueryData = queryData
        .onEach { println("RESULT QUERY $it") }
        .map { messagesPager(it) }
        .transformLatest { pager -> emitAll(pager.flow) }
        .cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    fun setQuery(key:String, user_id:Int) {
        _queryData.value = MessagesListQuery(key, user_id)
    }

    private fun messagesPager(query: MessagesListQuery) = getSearchResultStream(query)

    /**
     * With these settings, the first load asks for 30 items. A further page of 30 is requested
     * once the list is scrolled within 15 items of the loaded end.
     */
    private fun getSearchResultStream(query: MessagesListQuery): Pager<Int, Message> {
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                prefetchDistance = 15,
                enablePlaceholders = false,
                initialLoadSize = 30
            )
        ) {
            // The factory runs again on every invalidation, building a new source bound to the
            // same query.
            MessagesListDataSource(retrofit, query)
        }
    }

    fun sendMessage(key:String, user_to:Int, text:String) {
        val sendMessageQuery = SendMessageQuery(key, user_to, text)
        // Each call launches its own collection, and all of them write to one state. With
        // overlapping sends, whichever emits last decides what is shown.
        viewModelScope.launch {
            repository.sendMessageData(sendMessageQuery).collect {  result: Result<SendMessageResponse> ->
                _sendMessageResponseData.value = result
            }
        }
    }

    fun clearSendMessageResult() {
        _sendMessageResponseData.value = Result.ready()
    }
}
