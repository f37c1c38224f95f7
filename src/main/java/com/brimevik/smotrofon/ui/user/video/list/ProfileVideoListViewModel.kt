/*
 * Supplies the paged media list for the profile screen and performs removals. A MediaListQuery
 * held in a StateFlow drives videoListData: each new query value makes flatMapLatest drop the
 * previous pager and build one whose source is ProfileMediaListDataSource with that query. key and
 * the dialog fields are plain properties that the fragment sets and reads. Because they live here,
 * they survive its view being rebuilt.
 */
package com.brimevik.smotrofon.ui.user.video.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.data.models.MediaListQuery
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.RemoveVideoQuery
import com.brimevik.smotrofon.data.remote.ProfileMediaListDataSource
import com.brimevik.smotrofon.data.repositories.VideoRepository
import com.brimevik.smotrofon.data.responses.RemoveVideoResponse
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

/**
 * The opt-in is required because flatMapLatest is marked experimental.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ProfileVideoListViewModel @Inject constructor(
    private val retrofit: Retrofit,
    private val repository: VideoRepository
) : ViewModel() {

    /**
     * Copied into each query by setQuery and into each removal by removeVideoData, so it must be
     * set before either call.
     */
    var key: String = ""
    var isRemoveDialogShown = false
    var currentElement: Media? = null

    /**
     * Holds a default MediaListQuery until setQuery replaces it.
     */
    private val _queryData = MutableStateFlow(MediaListQuery())

    private val _removeVideoResult = MutableStateFlow<Result<RemoveVideoResponse>>(Result.ready())
    val removeVideoResult: StateFlow<Result<RemoveVideoResponse>> = _removeVideoResult

    /**
     * A new pager for every query; the flow starts on first collection.
     */
    val videoListData: StateFlow<PagingData<Media>> = _queryData
        .flatMapLatest { query ->
            Pager(
                config = PagingConfig(pageSize = 30, prefetchDistance = 25,
                    enablePlaceholders = false, initialLoadSize = 30),
                pagingSourceFactory = { ProfileMediaListDataSource(retrofit, query) }
            ).flow
        }
        .cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    fun setQuery(query: String = "") {
        // The key is read when this runs, so changing key afterwards does not alter the current
        // query.
        _queryData.value = MediaListQuery(query = query, key = key)
    }

    fun removeVideoData(media: Media) {
        viewModelScope.launch {
            // Each call starts its own collection, and the result flow holds whichever emission
            // came last.
            repository.removeVideo(RemoveVideoQuery(key, media.id, media.type)).collect {
                _removeVideoResult.value = it
            }
        }
    }

    fun clearRemoveVideoResult() {
        _removeVideoResult.value = Result.ready()
    }
}
