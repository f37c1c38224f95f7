/*
 * Sends a like request through LikeRepository and exposes the latest result as a StateFlow for the
 * UI. addLike publishes each Result the repository emits, and clearAddLikeResult resets the flow
 * to the ready state so observers see it again.
 */
package com.brimevik.smotrofon.ui.like

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.LikeAddQuery
import com.brimevik.smotrofon.data.repositories.LikeRepository
import com.brimevik.smotrofon.data.responses.LikeAddResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class LikesViewModel @Inject constructor(private val retrofit: Retrofit,
                                         private val repository: LikeRepository
) : ViewModel() {

    private val _queryData = MutableStateFlow<LikeAddQuery>(LikeAddQuery())
    private val queryData: StateFlow<LikeAddQuery> = _queryData.asStateFlow()

    private val _addLikeResponseData = MutableStateFlow(Result.ready<LikeAddResponse>())
    val addLikeResponseData = _addLikeResponseData.asStateFlow()

    fun addLike(app_label: String, model: String, object_id: Int, key: String, user_result: Int) {
        val query = LikeAddQuery(app_label, model, object_id, key, user_result)
        viewModelScope.launch {
            // Each emitted value replaces the previous one, so observers see every stage the
            // repository reports. Overlapping calls each launch their own collector, and their
            // values may interleave.
            repository.addLikeData(query).collect {
                _addLikeResponseData.value = it
            }
        }
    }
    fun clearAddLikeResult() {
        _addLikeResponseData.value = Result.ready()
    }
}
