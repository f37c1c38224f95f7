/*
 * Holds the state of the add-video screen and sends its three requests through VideoRepository.
 * Each request runs as a coroutine in viewModelScope, and its emissions are copied into a
 * StateFlow that the screen observes. The public key, image, videoId and currentVideoPath are set
 * from outside and read when each call runs, so they must be filled first: currentVideoPath before
 * uploadVideo, and videoId and image before uploadMediaPoster. formDataChanged keeps the latest
 * title and text, which updateVideoData later sends.
 */
package com.brimevik.smotrofon.ui.user.video.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.formstate.UpdateVideoFormState
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.EditVideoQuery
import com.brimevik.smotrofon.data.queries.UploadMediaPosterQuery
import com.brimevik.smotrofon.data.queries.UploadVideoQuery
import com.brimevik.smotrofon.data.repositories.VideoRepository
import com.brimevik.smotrofon.data.responses.UpdateVideoDataResponse
import com.brimevik.smotrofon.data.responses.UploadMediaPosterResponse
import com.brimevik.smotrofon.data.responses.UploadVideoResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A new video: its file goes up in chunks, then the poster, then the title and text are saved
 * under the id the upload returned.
 */
@HiltViewModel
class AddVideoViewModel @Inject constructor(
    private val videoRepository: VideoRepository
) : ViewModel() {

    /**
     * Sent with every query; it stays empty until a caller sets it.
     */
    var key: String = ""
    var image: String = ""
    /**
     * -1 until the first chunk's response gives the video's id.
     */
    var videoId: Int = -1
    var currentVideoPath: String? = null

    /**
     * Null until formDataChanged runs for the first time.
     */
    private val _updateVideoFormState = MutableStateFlow<UpdateVideoFormState?>(null)
    val updateVideoFormState: StateFlow<UpdateVideoFormState?> = _updateVideoFormState

    private val _updateVideoResult = MutableStateFlow<Result<UpdateVideoDataResponse>>(Result.ready())
    val updateVideoResult: StateFlow<Result<UpdateVideoDataResponse>> = _updateVideoResult

    private val _uploadMediaPosterResult = MutableStateFlow<Result<UploadMediaPosterResponse>>(Result.ready())
    val uploadMediaPosterResult: StateFlow<Result<UploadMediaPosterResponse>> = _uploadMediaPosterResult

    private val _uploadVideoResult = MutableStateFlow<Result<UploadVideoResponse>>(Result.ready())
    val uploadVideoResult: StateFlow<Result<UploadVideoResponse>> = _uploadVideoResult

    fun uploadVideo(nextChunk: Long = 0L, id: Int = 0) {
        // When no file path has been set, nothing is sent and no result is emitted.
        val path = currentVideoPath ?: return
        viewModelScope.launch {
            // The defaults of 0 and 0 make the first call. Each call launches its own collector,
            // so overlapping calls all write into the one result flow and the latest emission
            // wins.
            videoRepository.uploadVideo(UploadVideoQuery(id, 0, key, path, nextChunk))
                .collect { _uploadVideoResult.value = it }
        }
    }

    fun uploadMediaPoster() {
        // Skips the request until videoId is positive and an image is set, so a call made before
        // the first chunk's answer does nothing.
        if (videoId <= 0 || image == "") return
        viewModelScope.launch {
            videoRepository.uploadVideoPoster(UploadMediaPosterQuery(key, videoId, 1, image))
                .collect { _uploadMediaPosterResult.value = it }
        }
    }

    fun updateVideoData() {
        viewModelScope.launch {
            val state = _updateVideoFormState.value
            // With no form state yet, title and text are sent as empty strings; videoId is passed
            // as it stands, without the check that uploadMediaPoster makes.
            videoRepository.updateVideoData(
                EditVideoQuery(key, videoId, state?.title ?: "", state?.text ?: "", image)
            ).collect { _updateVideoResult.value = it }
        }
    }

    fun clearVideoResult() {
        // A re-collecting observer gets the current value again, so putting ready back keeps it
        // from handling the old result twice.
        _updateVideoResult.value = Result.ready()
    }

    fun clearUploadPosterResult() {
        _uploadMediaPosterResult.value = Result.ready()
    }

    fun formDataChanged(title: String, text: String) {
        // Example: a title of 101 characters, or one made only of spaces, is invalid and sets
        // titleError; the text may run to 1500 characters.
        val isTitleValid = title.isNotBlank() && title.length <= 100
        val isTextValid = text.isNotBlank() && text.length <= 1500
        _updateVideoFormState.value = UpdateVideoFormState(
            id = videoId,
            key = key,
            title = title,
            text = text,
            isDataValid = isTitleValid && isTextValid,
            titleError = if (isTitleValid) null else R.string.edit_video_invalid_title,
            textError = if (isTextValid) null else R.string.edit_video_invalid_text
        )
    }
}
