/*
 * Holds the trends request state for the UI. getMediaTrendsData collects the repository flow in
 * viewModelScope and writes each emitted Result into a private MutableStateFlow. That flow starts
 * at Result.ready() and is exposed read-only as getMediaTrendsResponseData.
 */
package com.brimevik.smotrofon.ui.media.trends

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.repositories.MediaRepository
import com.brimevik.smotrofon.data.responses.MediaTrendsResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class MediaTrendsViewModel @Inject constructor(private val mediaRepository: MediaRepository) : ViewModel() {
    private val _type = MutableStateFlow(1)

    private val _getMediaTrendsResponseData = MutableStateFlow<Result<MediaTrendsResponse>>(Result.ready())
    val getMediaTrendsResponseData: StateFlow<Result<MediaTrendsResponse>> = _getMediaTrendsResponseData.asStateFlow()


    /**
     * Each call launches a new collector, so repeated calls can overlap and whichever emits last
     * sets the value. All of them stop when viewModelScope is cancelled.
     */
    fun getMediaTrendsData() {
        viewModelScope.launch {
            mediaRepository.getMediaTrendsData()
                .collect { response ->
                    _getMediaTrendsResponseData.value = response
                }
        }
    }
}
