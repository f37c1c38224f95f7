/*
 * Holds the media selection shared between the screen that lists media and the viewer dialog, and
 * runs the viewer's network calls. Screens call select and setCurrentGraph. The viewer collects
 * selectedMedia, reads selectedType and currentGraph, and fetches related media and subscriptions,
 * whose results arrive as Result states in StateFlows. The READY result is the idle or cleared
 * state, restored by setRelatedVideoListEmpty and clearSubscribeUserResponseData.
 */
package com.brimevik.smotrofon.ui.media.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.SetMediaTimingQuery
import com.brimevik.smotrofon.data.repositories.MediaRepository
import com.brimevik.smotrofon.data.repositories.UserRepository
import com.brimevik.smotrofon.data.responses.SubscribeUserResponse
import com.brimevik.smotrofon.data.responses.VideoResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Activity-scoped: the list or trends screen selects a media here and the viewer dialog plays it.
 */
@HiltViewModel
class MediaViewModel @Inject constructor(
    private val mediaRepository: MediaRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    private val _selectedMedia = MutableStateFlow<Media?>(null)
    val selectedMedia: StateFlow<Media?> = _selectedMedia.asStateFlow()

    /**
     * 1 - video, 2 - audio.
     */
    private val _selectedType = MutableStateFlow(1)
    val selectedType: StateFlow<Int> = _selectedType.asStateFlow()

    /**
     * The graph the viewer was opened from; it decides how the author's channel is reached.
     */
    private val _currentGraph = MutableStateFlow("media")
    val currentGraph: StateFlow<String> = _currentGraph.asStateFlow()

    private val _relatedMediaListData = MutableStateFlow<Result<VideoResponse>>(Result.ready())
    val relatedMediaListData: StateFlow<Result<VideoResponse>> = _relatedMediaListData.asStateFlow()

    private val _subscribeUserResponseData =
        MutableStateFlow<Result<SubscribeUserResponse>>(Result.ready())
    val subscribeUserResponseData: StateFlow<Result<SubscribeUserResponse>> =
        _subscribeUserResponseData.asStateFlow()

    fun select(media: Media, type: Int) {
        // The type is set before the media because collectors of selectedMedia read
        // selectedType.value when the new media arrives. In the other order they would pair the
        // new media with the old type.
        _selectedType.value = type
        _selectedMedia.value = media
    }

    fun setRelatedVideoListEmpty() {
        _relatedMediaListData.value = Result.ready()
    }

    fun setCurrentGraph(graph: String) {
        _currentGraph.value = graph
    }

    /**
     * Related media of the selected one; does nothing while none is selected.
     */
    fun fetchRelatedMedia() {
        val media = _selectedMedia.value ?: return
        viewModelScope.launch {
            // Each emitted Result replaces the state, so collectors see every step the repository
            // reports.
            mediaRepository.getRelatedMediaListData(media.id, _selectedType.value).collect {
                _relatedMediaListData.value = it
            }
        }
    }

    /**
     * Reports the playback position of the selected media in seconds.
     */
    fun fetchSetMediaTiming(key: String, isFinished: Boolean, currentTime: Float) {
        val media = _selectedMedia.value ?: return
        val query = SetMediaTimingQuery(key, _selectedType.value, media.id, isFinished, currentTime)
        viewModelScope.launch {
            // Emitted results are discarded.
            mediaRepository.setMediaTimingData(query).collect { }
        }
    }

    fun subscribeUser(key: String, userId: Int) {
        viewModelScope.launch {
            userRepository.subscribeUser(key, userId).collect {
                _subscribeUserResponseData.value = it
            }
        }
    }

    fun clearSubscribeUserResponseData() {
        // A StateFlow hands its current value to every new collector. Without this reset, a
        // response already handled would be delivered again when the viewer restarts collecting.
        _subscribeUserResponseData.value = Result.ready()
    }
}
