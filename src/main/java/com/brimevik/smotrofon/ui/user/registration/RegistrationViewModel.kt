/*
 * Holds the registration form. registrationDataChanged validates each edit and publishes a
 * complete new form state. registration() then sends the last published state plus
 * selectedImagePath to UserRepository and relays every emitted Result to registrationResult.
 * registration reads only the stored form state, never the fields, so registrationDataChanged must
 * have run with the current input first. registrationResult starts at Result.ready().
 */
package com.brimevik.smotrofon.ui.user.registration

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.formstate.RegistrationFormState
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.models.UserLogin
import com.brimevik.smotrofon.data.queries.RegistrationUserQuery
import com.brimevik.smotrofon.data.repositories.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RegistrationViewModel @Inject constructor(
    private val repository: UserRepository
) : ViewModel() {

    /**
     * Path of the picked avatar; empty while none is picked.
     */
    var selectedImagePath: String = ""

    private val _registrationFormState = MutableStateFlow(RegistrationFormState())
    val registrationFormState: StateFlow<RegistrationFormState> = _registrationFormState

    private val _registrationResult = MutableStateFlow<Result<UserLogin>>(Result.ready())
    val registrationResult: StateFlow<Result<UserLogin>> = _registrationResult

    fun registration() {
        // The form is read once, before launching, so edits made while the request runs don't
        // change what is sent.
        val form = _registrationFormState.value
        viewModelScope.launch {
            repository.registrationUser(
                RegistrationUserQuery(
                    firstname = form.firstname,
                    lastname = form.lastname,
                    email = form.email,
                    password = form.password,
                    about = form.about,
                    interests = form.interests,
                    youtube = form.youtube,
                    image = selectedImagePath
                )
            ).collect {
                // StateFlow keeps only the newest value and drops one equal to the current value,
                // so collectors see the latest outcome without repeats.
                _registrationResult.value = it
            }
        }
    }

    fun registrationDataChanged(
        firstname: String,
        lastname: String,
        email: String,
        password: String,
        about: String,
        interests: String,
        youtube: String
    ) {
        // isNotBlank rejects both an empty name and a whitespace-only one such as "  ".
        val isFirstnameValid = firstname.isNotBlank()
        val isLastnameValid = lastname.isNotBlank()
        // Uses Android's built-in email pattern. An empty string does not match it.
        val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        // Length counts UTF-16 chars: "abcde" (5) gives invalid_password, while "abcdef" (6)
        // passes.
        val isPasswordValid = password.length > 5
        _registrationFormState.value = RegistrationFormState(
            firstname = firstname,
            lastname = lastname,
            email = email,
            password = password,
            about = about,
            interests = interests,
            youtube = youtube,
            firstnameError = if (isFirstnameValid) null else R.string.registration_invalid_firstname,
            lastnameError = if (isLastnameValid) null else R.string.registration_invalid_lastname,
            emailError = if (isEmailValid) null else R.string.registration_invalid_email,
            passwordError = if (isPasswordValid) null else R.string.invalid_password,
            isDataValid = isFirstnameValid && isLastnameValid && isEmailValid && isPasswordValid
        )
    }
}
