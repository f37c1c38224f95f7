/*
 * Keeps the edit screen's form state and sends its two requests, a data update and a poster
 * upload, through VideoRepository, copying each emission into a StateFlow that the screen
 * observes. The video being edited comes from currentVideoItem, and key and image come from their
 * setters, so all three must be set before updateVideoData or uploadMediaPoster. Both calls return
 * without a request when no video is set. formDataChanged stores the latest title and text, which
 * updateVideoData sends.
 */
package com.brimevik.smotrofon.ui.user.video.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.formstate.UpdateVideoFormState
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.EditVideoQuery
import com.brimevik.smotrofon.data.queries.UploadMediaPosterQuery
import com.brimevik.smotrofon.data.repositories.VideoRepository
import com.brimevik.smotrofon.data.responses.UpdateVideoDataResponse
import com.brimevik.smotrofon.data.responses.UploadMediaPosterResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Activity-scoped: the video list puts the video to edit into currentVideoItem.
 */
@HiltViewModel
class EditVideoViewModel @Inject constructor(
    private val videoRepository: VideoRepository
) : ViewModel() {

    private var key: String = ""
    private var image: String = ""
    private var needToRefreshData = false

    var currentVideoItem: Media? = null

    /**
     * Starts with a default form state, so updateVideoData never has to handle null, unlike the
     * nullable flow in AddVideoViewModel.
     */
    private val _updateVideoFormState = MutableStateFlow(UpdateVideoFormState())
    val updateVideoFormState: StateFlow<UpdateVideoFormState> = _updateVideoFormState

    private val _updateVideoResult = MutableStateFlow<Result<UpdateVideoDataResponse>>(Result.ready())
    val updateVideoResult: StateFlow<Result<UpdateVideoDataResponse>> = _updateVideoResult

    private val _uploadMediaPosterResult = MutableStateFlow<Result<UploadMediaPosterResponse>>(Result.ready())
    val uploadMediaPosterResult: StateFlow<Result<UploadMediaPosterResponse>> = _uploadMediaPosterResult

    fun setKey(key: String) {
        this.key = key
    }

    fun setImage(image: String) {
        this.image = image
    }

    fun setNeedToRefreshData(needToRefreshData: Boolean) {
        this.needToRefreshData = needToRefreshData
    }

    fun updateVideoData() {
        val video = currentVideoItem ?: return
        viewModelScope.launch {
            val state = _updateVideoFormState.value
            // Title and text are whatever formDataChanged stored last, even when isDataValid is
            // false.
            videoRepository.updateVideoData(EditVideoQuery(key, video.id, state.title, state.text, image))
                .collect { _updateVideoResult.value = it }
        }
    }

    fun uploadMediaPoster() {
        val video = currentVideoItem ?: return
        viewModelScope.launch {
            // The query carries the current video's own type alongside its id.
            videoRepository.uploadVideoPoster(UploadMediaPosterQuery(key, video.id, video.type, image))
                .collect { _uploadMediaPosterResult.value = it }
        }
    }

    fun clearVideoResult() {
        // Putting ready back means that an observer collecting again on restart does not act on
        // the same update result a second time.
        _updateVideoResult.value = Result.ready()
    }

    fun clearUploadPosterResult() {
        _uploadMediaPosterResult.value = Result.ready()
    }

    fun formDataChanged(title: String, text: String) {
        // Same limits as on the add screen: the title must be non-blank and at most 100
        // characters, the text non-blank and at most 1500. An empty string fails both checks and
        // sets both error ids.
        val isTitleValid = title.isNotBlank() && title.length <= 100
        val isTextValid = text.isNotBlank() && text.length <= 1500
        _updateVideoFormState.value = UpdateVideoFormState(
            id = currentVideoItem?.id ?: 0,
            key = key,
            title = title,
            text = text,
            isDataValid = isTitleValid && isTextValid,
            titleError = if (isTitleValid) null else R.string.edit_video_invalid_title,
            textError = if (isTextValid) null else R.string.edit_video_invalid_text
        )
    }
}
