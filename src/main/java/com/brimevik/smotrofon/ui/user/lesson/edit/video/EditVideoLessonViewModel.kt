/*
 * Holds the edit state for one video lesson and sends two requests through
 * CourseLessonVideoRepository: a poster upload, and an update of title, text and active flag. The
 * screen sets element, plus key and image for a poster, and passes edits to formDataChanged. That
 * function validates them and stores an UpdateVideoFormState, which updateVideoData later reads to
 * build its query. Each request collects a flow of Result values and publishes every one of them
 * on its own StateFlow, after first writing any returned fields into element. The two clear
 * functions reset those flows to ready.
 */
package com.brimevik.smotrofon.ui.user.lesson.edit.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.formstate.UpdateVideoFormState
import com.brimevik.smotrofon.data.models.ProfileCourseLessonEditData
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.EditCourseLessonVideoQuery
import com.brimevik.smotrofon.data.queries.UploadCourseLessonPosterQuery
import com.brimevik.smotrofon.data.repositories.CourseLessonVideoRepository
import com.brimevik.smotrofon.data.responses.UpdateCourseLessonVideoDataResponse
import com.brimevik.smotrofon.data.responses.UploadCourseLessonPosterResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class EditVideoLessonViewModel @Inject constructor(
  private val repository: CourseLessonVideoRepository
)  : ViewModel() {

  /**
   * The object that element refers to is changed in place by both request handlers, so anything
   * else holding that same object sees the new title, text, isActive and image.
   */
  var element: ProfileCourseLessonEditData? = null
  var needToRefreshData = false

  //Poster
  var key: String = ""
  /**
   * key and image are read when uploadMediaPoster starts, and key also goes into every form state
   * built by formDataChanged.
   */
  var image: String = ""

  private val _updateVideoFormState = MutableStateFlow(UpdateVideoFormState())
  val updateVideoFormState : StateFlow<UpdateVideoFormState> = _updateVideoFormState

  private val _updateVideoResult = MutableStateFlow(Result.ready<UpdateCourseLessonVideoDataResponse>())
  val updateVideoResult : StateFlow<Result<UpdateCourseLessonVideoDataResponse>> = _updateVideoResult

  private val _uploadMediaPosterResult = MutableStateFlow(Result.ready<UploadCourseLessonPosterResponse>())
  val uploadMediaPosterResult : StateFlow<Result<UploadCourseLessonPosterResponse>> = _uploadMediaPosterResult

  /**
   * This does nothing while element is null. Each emitted result that carries data copies its
   * image onto element before being published.
   */
  fun uploadMediaPoster() {
    viewModelScope.launch {
      val element = element ?: return@launch
      // The query uses the element id from the snapshot taken above and the key and image as they
      // were at launch; later changes to them do not affect this request.
      val query = UploadCourseLessonPosterQuery(key, element.id, 1, image)
      val result = repository.uploadVideoPoster(query)

      result.collect {
        // The write-back goes through the property and not the local snapshot, so if element was
        // replaced during the request, the new object gets the image.
        if (it.data != null) this@EditVideoLessonViewModel.element?.apply {
          image = it.data?.image
        }
        // The result is published after the write-back, so an observer reacting to it already sees
        // the updated element.
        _uploadMediaPosterResult.value = it
      }
    }
  }

  fun updateVideoData() {
    viewModelScope.launch {
      // All fields except sortOrder come from the last state set by formDataChanged; if it was
      // never called, the UpdateVideoFormState defaults are sent. sortOrder falls back to 1 when
      // element is null.
      val query = EditCourseLessonVideoQuery(
          _updateVideoFormState.value.key,
          _updateVideoFormState.value.id,
          _updateVideoFormState.value.title,
          _updateVideoFormState.value.text,
          _updateVideoFormState.value.isActive,
          element?.sortOrder ?: 1
      )

      val response = repository.updateVideoData(query)
      // Only an emission that carries data overwrites element's title, text and isActive; fields
      // missing from the data become "" or false.
      response.collect {
        if (it.data != null) element?.apply {
          title = it.data?.title ?: ""
        }

        if (it.data != null) element?.apply {
          text = it.data?.text ?: ""
        }

        if (it.data != null) element?.apply {
          isActive = it.data?.isActive ?: false
        }

        // As with the poster, the result is published only after element has been updated.
        _updateVideoResult.value = it
      }
    }
  }

  fun clearVideoResult() {
    // A StateFlow hands its current value to every new collector, so resetting to ready stops a
    // result that was already handled from being handled again.
    _updateVideoResult.value = Result.ready()
  }

  fun clearUploadPosterResult() {
    _uploadMediaPosterResult.value = Result.ready()
  }

  fun formDataChanged(
    title: String,
    text: String,
    isActive: Boolean
  ) {
    val isTitleValid = isTitleValid(title)
    val isTextValid = isTextValid(text)

    // id becomes -1 when element is null. isDataValid needs both checks to pass; for example, a
    // valid title with a blank text gives false, a null titleError and a set textError.
    _updateVideoFormState.value = UpdateVideoFormState(
        id = element?.id ?: -1,
        key = key,
        title = title,
        text = text,
        isActive = isActive,
        isDataValid = isTitleValid and isTextValid,
        titleError = if (isTitleValid) null else R.string.edit_video_invalid_title,
        textError = if (isTextValid) null else R.string.edit_video_invalid_text,
    )
  }

  private fun isTitleValid(title: String): Boolean {
    // isBlank rejects both "" and whitespace-only titles such as "   ".
    return if (title.isBlank()) {
      false
    } else {
      // The limit is inclusive: a 100-character title passes and a 101-character one fails.
      title.length <= 100
    }
  }

  private fun isTextValid(text: String): Boolean {
    return if (text.isBlank()) {
      false
    } else {
      // As with the title, a blank text fails, and a text of 1500 characters passes while 1501
      // fails.
      text.length <= 1500
    }
  }
}
