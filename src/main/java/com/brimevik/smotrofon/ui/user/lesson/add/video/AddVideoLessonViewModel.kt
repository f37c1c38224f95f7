/*
 * Backs the screen for adding a video lesson. The screen sets the public fields, validates title
 * and text into a form state, and starts three repository requests: a video chunk upload, a poster
 * upload and a metadata update. Each request runs in viewModelScope, collects the repository flow
 * and writes every emission into its own MutableStateFlow, which the screen observes through a
 * read-only StateFlow. updateVideoData reads the latest form state, so formDataChanged should run
 * first.
 */
package com.brimevik.smotrofon.ui.user.lesson.add.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.formstate.UpdateCourseLessonVideoFormState
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.EditCourseLessonVideoQuery
import com.brimevik.smotrofon.data.queries.UploadCourseLessonPosterQuery
import com.brimevik.smotrofon.data.queries.UploadCourseLessonVideoQuery
import com.brimevik.smotrofon.data.repositories.CourseLessonVideoRepository
import com.brimevik.smotrofon.data.responses.UpdateCourseLessonVideoDataResponse
import com.brimevik.smotrofon.data.responses.UploadCourseLessonPosterResponse
import com.brimevik.smotrofon.data.responses.UploadVideoResponse

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AddVideoLessonViewModel @Inject constructor(
    private val videoRepository: CourseLessonVideoRepository
) : ViewModel() {

    /**
     * Shared by the poster and video queries, and copied into the form state by formDataChanged.
     */
    var key: String = ""
    var currentVideoItem: Media? = null
    var image: String = ""
    var lessonId: Int = 0
    var sortOrder: Int = 0
    var currentVideoPath: String? = null
    var currentImagePath: String? = null
    /**
     * Holds -1 until the first uploaded chunk gives the video id.
     */
    var videoId: Int = -1
    var needToRefreshData: Boolean = false

    /**
     * Each result flow starts at Result.ready() so observers see an idle state before any request
     * runs.
     */
    private val _updateCourseLessonVideoResult =
        MutableStateFlow<Result<UpdateCourseLessonVideoDataResponse>>(Result.ready())
    val updateCourseLessonVideoResult: StateFlow<Result<UpdateCourseLessonVideoDataResponse>> =
        _updateCourseLessonVideoResult
    /**
     * Stays null until formDataChanged runs for the first time.
     */
    private val _updateCourseLessonVideoFormState =
        MutableStateFlow<UpdateCourseLessonVideoFormState?>(null)
    val updateCourseLessonVideoFormState: StateFlow<UpdateCourseLessonVideoFormState?> =
        _updateCourseLessonVideoFormState
    private val _uploadPosterResult =
        MutableStateFlow<Result<UploadCourseLessonPosterResponse>>(Result.ready())
    val uploadPosterResult: StateFlow<Result<UploadCourseLessonPosterResponse>> =
        _uploadPosterResult
    private val _uploadVideoResult =
        MutableStateFlow<Result<UploadVideoResponse>>(Result.ready())
    val uploadVideoResult: StateFlow<Result<UploadVideoResponse>> =
        _uploadVideoResult

    /**
     * Sends key, lessonId, the constant 1 and image as they are at launch time.
     */
    fun uploadMediaPoster() {
        viewModelScope.launch {
            lessonId.let {
                // lessonId starts at 0, so no poster request is made until the end of the video
                // upload stores a positive id.
                if (it <= 0) return@launch

                val uploadCourseLessonPosterQuery = UploadCourseLessonPosterQuery(key, it, 1, image)

                videoRepository.uploadVideoPoster(uploadCourseLessonPosterQuery).collect {
                    _uploadPosterResult.value = it
                }
            }
        }
    }

    fun updateVideoData() {
        println("UPDATE DATTA")
        viewModelScope.launch {
            // Without a form state the query falls back to id 0, key "", title "", text "" and
            // inactive. The local key shadows the property, so the key copied at the last
            // formDataChanged call is sent even if the property has changed since.
            val id: Int? = _updateCourseLessonVideoFormState.value?.id ?: 0
            val key: String? = _updateCourseLessonVideoFormState.value?.key ?: ""
            val title: String? = _updateCourseLessonVideoFormState.value?.title ?: ""
            val text: String? = _updateCourseLessonVideoFormState.value?.text ?: ""
            val isActive: Boolean = _updateCourseLessonVideoFormState.value?.isActive ?: false

            val editCourseLessonVideoQuery = EditCourseLessonVideoQuery(
                key!!, id!!, title!!, text!!, isActive, sortOrder
            )

            videoRepository.updateVideoData(editCourseLessonVideoQuery).collect {
                _updateCourseLessonVideoResult.value = it
            }
        }
    }

    /**
     * Each call sends one request using the given nextChunk. The lessonId parameter shadows the
     * property, so the query gets the caller's value, or 0 by default, and never the field.
     */
    fun uploadVideo(nextChunk: Long = 0, id: Int = 0,
                    courseId: Int = 0, lessonId: Int = 0){
        viewModelScope.launch {
            // Nothing to upload until a video file has been picked
            currentVideoPath?.let {
                val uploadCourseLessonVideoQuery = UploadCourseLessonVideoQuery(
                    id = id, key = key, path = it, next_chunk = nextChunk,
                    course_id = courseId, lesson_id = lessonId)

                videoRepository.uploadVideo(uploadCourseLessonVideoQuery).collect {
                    _uploadVideoResult.value = it
                }
            }
        }
    }

    /**
     * StateFlow skips a value equal to its current one, so resetting to ready lets a repeated
     * result reach observers again.
     */
    fun clearVideoResult() {
        _updateCourseLessonVideoResult.value = Result.ready()
    }

    fun clearUploadPosterResult() {
        _uploadPosterResult.value = Result.ready()
    }

    /**
     * Example: a blank title with valid text sets titleError, leaves textError null and makes
     * isDataValid false.
     */
    fun formDataChanged(
        title: String, text: String, isActive: Boolean
    ) {
        val isTitleValid = isTitleValid(title)
        val isTextValid = isTextValid(text)

        // Takes lessonId and key as they are now; updateVideoData later sends these copies.
        _updateCourseLessonVideoFormState.value = UpdateCourseLessonVideoFormState(
            id = lessonId,
            key = key,
            title = title,
            text = text,
            isActive = isActive,
            isDataValid = isTitleValid and isTextValid,
            titleError = if (isTitleValid) null else R.string.edit_video_invalid_title,
            textError = if (isTextValid) null else R.string.edit_video_invalid_text
        )
    }

    /**
     * Accepts 1 to 100 characters that are not all whitespace, so "   " or a 101-character title
     * fails.
     */
    private fun isTitleValid(title: String): Boolean {
        return title.isNotBlank() && title.length <= 100
    }

    /**
     * Same rule as the title, with a limit of 1500 characters.
     */
    private fun isTextValid(text: String): Boolean {
        return text.isNotBlank() && text.length <= 1500
    }
}
