/*
 * Holds the login form and the login request for LoginUserFragment. Field edits rebuild a
 * LoginFormState with per-field error resources. login() streams the repository's results for that
 * form into loginResult, and clearLoginResult() resets it once the screen has handled an outcome.
 */
package com.brimevik.smotrofon.ui.user.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.formstate.LoginFormState
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.models.UserLogin
import com.brimevik.smotrofon.data.repositories.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repository: UserRepository
) : ViewModel() {

    private val _loginFormState = MutableStateFlow(LoginFormState())
    val loginFormState: StateFlow<LoginFormState> = _loginFormState

    private val _loginResult = MutableStateFlow<Result<UserLogin>>(Result.ready())
    val loginResult: StateFlow<Result<UserLogin>> = _loginResult

    fun login() {
        viewModelScope.launch {
            // Sends the username and password last passed to loginDataChanged, not the live text
            // fields; each call starts another collection, and every emission replaces the current
            // result.
            repository.loginUser(_loginFormState.value).collect {
                _loginResult.value = it
            }
        }
    }

    fun clearLoginResult() {
        _loginResult.value = Result.ready()
    }

    fun loginDataChanged(username: String, password: String) {
        val isUsernameValid = isUserNameValid(username)
        val isPasswordValid = isPasswordValid(password)
        // Example: "ann" and "12345" give no username error, the invalid_password error and
        // isDataValid false; one more password character makes the form valid.
        _loginFormState.value = LoginFormState(
            username = username,
            password = password,
            usernameError = if (isUsernameValid) null else R.string.invalid_username,
            passwordError = if (isPasswordValid) null else R.string.invalid_password,
            isDataValid = isUsernameValid && isPasswordValid
        )
    }

    private fun isUserNameValid(username: String): Boolean {
        return username.isNotBlank()
    }

    private fun isPasswordValid(password: String): Boolean {
        // Six characters or more, spaces included; the username only has to be non-blank.
        return password.length > 5
    }
}
