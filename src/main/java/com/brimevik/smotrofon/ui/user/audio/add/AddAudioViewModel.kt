/*
 * Collects what is needed to add an audio and turns each request into a repository call whose
 * emitted results are written into a StateFlow for the screen to observe. uploadAudio sends one
 * chunk of the file at currentAudioPath per call. uploadMediaPoster and updateAudioData both build
 * their queries from key, audioId and image, so those must hold real values before either runs.
 * formDataChanged validates title and text into updateAudioFormState, and updateAudioData reads
 * the title and text it sends from that state.
 */
package com.brimevik.smotrofon.ui.user.audio.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.formstate.UpdateVideoFormState
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.EditAudioQuery
import com.brimevik.smotrofon.data.queries.UploadAudioPosterQuery
import com.brimevik.smotrofon.data.queries.UploadAudioQuery
import com.brimevik.smotrofon.data.repositories.AudioRepository
import com.brimevik.smotrofon.data.responses.UpdateAudioDataResponse
import com.brimevik.smotrofon.data.responses.UploadAudioPosterResponse
import com.brimevik.smotrofon.data.responses.UploadAudioResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A new audio: its file goes up in chunks, then the poster, then the title and text are saved
 * under the id the upload returned.
 */
@HiltViewModel
class AddAudioViewModel @Inject constructor(
    private val repository: AudioRepository
) : ViewModel() {

    /**
     * Passed into every query this class builds; it stays empty unless assigned from outside.
     */
    var key: String = ""
    /**
     * Poster file path. When it is empty, uploadMediaPoster does nothing, yet updateAudioData
     * still sends it as it stands.
     */
    var image: String = ""
    /**
     * -1 until the first chunk's response gives the audio's id.
     */
    var audioId: Int = -1
    /**
     * While null, uploadAudio returns without launching a request.
     */
    var currentAudioPath: String? = null

    /**
     * Null until formDataChanged first runs; updateAudioData then sends empty title and text.
     */
    private val _updateAudioFormState = MutableStateFlow<UpdateVideoFormState?>(null)
    val updateAudioFormState: StateFlow<UpdateVideoFormState?> = _updateAudioFormState

    /**
     * The result flows start at ready rather than null, so a collector can switch on status from
     * the first value.
     */
    private val _updateAudioResult = MutableStateFlow<Result<UpdateAudioDataResponse>>(Result.ready())
    val updateAudioResult: StateFlow<Result<UpdateAudioDataResponse>> = _updateAudioResult

    private val _uploadMediaPosterResult = MutableStateFlow<Result<UploadAudioPosterResponse>>(Result.ready())
    val uploadMediaPosterResult: StateFlow<Result<UploadAudioPosterResponse>> = _uploadMediaPosterResult

    private val _uploadAudioResult = MutableStateFlow<Result<UploadAudioResponse>>(Result.ready())
    val uploadAudioResult: StateFlow<Result<UploadAudioResponse>> = _uploadAudioResult

    /**
     * Each call launches one request. nextChunk and id go into UploadAudioQuery unchanged, and
     * every emission, for example loading and then success, replaces uploadAudioResult's value.
     */
    fun uploadAudio(nextChunk: Long = 0L, id: Int = 0) {
        // The path is read before launching, so changing currentAudioPath afterwards does not
        // alter a request already started.
        val path = currentAudioPath ?: return
        viewModelScope.launch {
            repository.uploadAudio(UploadAudioQuery(id, key, path, nextChunk))
                .collect { _uploadAudioResult.value = it }
        }
    }

    fun uploadMediaPoster() {
        // Needs a positive audioId and a non-empty image. With the initial -1 the call returns
        // silently and uploadMediaPosterResult stays at ready.
        if (audioId <= 0 || image == "") return
        viewModelScope.launch {
            repository.uploadAudioPoster(UploadAudioPosterQuery(key, audioId, 1, image))
                .collect { _uploadMediaPosterResult.value = it }
        }
    }

    fun updateAudioData() {
        viewModelScope.launch {
            // The form state is read when the coroutine starts, not when the button was pressed.
            val state = _updateAudioFormState.value
            repository.updateAudioData(
                EditAudioQuery(key, audioId, state?.title ?: "", state?.text ?: "", image)
            ).collect { _updateAudioResult.value = it }
        }
    }

    /**
     * A StateFlow replays its last value to new collectors, so resetting to ready keeps a finished
     * result from being handled twice.
     */
    fun clearAudioResult() {
        _updateAudioResult.value = Result.ready()
    }

    fun clearUploadPosterResult() {
        _uploadMediaPosterResult.value = Result.ready()
    }

    /**
     * A 101-character title with valid text gives isDataValid false, a titleError and a null
     * textError. audioId and key are copied as they are at this call.
     */
    fun formDataChanged(title: String, text: String) {
        val isTitleValid = title.isNotBlank() && title.length <= 100
        val isTextValid = text.isNotBlank() && text.length <= 1500
        _updateAudioFormState.value = UpdateVideoFormState(
            id = audioId,
            key = key,
            title = title,
            text = text,
            isDataValid = isTitleValid && isTextValid,
            titleError = if (isTitleValid) null else R.string.edit_video_invalid_title,
            textError = if (isTextValid) null else R.string.edit_video_invalid_text
        )
    }
}
