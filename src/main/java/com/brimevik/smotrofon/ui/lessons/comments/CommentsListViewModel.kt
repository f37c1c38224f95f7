/*
 * Holds the comments query (app label, model, object id, key) in a state flow. Each new query
 * builds a Pager over CommentsListDataSource using the injected Retrofit; transformLatest drops
 * the previous stream, and cachedIn keeps pages when the view is re-created. Add, edit and remove
 * each launch a repository flow in viewModelScope and copy every emitted Result into their own
 * state flow, which starts as Result.ready. Because a state flow replays its last value, a result
 * stays visible to new collectors until its clear call sets it back to ready. A separate boolean
 * flow signals when the bottom sheet should close.
 */
package com.brimevik.smotrofon.ui.lessons.comments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brimevik.smotrofon.data.models.Comment
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.CommentsAddQuery
import com.brimevik.smotrofon.data.queries.CommentsEditQuery
import com.brimevik.smotrofon.data.queries.CommentsListQuery
import com.brimevik.smotrofon.data.queries.CommentsRemoveQuery
import com.brimevik.smotrofon.data.remote.CommentsListDataSource
import com.brimevik.smotrofon.data.repositories.CommentRepository
import com.brimevik.smotrofon.data.responses.CommentAddResponse
import com.brimevik.smotrofon.data.responses.CommentEditResponse
import com.brimevik.smotrofon.data.responses.CommentRemoveResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import retrofit2.Retrofit

/**
 * Comments of one object (app label, model, object id): the paged list and the add, edit and
 * remove calls with their results.
 */
@HiltViewModel
class CommentsListViewModel @Inject constructor(
    private val retrofit: Retrofit,
    private val repository: CommentRepository
) : ViewModel() {

    private val _queryData = MutableStateFlow(CommentsListQuery())
    /**
     * The add, edit and remove calls take their target and key from this value, so setQuery must
     * run first; otherwise they use the defaults of CommentsListQuery().
     */
    val queryData: StateFlow<CommentsListQuery> = _queryData.asStateFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    val commentsByQueryData: Flow<PagingData<Comment>> =
        queryData
            .map { query ->
                Pager(PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10)) {
                    // Paging needs a new source on every invalidation, so each call here builds
                    // one.
                    CommentsListDataSource(retrofit, query)
                }
            }
            .transformLatest { emitAll(it.flow) }
            .cachedIn(viewModelScope)

    private val _addCommentResponseData = MutableStateFlow(Result.ready<CommentAddResponse>())
    /**
     * Typed as Flow but backed by a state flow, so a collector still gets the current value first.
     */
    val addCommentResponseData: Flow<Result<CommentAddResponse>> = _addCommentResponseData.asStateFlow()

    private val _editCommentResponseData = MutableStateFlow(Result.ready<CommentEditResponse>())
    val editCommentResponseData: Flow<Result<CommentEditResponse>> = _editCommentResponseData.asStateFlow()

    private val _removeCommentResponseData = MutableStateFlow(Result.ready<CommentRemoveResponse>())
    val removeCommentResponseData: Flow<Result<CommentRemoveResponse>> = _removeCommentResponseData.asStateFlow()

    private val _needToDismissBottomSheetDialogFragment = MutableStateFlow(false)
    /**
     * Stays true until the setter puts false back.
     */
    val needToDismissBottomSheetDialogFragment: StateFlow<Boolean> =
        _needToDismissBottomSheetDialogFragment.asStateFlow()

    fun setNeedToDismissBottomSheetDialogFragment(value: Boolean) {
        _needToDismissBottomSheetDialogFragment.value = value
    }

    fun setQuery(appLabel: String, model: String, objectId: Int, key: String) {
        _queryData.value = CommentsListQuery(appLabel, model, objectId, key)
    }

    fun addComment(text: String) {
        // The query is read once, before the launch, so this request keeps its target even if
        // setQuery is called while it runs.
        val q = queryData.value
        viewModelScope.launch {
            // Each value the repository flow emits replaces the previous one, so collectors see
            // every step the repository reports.
            repository.addCommentData(CommentsAddQuery(q.app_label, q.model, q.object_id, 0, q.key, text))
                .collect { _addCommentResponseData.value = it }
        }
    }

    fun editComment(commentId: Int, text: String) {
        viewModelScope.launch {
            // The key is read inside the coroutine, from whatever query is current when it runs.
            repository.editCommentData(CommentsEditQuery(commentId, queryData.value.key, text))
                .collect { _editCommentResponseData.value = it }
        }
    }

    fun removeComment(commentId: Int) {
        viewModelScope.launch {
            // Removes in progress at the same time share one state flow, so the later result
            // overwrites the earlier one.
            repository.removeCommentData(CommentsRemoveQuery(commentId, queryData.value.key))
                .collect { _removeCommentResponseData.value = it }
        }
    }

    fun clearAddCommentResult() {
        // Putting ready back lets the screen tell a result it has already handled from a new one.
        _addCommentResponseData.value = Result.ready()
    }

    fun clearEditCommentResult() {
        _editCommentResponseData.value = Result.ready()
    }

    fun clearRemoveCommentResult() {
        _removeCommentResponseData.value = Result.ready()
    }
}
