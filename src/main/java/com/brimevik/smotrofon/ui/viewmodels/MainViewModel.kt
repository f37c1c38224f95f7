/*
 * Holds the current user's request state for the UI: a key-driven repository flow feeds it, and a
 * reset returns it to ready.
 */
package com.brimevik.smotrofon.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.models.User
import com.brimevik.smotrofon.data.repositories.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class MainViewModel @Inject constructor(private val repository: UserRepository): ViewModel() {

    private val _getCurrentUserResponseData = MutableStateFlow<Result<User>>(Result.ready())
    val getCurrentUserResponseData: StateFlow<Result<User>> = _getCurrentUserResponseData.asStateFlow()


    /**
     * Each call starts a new collection in viewModelScope, which is cancelled when the ViewModel
     * is cleared; each emitted Result overwrites the state.
     */
    fun getCurrentUserData(key: String) {
        viewModelScope.launch {
            repository.getCurrentUserData(key).collect {
                _getCurrentUserResponseData.value = it
                println("USER DATA: $it")
            }
        }
    }

    /**
     * Restores the initial ready value; a collection that is still running may overwrite it.
     */
    fun clearCurrentUserResultData() {
        _getCurrentUserResponseData.value = Result.ready()
    }
}
