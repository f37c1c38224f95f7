/*
 * Handles comment-removal results: shows the prepend progress bar while loading, then hides it,
 * shows a success or error message, and asks the view model to clear the result.
 */
package com.brimevik.smotrofon.ui.lessons.comments

import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.util.visible

suspend fun CommentsListFragment.collectRemoveCommentResult() =
    commentsListViewModel.removeCommentResponseData.collect { removeCommentResponse ->
        when (removeCommentResponse.status) {
            Result.Status.LOADING -> binding.prependProgress.visible(true)

            Result.Status.SUCCESS -> {
                // A SUCCESS status is not enough: the result flag must be true; a false or null
                // flag shows the error message.
                if (removeCommentResponse.data?.result == true) {
                    showMessage(activity?.getString(R.string.comments_remove_comment_success))
                    // After a confirmed removal the dialog reference is dropped, the adapter's
                    // counter flag is reset and the list is reloaded.
                    addCommentDialog = null
                    commentsListAdapter?.setCounterSet(false)
                    commentsListAdapter?.refresh()
                } else {
                    showMessage(activity?.getString(R.string.comments_remove_comment_error))
                }
                binding.prependProgress.visible(false)
                commentsListViewModel.clearRemoveCommentResult()
            }

            Result.Status.ERROR -> {
                binding.prependProgress.visible(false)
                commentsListViewModel.clearRemoveCommentResult()
                showMessage(activity?.getString(R.string.comments_remove_comment_error))
            }

            else -> binding.prependProgress.visible(false)
        }
    }
