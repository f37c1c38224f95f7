/*
 * Loads the current user's profile for ProfileFragment. getCurrentUserData(key) collects the
 * repository's flow in viewModelScope and publishes each result in currentUserResult, which holds
 * the ready result before any request.
 */
package com.brimevik.smotrofon.ui.user.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.models.User
import com.brimevik.smotrofon.data.repositories.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val repository: UserRepository
) : ViewModel() {

    private val _currentUserResult = MutableStateFlow<Result<User>>(Result.ready())
    val currentUserResult: StateFlow<Result<User>> = _currentUserResult

    fun getCurrentUserData(key: String) {
        viewModelScope.launch {
            // Each call starts another collection, which runs until the ViewModel is cleared, even
            // after the fragment's view is gone.
            repository.getCurrentUserData(key).collect {
                _currentUserResult.value = it
            }
        }
    }
}
