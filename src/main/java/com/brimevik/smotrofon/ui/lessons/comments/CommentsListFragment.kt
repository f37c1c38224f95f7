package com.brimevik.smotrofon.ui.lessons.comments

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.paging.PagingData
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Comment
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.responses.CommentAddResponse
import com.brimevik.smotrofon.data.responses.CommentEditResponse
import com.brimevik.smotrofon.util.hideKeyboard
import com.brimevik.smotrofon.util.visible
import kotlinx.coroutines.flow.FlowCollector

class CommentsListFragment : Fragment() {
    private suspend fun submitLessonsData(commentsList: PagingData<Comment>) {
        commentsListAdapter?.submitData(commentsList)
    }

    @SuppressLint("SetTextI18n")
    private inner class AddCommentCollector : FlowCollector<Result<CommentAddResponse>> {
        override suspend fun emit(value: Result<CommentAddResponse>) {
            // Emissions that arrive while no add dialog is open are ignored; the dialog reference
            // is set to null on success, so later results never touch a dismissed dialog.
            addCommentDialog?.let { addCommentAlertDialog ->
                val addCommentButton =
                    addCommentAlertDialog.findViewById<ImageButton>(R.id.send)
                val commentEditText =
                    addCommentAlertDialog.findViewById<TextInputEditText>(R.id.addComment)
                val addCommentProgress =
                    addCommentAlertDialog.findViewById<LinearProgressIndicator>(R.id.addCommentProgress)

                println("COMMENT ADD: ${value.data}")
                when (value.status) {
                    Result.Status.LOADING -> {
                        addCommentButton?.isEnabled = false
                        addCommentProgress?.visible(true)
                    }
                    Result.Status.ERROR -> {
                        addCommentButton?.isEnabled = true
                        addCommentProgress?.visible(false)
                        // ERROR and SUCCESS clear the stored result once handled; LOADING and the
                        // idle branch leave it alone.
                        commentsListViewModel.clearAddCommentResult()
                        showMessage(
                            activity?.getString(R.string.comments_add_comment_error)
                        )
                    }
                    Result.Status.SUCCESS -> {
                        // Only an explicit true counts as added; null data or false shows the
                        // error and keeps the dialog open so the text can be sent again.
                        if (value.data?.result == true) {
                            commentEditText?.setText("")
                            commentEditText?.hideKeyboard()
                            showMessage(
                                activity?.getString(R.string.comments_add_comment_success)
                            )
                            // Dismiss first, then drop the reference, so the check at the top
                            // skips any later emission.
                            addCommentAlertDialog.dismiss()
                            addCommentDialog = null
                            // The counter flag is reset before the refresh that reloads the list.
                            commentsListAdapter?.setCounterSet(false)
                            commentsListAdapter?.refresh()
                        } else
                            showMessage(
                                activity?.getString(R.string.comments_add_comment_error)
                            )
                        // Without braces the else covers only the message, so these three lines
                        // run after both the success and the failure branches.
                        addCommentButton?.isEnabled = true
                        addCommentProgress?.visible(false)
                        commentsListViewModel.clearAddCommentResult()
                    }
                    else -> {
                        // Idle: sending is allowed only when some text is entered
                        addCommentButton?.isEnabled = commentEditText?.text?.isNotEmpty() ?: false
                        addCommentProgress?.visible(false)
                    }
                }
            }
        }
    }

    private suspend fun collectAddComment() {
        commentsListViewModel
            .addCommentResponseData
            .collect(AddCommentCollector())
    }

    @SuppressLint("SetTextI18n")
    private inner class EditCommentCollector : FlowCollector<Result<CommentEditResponse>> {
        override suspend fun emit(value: Result<CommentEditResponse>) {
            // Same flow as adding, but the edit dialog uses the ids comment and progress instead
            // of addComment and addCommentProgress.
            editCommentDialog?.let { editCommentAlertDialog ->
                val editCommentButton =
                    editCommentAlertDialog.findViewById<ImageButton>(R.id.send)
                val commentEditText =
                    editCommentAlertDialog.findViewById<TextInputEditText>(R.id.comment)
                val editCommentProgress =
                    editCommentAlertDialog.findViewById<LinearProgressIndicator>(R.id.progress)

                when (value.status) {
                    Result.Status.LOADING -> {
                        editCommentButton?.isEnabled = false
                        editCommentProgress?.visible(true)
                    }
                    Result.Status.ERROR -> {
                        editCommentButton?.isEnabled = true
                        editCommentProgress?.visible(false)
                        commentsListViewModel.clearEditCommentResult()
                        showMessage(
                            activity?.getString(R.string.comments_edit_comment_error)
                        )
                    }
                    Result.Status.SUCCESS -> {
                        // Only an explicit true counts as edited; otherwise the dialog stays open
                        // for another try.
                        if (value.data?.result == true) {
                            commentEditText?.setText("")
                            commentEditText?.hideKeyboard()
                            showMessage(
                                activity?.getString(R.string.comments_edit_comment_success)
                            )
                            editCommentAlertDialog.dismiss()
                            editCommentDialog = null
                            commentsListAdapter?.setCounterSet(false)
                            commentsListAdapter?.refresh()
                        } else
                            showMessage(
                                activity?.getString(R.string.comments_edit_comment_error)
                            )
                        editCommentButton?.isEnabled = true
                        editCommentProgress?.visible(false)
                        commentsListViewModel.clearEditCommentResult()
                    }
                    else -> {
                        // Idle: sending is allowed only when some text is entered
                        editCommentButton?.isEnabled = commentEditText?.text?.isNotEmpty() ?: false
                        editCommentProgress?.visible(false)
                    }
                }
            }
        }
    }

    private suspend fun collectEditComment() {
        commentsListViewModel
            .editCommentResponseData
            .collect(EditCommentCollector())
    }

    private inner class ReportAddCollector : FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            // Null means no report outcome is pending, so nothing is shown or hidden.
            value?.let {
                if (value)
                    showMessage(
                        activity?.getString(R.string.report_add_success)
                    )
                else
                    showMessage(
                        activity?.getString(R.string.report_add_error)
                    )
                // Hides the view whose id was stored when the report was sent, whatever the
                // outcome.
                view?.findViewById<View?>(reportViewModel.reportViewId)?.visible(false)
                // Both values are reset after handling; -1 equals View.NO_ID, which findViewById
                // never matches.
                reportViewModel.setReportAddResult(null)
                reportViewModel.setReportViewId(-1)
            }
        }
    }

    private suspend fun collectReportAdd() {
        reportViewModel
            .reportAddResult
            .collect(ReportAddCollector())
    }
}
