/*
 * Drives the screen for adding a short video: it uploads the video file, uploads a poster image,
 * saves a title and checks that title. Each action launches a coroutine in viewModelScope,
 * collects a repository flow and writes every emitted Result into its own StateFlow, which starts
 * as Result.ready(). Two of these results can be reset with the clear methods. The caller must set
 * key, videoId, image and currentVideoPath first, because each query reads them when the coroutine
 * runs.
 */
package com.brimevik.smotrofon.ui.shorts.addvideo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.formstate.UpdateVideoFormState
import com.brimevik.smotrofon.data.models.Media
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

@HiltViewModel
class AddShortVideoViewModel @Inject constructor(
    private val videoRepository: VideoRepository
) : ViewModel() {

    var key: String = ""
    var image: String = ""
    /**
     * -1 marks no video yet; uploadMediaPoster does nothing while this is zero or below, but
     * updateVideoData sends it as is.
     */
    var videoId: Int = -1

    /**
     * While null, uploadVideo launches a coroutine that returns at once and makes no request.
     */
    var currentVideoPath: String? = null
    var currentImagePath: String? = null

    var currentVideoItem: Media? = null


    private val _updateVideoFormState = MutableStateFlow<UpdateVideoFormState?>(null)
    val updateVideoFormState: StateFlow<UpdateVideoFormState?> = _updateVideoFormState

    private val _updateVideoResult: MutableStateFlow<Result<UpdateVideoDataResponse>> =
        MutableStateFlow(Result.ready())
    val updateVideoResult: StateFlow<Result<UpdateVideoDataResponse>> = _updateVideoResult

    private val _uploadMediaPosterResult: MutableStateFlow<Result<UploadMediaPosterResponse>> =
        MutableStateFlow(Result.ready())
    val uploadMediaPosterResult: StateFlow<Result<UploadMediaPosterResponse>> = _uploadMediaPosterResult


    private val _uploadVideoResult: MutableStateFlow<Result<UploadVideoResponse>> =
        MutableStateFlow(Result.ready())
    val uploadVideoResult: StateFlow<Result<UploadVideoResponse>> = _uploadVideoResult

    /**
     * nextChunk and id go straight into the query with the current key. Each call starts another
     * collector on the same StateFlow, so overlapping calls write their results into one shared
     * value.
     */
    fun uploadVideo(nextChunk: Long = 0L, id: Int = 0){
        viewModelScope.launch {
            val currentPath = currentVideoPath ?: return@launch
            videoRepository.uploadVideo(UploadVideoQuery(id, 1, key, currentPath, nextChunk))
                .collect { result ->
                    _uploadVideoResult.value = result
                }
        }
    }

    fun uploadMediaPoster() {
        viewModelScope.launch {
            if (videoId <= 0) return@launch

            val uploadMediaPosterQuery = UploadMediaPosterQuery(key, videoId, 1, image)

            videoRepository.uploadVideoPoster(uploadMediaPosterQuery).collect { result ->
                _uploadMediaPosterResult.value = result
            }
        }
    }

    fun updateVideoData() {
        viewModelScope.launch {
            // If formDataChanged was never called, the title sent is an empty string.
            val videoTitle = _updateVideoFormState.value?.title ?: ""
            val editMediaQuery = EditVideoQuery(key, videoId, videoTitle, "SHORT VIDEO")

            videoRepository.updateVideoData(editMediaQuery).collect { result ->
                _updateVideoResult.value = result
            }
        }
    }

    fun clearVideoResult() {
        _updateVideoResult.value = Result.ready()
    }

    fun clearUploadPosterResult() {
        _uploadMediaPosterResult.value = Result.ready()
    }

    /**
     * Builds a new form state on every edit from the current videoId and key, so later changes to
     * those fields reach the state only on the next edit.
     */
    fun formDataChanged(title: String) {
        val isTitleValid = isTitleValid(title)

        _updateVideoFormState.value = UpdateVideoFormState(
            mediaId = videoId,
            mediaKey = key,
            title = title,
            titleError = if (isTitleValid) null else R.string.edit_video_invalid_title,
            isTitleValid = isTitleValid
        )
    }

    private fun isTitleValid(title: String): Boolean {
        // A title of 100 characters passes, 101 characters fails, and a title of only spaces fails
        // as blank.
        return title.isNotBlank() && title.length <= 100
    }
}
