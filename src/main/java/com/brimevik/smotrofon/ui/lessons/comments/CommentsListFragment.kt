/*
 * Shows and edits the paged comments of one object inside a dialog. onCreateView reads the stored
 * key and user id, passes the object named by the arguments plus the key to the list view model,
 * and binds a paged adapter. onViewCreated then starts seven collectors that run only while the
 * view is started. User actions (add, edit, remove, like, report) call the view models, and the
 * result flows come back to update the dialogs, show snackbars and refresh the list. Each result
 * is cleared after it is handled, so a later collection does not act on it again.
 */
package com.brimevik.smotrofon.ui.lessons.comments

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Comment
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.responses.CommentAddResponse
import com.brimevik.smotrofon.data.responses.CommentEditResponse
import com.brimevik.smotrofon.databinding.CommentsListBinding
import com.brimevik.smotrofon.ui.channels.content.UserContentViewModel
import com.brimevik.smotrofon.ui.like.LikesViewModel
import com.brimevik.smotrofon.ui.report.ReportViewModel
import com.brimevik.smotrofon.util.afterTextChanged
import com.brimevik.smotrofon.util.hideKeyboard
import com.brimevik.smotrofon.util.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Hands a page of comments to the fragment's list.
 */
suspend fun PagingData<Comment>.commentsByQueryLatest(fragment: CommentsListFragment) =
    fragment.submitCommentsData(this)

/**
 * The comments of one object as a bottom-sheet dialog. The object is named by the arguments
 * "current_app_label", "current_model" and "current_object_id".
 */
@AndroidEntryPoint
class CommentsListFragment : Hilt_CommentsListFragment(), CommentsInterface,
    OptionsMenuClickListener<Comment> {
    // Passes a paging snapshot to the adapter. Before onCreateView creates the adapter, or if it
    // is null, the call does nothing.
    internal suspend fun submitCommentsData(commentsList: PagingData<Comment>) {
        commentsListAdapter?.submitData(commentsList)
    }

    // Both view models are activity-scoped, like activityViewModels() builds them.
    val commentsListViewModel: CommentsListViewModel by createViewModelLazy(
        CommentsListViewModel::class,
        ActivityStoreProducer(this),
        ActivityExtrasProducer(null, this),
        ActivityFactoryProducer(this)
    )
    // Holds the id of the row being reported and the report result; ReportAddCollector reads both.
    val reportViewModel: ReportViewModel by createViewModelLazy(
        ReportViewModel::class,
        ActivityStoreProducer(this),
        ActivityExtrasProducer(null, this),
        ActivityFactoryProducer(this)
    )
    // Only its like response is collected here, and any finished response refreshes the list.
    private val likesViewModel: LikesViewModel by activityViewModels()

    // Assigned in onCreateView. showMessage and setTotalCommentsCounter read it, so calling them
    // earlier throws UninitializedPropertyAccessException.
    lateinit var binding: CommentsListBinding
    // Every use goes through ?., so calls made before the adapter exists do nothing.
    var commentsListAdapter: CommentsListAdapter? = null
    // These keep a reference to the open dialog so the collectors can reach its views. A collector
    // ignores emissions while its field is null. The field is cleared only after a successful
    // send, so it stays set after an error.
    var addCommentDialog: AlertDialog? = null
    var editCommentDialog: AlertDialog? = null

    // Read once per view creation. Adding a comment, liking and reporting show the login message
    // while it is empty; edit and remove do not check it.
    private var key: String = ""
    // Defaults to 0 when nothing is stored and goes to the adapter.
    private var userId: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CommentsListBinding.inflate(inflater, container, false)
        val sharedPreferences = requireActivity().getPreferences(Context.MODE_PRIVATE)
        // The platform getter may return null, so ?: "" keeps the key non-null.
        key = sharedPreferences.getString("key", "") ?: ""
        userId = sharedPreferences.getInt("user_id", 0)
        // The query is set before the adapter is bound. With no arguments at all, the values fall
        // back to "" and 0. Bundle.getInt also returns 0 for a missing key.
        commentsListViewModel.setQuery(
            arguments?.getString("current_app_label") ?: "",
            arguments?.getString("current_model") ?: "",
            arguments?.getInt("current_object_id") ?: 0,
            key
        )
        // The fragment is passed twice because it implements both listener interfaces it declares.
        commentsListAdapter = CommentsListAdapter(this, this, userId)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = commentsListAdapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The counter flag is reset before refreshing, the same two calls the add and edit
            // success paths make.
            commentsListAdapter?.setCounterSet(false)
            commentsListAdapter?.refresh()
        }
        binding.addCommentLabel.setOnClickListener {
            // Without a key, tapping the label shows the login message instead of the dialog.
            if (key.isEmpty()) showMessage(getString(R.string.need_to_login))
            else showAddCommentDialog()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        // The coroutines belong to the view lifecycle and end when the view is destroyed.
        // repeatOnLifecycle cancels all seven children when the view stops and relaunches them
        // when it starts. A flow that replays its latest value would then deliver an unhandled
        // result again.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectCommentsByQuery() }
                launch { collectLoadStates() }
                launch { collectRemoveCommentResult() }
                launch { collectAddComment() }
                launch { collectEditComment() }
                launch { collectReportAdd() }
                launch { collectLikes() }
            }
        }
    }

    private fun showAddCommentDialog() {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(R.layout.dialog_add_comment)
            .create()
        addCommentDialog = dialog
        // The dialog is shown before findViewById because its content view is only inflated when
        // the dialog is created on show; looking up views earlier yields null.
        dialog.show()
        val send = dialog.findViewById<ImageButton>(R.id.send)
        val text = dialog.findViewById<TextInputEditText>(R.id.addComment)
        text?.afterTextChanged(AddCommentTextEnabler(send))
        send?.setOnClickListener {
            // A missing text field sends "". The outcome returns through addCommentResponseData to
            // AddCommentCollector, whose LOADING branch disables this button so taps are not
            // repeated during a send.
            commentsListViewModel.addComment(text?.text?.toString() ?: "")
        }
    }

    private fun showEditCommentDialog(element: Comment) {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(R.layout.dialog_edit_comment)
            .create()
        editCommentDialog = dialog
        dialog.show()
        val send = dialog.findViewById<ImageButton>(R.id.send)
        val text = dialog.findViewById<TextInputEditText>(R.id.comment)
        text?.afterTextChanged(EditCommentTextEnabler(send))
        // Prefills the field with the comment's current text.
        text?.setText(element.text)
        send?.setOnClickListener {
            // element.id is captured here, so the edit always targets the comment the dialog was
            // opened for.
            commentsListViewModel.editComment(element.id, text?.text?.toString() ?: "")
        }
    }

    fun showMessage(msg: String?) {
        // A null message shows as an empty snackbar. The "Ok" action has an empty body; tapping it
        // only dismisses the snackbar.
        Snackbar.make(binding.root, msg ?: "", Snackbar.LENGTH_LONG).setAction("Ok") { }.show()
    }

    override fun clickOnUserElement(element: Comment) {
        // The view model is activity-scoped, so the fields set below remain readable after this
        // dialog closes and the channel screen opens. Tab and type are reset to 0 each time.
        val userContentViewModel: UserContentViewModel by activityViewModels()
        userContentViewModel.currentUser = element.user_id
        userContentViewModel.currentTab = 0
        userContentViewModel.currentType = 0
        userContentViewModel.userFullName = element.user_full_name
        userContentViewModel.userImageUrl = element.user_icon
        navigateTo(Uri.parse("channelsflow://channel"))
    }

    // Like sends 1 and dislike sends 0. The position is not used.
    override fun clickOnLikeButton(position: Int, element: Comment) = sendLike(element, 1)

    override fun clickOnDislikeButton(position: Int, element: Comment) = sendLike(element, 0)

    private fun sendLike(element: Comment, userResult: Int) {
        // Uses the same "comments"/"comment" pair as the report call, plus the comment id and key.
        if (key.isEmpty()) showMessage(getString(R.string.need_to_login))
        else likesViewModel.addLike("comments", "comment", element.id, key, userResult)
    }

    // SUCCESS and ERROR are treated alike: the result is cleared and the list refreshed, with no
    // message. Other states are ignored.
    private suspend fun collectLikes() {
        likesViewModel.addLikeResponseData.collect {
            if (it.status == Result.Status.SUCCESS || it.status == Result.Status.ERROR) {
                likesViewModel.clearAddLikeResult()
                commentsListAdapter?.refresh()
            }
        }
    }

    override fun clickOnCommentEdit(position: Int, element: Comment) = showEditCommentDialog(element)

    // The comment is removed at once, with no confirmation. The result is handled by
    // collectRemoveCommentResult.
    override fun clickOnCommentRemove(position: Int, element: Comment) =
        commentsListViewModel.removeComment(element.id)

    override fun setTotalCommentsCounter(counter: Int) {
        // For example, a counter of 12 gives the title followed by " (12)".
        binding.addCommentLabel.text = getString(R.string.comments_add_comment_title) + " ($counter)"
    }

    override fun onOptionsMenuComposeMessageClicked(item: Comment, view: View?) {
        // Only the name is encoded, so spaces or "&" in it cannot break the query; for example,
        // "Ann Lee" becomes "Ann%20Lee".
        navigateTo(
            Uri.parse(
                "messengerflow://composeMessage/?user_id=${item.user_id}&user_fullname=${Uri.encode(item.user_full_name)}"
            )
        )
    }

    override fun onOptionsMenuReportClicked(item: Comment, view: View?) {
        if (key.isEmpty()) {
            showMessage(getString(R.string.need_to_login))
            return
        }
        // The reported comment's row is hidden once the report is answered.
        view?.let {
            // A row without an id gets a generated one, so that ReportAddCollector can find it
            // again. With a null view, the previously stored id remains.
            if (it.id == View.NO_ID) it.id = View.generateViewId()
            reportViewModel.setReportViewId(it.id)
        }
        // The comment text is sent with the report.
        reportViewModel.addReport("comments", "comment", item.id, key, item.text)
    }

    // The comment menu offers no blocking; nothing calls this.
    override fun onOptionsMenuBlockClicked(item: Comment, view: View?) {}

    /**
     * A dialog has no navigation controller of its own, so the app's nav host navigates and the
     * dialog closes.
     */
    private fun navigateTo(uri: Uri) {
        (requireActivity().supportFragmentManager.primaryNavigationFragment as? NavHostFragment)
            ?.navController?.navigate(uri)
        // Runs after navigate, so the dialog closes even when no NavHostFragment was found and
        // nothing navigated.
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    private inner class AddCommentCollector : FlowCollector<Result<CommentAddResponse>> {
        /**
         * Emissions that arrive while no add dialog is open are dropped without being cleared.
         */
        override suspend fun emit(value: Result<CommentAddResponse>) {
            addCommentDialog?.let { addCommentAlertDialog ->
                val addCommentButton =
                    addCommentAlertDialog.findViewById<ImageButton>(R.id.send)
                val commentEditText =
                    addCommentAlertDialog.findViewById<TextInputEditText>(R.id.addComment)
                val addCommentProgress =
                    addCommentAlertDialog.findViewById<LinearProgressIndicator>(R.id.addCommentProgress)

                // Prints the response data to standard output on every emission, including
                // LOADING.
                println("COMMENT ADD: ${value.data}")
                when (value.status) {
                    Result.Status.LOADING -> {
                        addCommentButton?.isEnabled = false
                        addCommentProgress?.visible(true)
                    }
                    // On error the dialog stays open with the text kept, so the user can send
                    // again; the result is cleared so it is handled only once.
                    Result.Status.ERROR -> {
                        addCommentButton?.isEnabled = true
                        addCommentProgress?.visible(false)
                        commentsListViewModel.clearAddCommentResult()
                        showMessage(
                            activity?.getString(R.string.comments_add_comment_error)
                        )
                    }
                    Result.Status.SUCCESS -> {
                        // A successful call whose data does not report result == true counts as a
                        // failure: only the error message is shown and the dialog stays open.
                        if (value.data?.result == true) {
                            commentEditText?.setText("")
                            commentEditText?.hideKeyboard()
                            showMessage(
                                activity?.getString(R.string.comments_add_comment_success)
                            )
                            addCommentAlertDialog.dismiss()
                            // Cleared after dismiss, so later add emissions are ignored until a
                            // new dialog opens.
                            addCommentDialog = null
                            commentsListAdapter?.setCounterSet(false)
                            commentsListAdapter?.refresh()
                        } else
                            showMessage(
                                activity?.getString(R.string.comments_add_comment_error)
                            )
                        // These three lines run after both branches of the success check.
                        addCommentButton?.isEnabled = true
                        addCommentProgress?.visible(false)
                        commentsListViewModel.clearAddCommentResult()
                    }
                    else -> {
                        // Idle: sending is allowed only when some text is entered
                        addCommentButton?.isEnabled = commentEditText?.text?.isNotEmpty() ?: false
                        // For any other state, the button follows the field: empty text disables
                        // it, and a missing field also disables it.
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
            // Works like AddCommentCollector, but looks up the views by the edit layout's own ids
            // and clears the edit result.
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
                        if (value.data?.result == true) {
                            commentEditText?.setText("")
                            commentEditText?.hideKeyboard()
                            showMessage(
                                activity?.getString(R.string.comments_edit_comment_success)
                            )
                            editCommentAlertDialog.dismiss()
                            // Cleared after dismiss, so later edit emissions are ignored until
                            // another edit dialog opens.
                            editCommentDialog = null
                            commentsListAdapter?.setCounterSet(false)
                            commentsListAdapter?.refresh()
                        } else
                            showMessage(
                                activity?.getString(R.string.comments_edit_comment_error)
                            )
                        editCommentButton?.isEnabled = true
                        editCommentProgress?.visible(false)
                        // Clears the result in both branches so the same response is not handled
                        // again.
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

    // A new collector is made on each relaunch; it keeps no state and reads the dialog fields from
    // the fragment.
    private suspend fun collectEditComment() {
        commentsListViewModel
            .editCommentResponseData
            .collect(EditCommentCollector())
    }

    private inner class ReportAddCollector : FlowCollector<Boolean?> {
        /**
         * Null means no report result is pending, and nothing happens. Otherwise true and false
         * choose the message, and the row is hidden either way.
         */
        override suspend fun emit(value: Boolean?) {
            value?.let {
                if (value)
                    showMessage(
                        activity?.getString(R.string.report_add_success)
                    )
                else
                    showMessage(
                        activity?.getString(R.string.report_add_error)
                    )
                // view is the fragment's root view and may be null, in which case nothing is
                // hidden.
                view?.findViewById<View?>(reportViewModel.reportViewId)?.visible(false)
                // Both values are reset after handling; findViewById never matches View.NO_ID.
                reportViewModel.setReportAddResult(null)
                reportViewModel.setReportViewId(View.NO_ID)
            }
        }
    }

    // Collects the report result while the view is started; each non-null value shows one message
    // and then resets both stored values.
    private suspend fun collectReportAdd() {
        reportViewModel
            .reportAddResult
            .collect(ReportAddCollector())
    }
}
