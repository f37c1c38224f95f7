/*
 * Backs the settings screen with three separate edit paths: names, password and avatar image. Each
 * path exposes a Result StateFlow that starts at Result.ready(). The DataChanged methods validate
 * input and store it as form state, and updateUsernames and updatePassword later send that stored
 * state, with key, through UserRepository. Each value the repository flow emits replaces the
 * matching result, and the clear methods reset a result to ready so a handled outcome is not acted
 * on again.
 */
package com.brimevik.smotrofon.ui.user.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.formstate.UpdateUserPasswordFormState
import com.brimevik.smotrofon.data.formstate.UpdateUsernamesFormState
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.UpdateUserPasswordQuery
import com.brimevik.smotrofon.data.queries.UpdateUsernamesQuery
import com.brimevik.smotrofon.data.queries.UploadUserImageQuery
import com.brimevik.smotrofon.data.repositories.UserRepository
import com.brimevik.smotrofon.data.responses.UpdateUserPasswordResponse
import com.brimevik.smotrofon.data.responses.UpdateUsernamesResponse
import com.brimevik.smotrofon.data.responses.UploadUserImageResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val repository: UserRepository
) : ViewModel() {
    /**
     * Goes into every query below, and stays empty until the screen assigns it.
     */
    var key: String = ""

    private val _updatePasswordFormState = MutableStateFlow(UpdateUserPasswordFormState())
    val updatePasswordFormState: StateFlow<UpdateUserPasswordFormState> = _updatePasswordFormState

    private val _updatePasswordResult = MutableStateFlow<Result<UpdateUserPasswordResponse>>(Result.ready())
    val updatePasswordResult: StateFlow<Result<UpdateUserPasswordResponse>> = _updatePasswordResult

    private val _updateUsernamesFormState = MutableStateFlow(UpdateUsernamesFormState())
    val updateUsernamesFormState: StateFlow<UpdateUsernamesFormState> = _updateUsernamesFormState

    private val _updateUsernamesResult = MutableStateFlow<Result<UpdateUsernamesResponse>>(Result.ready())
    val updateUsernamesResult: StateFlow<Result<UpdateUsernamesResponse>> = _updateUsernamesResult

    private val _uploadUserImageResult = MutableStateFlow<Result<UploadUserImageResponse>>(Result.ready())
    val uploadUserImageResult: StateFlow<Result<UploadUserImageResponse>> = _uploadUserImageResult

    fun passwordDataChanged(password: String) {
        // Six characters or more pass: "12345" gives invalid_password, while "123456" clears the
        // error and makes the form valid.
        val isPasswordValid = password.length > 5
        _updatePasswordFormState.value = UpdateUserPasswordFormState(
            password = password,
            passwordError = if (isPasswordValid) null else R.string.invalid_password,
            isDataValid = isPasswordValid
        )
    }

    fun usernamesDataChanged(firstName: String, lastName: String, about: String, interests: String, youtube: String) {
        // Only the names are checked. about, interests and youtube pass through unchanged and may
        // be empty.
        val isFirstNameValid = firstName.isNotBlank()
        val isLastNameValid = lastName.isNotBlank()
        _updateUsernamesFormState.value = UpdateUsernamesFormState(
            firstName = firstName,
            lastName = lastName,
            about = about,
            interests = interests,
            youtube = youtube,
            firstNameError = if (isFirstNameValid) null else R.string.registration_invalid_firstname,
            lastNameError = if (isLastNameValid) null else R.string.registration_invalid_lastname,
            isDataValid = isFirstNameValid && isLastNameValid
        )
    }

    fun updatePassword() {
        viewModelScope.launch {
            repository.updateUserPassword(
                UpdateUserPasswordQuery(key, _updatePasswordFormState.value.password)
            ).collect {
                // StateFlow keeps only the newest value, so a slow collector may miss an
                // intermediate loading value but always sees the last one.
                _updatePasswordResult.value = it
            }
        }
    }

    fun updateUsernames() {
        // Captured before launching, so edits made while the request runs don't change what is
        // sent.
        val form = _updateUsernamesFormState.value
        viewModelScope.launch {
            repository.updateUsernames(
                UpdateUsernamesQuery(key, form.firstName, form.lastName, form.about, form.interests, form.youtube)
            ).collect {
                _updateUsernamesResult.value = it
            }
        }
    }

    fun uploadUserImage(path: String) {
        viewModelScope.launch {
            // path is the file path the screen resolved from the picked image, sent together with
            // key.
            repository.uploadUserImage(UploadUserImageQuery(key, path)).collect {
                _uploadUserImageResult.value = it
            }
        }
    }

    fun clearUpdateUserPasswordResult() {
        // Puts back the value the flow started with, the state before any request.
        _updatePasswordResult.value = Result.ready()
    }

    fun clearUpdateUsernamesResult() {
        _updateUsernamesResult.value = Result.ready()
    }

    fun clearUploadUserImageResult() {
        _uploadUserImageResult.value = Result.ready()
    }
}
