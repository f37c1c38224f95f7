/*
 * Holds the query, the paged audio flow and the removal state behind the audio list screen.
 * setQuery replaces the value in _queryData, and audioListData starts a new Pager for each new
 * query. cachedIn keeps loaded pages in viewModelScope, so a recreated view gets them back without
 * refetching. removeAudioData streams the repository's results into removeAudioResult, and the
 * screen resets that flow with clearRemoveAudioResult once it has handled a final state.
 */
package com.brimevik.smotrofon.ui.user.audio.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brimevik.smotrofon.data.models.Audio
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.AudioListQuery
import com.brimevik.smotrofon.data.queries.RemoveAudioQuery
import com.brimevik.smotrofon.data.remote.ProfileAudioListDataSource
import com.brimevik.smotrofon.data.repositories.AudioRepository
import com.brimevik.smotrofon.data.responses.RemoveAudioResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import retrofit2.Retrofit

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ProfileAudioListViewModel @Inject constructor(
    private val retrofit: Retrofit,
    private val repository: AudioRepository
) : ViewModel() {

    /**
     * Copied into every list query by setQuery and into every removal request, so it must be
     * assigned before setQuery is called.
     */
    var key: String = ""
    /**
     * Kept here so that the screen can reopen the remove dialog after its view is recreated.
     */
    var isRemoveDialogShown = false
    var currentElement: Audio? = null

    private val _queryData = MutableStateFlow(AudioListQuery())

    private val _removeAudioResult = MutableStateFlow<Result<RemoveAudioResponse>>(Result.ready())
    val removeAudioResult: StateFlow<Result<RemoveAudioResponse>> = _removeAudioResult

    /**
     * flatMapLatest drops the pager of the previous query. Each refresh asks the factory for a new
     * data source, which captures the same query.
     */
    val audioListData: StateFlow<PagingData<Audio>> = _queryData
        .flatMapLatest { query ->
            Pager(
                config = PagingConfig(pageSize = 30, prefetchDistance = 25,
                    enablePlaceholders = false, initialLoadSize = 30),
                pagingSourceFactory = { ProfileAudioListDataSource(retrofit, query) }
            ).flow
        }
        .cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    fun setQuery(query: String = "") {
        _queryData.value = AudioListQuery(query = query, key = key)
    }

    fun removeAudioData(audio: Audio) {
        viewModelScope.launch {
            // The request carries the key, the audio id and the current query's type.
            repository.removeAudio(RemoveAudioQuery(key, audio.id, _queryData.value.type)).collect {
                _removeAudioResult.value = it
            }
        }
    }

    fun clearRemoveAudioResult() {
        _removeAudioResult.value = Result.ready()
    }
}
