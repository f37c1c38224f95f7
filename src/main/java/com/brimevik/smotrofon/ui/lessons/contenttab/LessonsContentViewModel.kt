/*
 * Holds the selected tab index and exposes the users-list header load as a StateFlow that starts
 * at Result.ready(). getUsersListHeader collects the repository flow and copies each emitted
 * Result into the state, and observers read the latest one.
 */
package com.brimevik.smotrofon.ui.lessons.contenttab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.repositories.UserRepository
import com.brimevik.smotrofon.data.responses.UsersListHeaderResponse
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class LessonsContentViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    var currentTab = 0

    private val _getUsersListHeaderResponseData = MutableStateFlow<Result<UsersListHeaderResponse>>(Result.ready())
    val getUsersListHeaderResponseData: StateFlow<Result<UsersListHeaderResponse>> =
        _getUsersListHeaderResponseData.asStateFlow()

    /**
     * Each call launches a new collector in viewModelScope, which is cancelled when the ViewModel
     * is cleared. Overlapping calls run concurrently, and each writes to the same state.
     */
    fun getUsersListHeader() {
        viewModelScope.launch {
            userRepository.getUsersListHeader()
                .collect { result ->
                    _getUsersListHeaderResponseData.value = result
                }
        }
    }
}
