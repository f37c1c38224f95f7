/*
 * Holds the edit form's state and turns save and poster requests into repository calls, whose
 * emissions go into StateFlows that the screen observes. key and image are plain properties that
 * the screen fills before these calls. updateAudioData sends the latest validated title and text
 * together with image. uploadAudioPoster sends only image for the given id.
 */
package com.brimevik.smotrofon.ui.user.audio.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.formstate.UpdateVideoFormState
import com.brimevik.smotrofon.data.models.Audio
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.EditAudioQuery
import com.brimevik.smotrofon.data.queries.UploadAudioPosterQuery
import com.brimevik.smotrofon.data.repositories.AudioRepository
import com.brimevik.smotrofon.data.responses.UpdateAudioDataResponse
import com.brimevik.smotrofon.data.responses.UploadAudioPosterResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Activity-scoped: the audio list puts the audio to edit into currentAudioItem.
 */
@HiltViewModel
class EditAudioViewModel @Inject constructor(
    private val audioRepository: AudioRepository
) : ViewModel() {

    /**
     * Sent with both queries; it stays empty until assigned.
     */
    var key: String = ""
    /**
     * Path of the picked poster. A later save sends it as well, or an empty string when no poster
     * was picked.
     */
    var image: String = ""
    /**
     * formDataChanged takes its id, or 0 when it is null.
     */
    var currentAudioItem: Audio? = null

    /**
     * Starts from a default state rather than null, so the screen reads isDataValid and the errors
     * without null checks.
     */
    private val _updateAudioFormState = MutableStateFlow(UpdateVideoFormState())
    val updateAudioFormState: StateFlow<UpdateVideoFormState> = _updateAudioFormState

    private val _updateAudioResult = MutableStateFlow<Result<UpdateAudioDataResponse>>(Result.ready())
    val updateAudioResult: StateFlow<Result<UpdateAudioDataResponse>> = _updateAudioResult

    private val _uploadPosterResult = MutableStateFlow<Result<UploadAudioPosterResponse>>(Result.ready())
    val uploadPosterResult: StateFlow<Result<UploadAudioPosterResponse>> = _uploadPosterResult

    /**
     * The id comes from the argument, not from the form state. Title and text are whatever
     * formDataChanged last stored.
     */
    fun updateAudioData(id: Int) {
        viewModelScope.launch {
            val state = _updateAudioFormState.value
            audioRepository.updateAudioData(EditAudioQuery(key, id, state.title, state.text, image))
                .collect { _updateAudioResult.value = it }
        }
    }

    /**
     * Every emission replaces uploadPosterResult's value, and the fragment resets it to ready
     * after showing the outcome.
     */
    fun uploadAudioPoster(id: Int) {
        viewModelScope.launch {
            audioRepository.uploadAudioPoster(UploadAudioPosterQuery(key, id, 1, image))
                .collect { _uploadPosterResult.value = it }
        }
    }

    fun clearAudioResult() {
        _updateAudioResult.value = Result.ready()
    }

    fun clearUploadPosterResult() {
        _uploadPosterResult.value = Result.ready()
    }

    /**
     * "   " fails isNotBlank. A text of 1500 characters passes and one of 1501 fails. Only when
     * both fields pass is isDataValid true.
     */
    fun formDataChanged(title: String, text: String) {
        val isTitleValid = title.isNotBlank() && title.length <= 100
        val isTextValid = text.isNotBlank() && text.length <= 1500
        _updateAudioFormState.value = UpdateVideoFormState(
            id = currentAudioItem?.id ?: 0,
            key = key,
            title = title,
            text = text,
            isDataValid = isTitleValid && isTextValid,
            titleError = if (isTitleValid) null else R.string.edit_video_invalid_title,
            textError = if (isTextValid) null else R.string.edit_video_invalid_text
        )
    }
}
