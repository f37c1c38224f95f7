/*
 * Shows one course's lessons as a paged, searchable list with pull-to-refresh, an add button and
 * per-item edit and remove actions. The course id comes from the navigation arguments in onCreate.
 * onCreateView then reads a stored key, sets the view model's query, creates the adapter and
 * starts collectors that feed paging data and load states into the views. Removing a lesson goes
 * from a confirmation dialog to the view model, and a result flow shows a message and refreshes
 * the list. Dialog state lives in the view model so the dialog can be shown again after the view
 * is recreated.
 */
package com.brimevik.smotrofon.ui.user.lesson.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.ProfileCourseLesson
import com.brimevik.smotrofon.data.models.ProfileCourseLessonEditData
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.databinding.ProfileCourseLessonsListBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.ui.mainnavhost.MainViewModel
import com.brimevik.smotrofon.util.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

/**
 * Registers itself with the activity as a menu provider and is handed to the adapter as the
 * listener for item clicks.
 */
@AndroidEntryPoint
class ProfileLessonsListFragment : Hilt_ProfileLessonsListFragment(), MenuProvider,
    OnClickListItemElement<ProfileCourseLesson> {

    /**
     * Set in onCreateView and read with !! everywhere, so the collectors and dialogs below depend
     * on it being set while they run.
     */
    var binding: ProfileCourseLessonsListBinding? = null

    /**
     * Fragment-scoped, so the query, search string and remove-dialog state outlive view
     * recreation.
     */
    internal val lessonsListViewModel: ProfileLessonsListViewModel by viewModels()
    /**
     * Activity-scoped and shared with other screens; its reload flag forces a refresh here when
     * the view is created.
     */
    internal val mainActivityViewModel: MainViewModel by activityViewModels()
    /**
     * Kept across view recreation; setSwipeRefreshAdapter creates it only when it is still null.
     */
    var listAdapter: ProfileLessonsListAdapter? = null
    private var removeAlertDialog: AlertDialog? = null

    /**
     * Assigned in onCreateMenu; the back callback reads it.
     */
    private lateinit var searchView: SearchView

    /**
     * Stays -1 until onCreate copies it from the navigation arguments.
     */
    private var courseId = -1

    private val args: ProfileLessonsListFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        courseId = args.id

        // Bound to this fragment's lifecycle: with the search box open, a back press only
        // collapses it, and the next press pops the screen.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!searchView.isIconified) {
                    searchView.isIconified = true
                    searchView.onActionViewCollapsed()
                } else {
                    findNavController().popBackStack()
                }
            }
        })

        // The menu is added only while the fragment is RESUMED and is removed again when it
        // pauses.
        requireActivity().addMenuProvider(this, this, Lifecycle.State.RESUMED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ProfileCourseLessonsListBinding.inflate(layoutInflater, container, false)

        val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE)
        // Falls back to an empty key when there is no activity or no stored value.
        lessonsListViewModel.key = sharedPref?.getString("key","") ?: ""
        // Passes the saved search string, so a search that was active before the view was
        // recreated stays applied.
        lessonsListViewModel.setQuery(courseId, lessonsListViewModel.searchString)

        // Must run before lessonsListDataSet, which attaches listAdapter to the recycler view and
        // would otherwise attach null.
        setSwipeRefreshAdapter()

        lessonsListDataSet()
        removeCollect()

        // Shows the remove dialog again for the element and position saved before the view was
        // recreated.
        if (lessonsListViewModel.isRemoveDialogShown) {
            lessonsListViewModel.currentElement?.let {
                showRemoveDialog(it, lessonsListViewModel.currentPosition)
            }
        }

        binding!!.addVideo.setOnClickListener {
            val action = ProfileLessonsListFragmentDirections.actionProfileCourseLessonsListToAddVideoLesson(courseId, args.lessonsCount)
            findNavController().navigate(action)
        }

        if (mainActivityViewModel.NEED_TO_RELOAD_PROFILE_COURSE_LESSON_LIST) {
            binding!!.swipeRefreshLayout.isRefreshing = true
            listAdapter?.refresh()
        }

        return binding!!.root
    }

    private fun lessonsListDataSet() {
        // A newly inflated binding has no adapter yet, so this setup runs on each view creation.
        if (binding!!.recyclerView.adapter == null) {
            binding!!.swipeRefreshLayout.isRefreshing = true

            binding!!.recyclerView.let {
                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = listAdapter
            }

            // repeatOnLifecycle cancels the collection when the view stops and restarts it when
            // the view starts again.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest drops the submission of an older PagingData when a new one
                    // arrives, for example after setQuery changes the search.
                    lessonsListViewModel.lessonsByQueryData.collectLatest { data ->
                        mainActivityViewModel.NEED_TO_RELOAD_PROFILE_COURSE_LESSON_LIST = false
                        listAdapter?.submitData(data)
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    listAdapter?.loadStateFlow?.collect { states ->
                        binding!!.prependProgress.isVisible = states.source.prepend is LoadState.Loading
                        binding!!.appendProgress.isVisible = states.source.append is LoadState.Loading
                        binding!!.swipeRefreshLayout.isRefreshing = states.refresh is LoadState.Loading
                        // Shows the empty view only when loading has finished, the end has been
                        // reached and the adapter holds no items. With 0 items the empty view
                        // appears; with 3 items, or while more pages may still load, the list is
                        // shown.
                        if ((states.source.refresh is LoadState.NotLoading) and (states.append.endOfPaginationReached)) {
                            if ((listAdapter?.itemCount ?: 0) < 1) {
                                binding!!.recyclerView.visible(false)
                                binding!!.emptyView.visible(true)
                                return@collect
                            }
                        }
                        binding!!.recyclerView.visible(true)
                        binding!!.emptyView.visible(false)
                    }
                }
            }
        }
    }

    private fun removeCollect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each handled non-loading status clears the result, so it is not handled again
                // when collection restarts after a stop.
                lessonsListViewModel.removeLessonResult.collect { result ->
                    when (result.status) {
                        Result.Status.LOADING -> {
                            println("RESULT LOADING")
                            binding!!.prependProgress.visible(true)
                            binding!!.appendProgress.visible(true)
                        }
                        Result.Status.SUCCESS -> {
                            // A successful call whose payload is not true still shows the error
                            // message.
                            if (result.data?.result == true) {
                                showMessage(activity?.getString(R.string.remove_course_success))
                            } else {
                                showMessage(requireActivity().getString(R.string.remove_course_error))
                            }

                            binding!!.prependProgress.visible(false)
                            binding!!.appendProgress.visible(false)
                            lessonsListViewModel.clearRemoveLessonResult()
                            // The list is reloaded only after a successful call, so the removed
                            // lesson disappears.
                            listAdapter?.refresh()
                        }
                        Result.Status.ERROR -> {
                            binding!!.prependProgress.visible(false)
                            binding!!.appendProgress.visible(false)
                            showMessage(requireActivity().getString(R.string.remove_course_error))
                            lessonsListViewModel.clearRemoveLessonResult()
                        }
                        else -> {
                            binding!!.prependProgress.visible(false)
                            binding!!.appendProgress.visible(false)
                            lessonsListViewModel.clearRemoveLessonResult()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only REMOVE and EDIT are acted on; any other type code is ignored.
     */
    override fun clickOnListItemElement(element: ProfileCourseLesson, type: Int, position: Int) {
        when(type) {
            REMOVE -> showRemoveDialog(element, position)
            EDIT -> {
                // Copies the lesson's fields into the edit data that the edit screen receives as
                // its argument.
                val lessonData = ProfileCourseLessonEditData(element.id, element.title, element.text, element.imageThumbnail, element.isActive, element.sortOrder, element.lessonsCount)
                val action = ProfileLessonsListFragmentDirections.actionProfileCourseLessonsListToEditVideoLesson(
                    lessonData
                )
                findNavController().navigate(action)
            }
        }
    }

    private fun showRemoveDialog(
        element: ProfileCourseLesson,
        position: Int
    ) {
        // Without a context no dialog is shown, and the saved dialog state is left unchanged.
        context?.let {
            lessonsListViewModel.isRemoveDialogShown = true

            lessonsListViewModel.currentElement = element
            lessonsListViewModel.currentPosition = position

            // Holds the lesson's own id, which is passed to removeLessonData.
            val lessonId = element.id

            // Each button and the dismiss listener reset the dialog state. The dismiss listener
            // also runs after a button closes the dialog, so the reset is done twice and must stay
            // repeatable.
            removeAlertDialog = MaterialAlertDialogBuilder(it)
                .setTitle(resources.getString(R.string.dialog_remove_course_title))
                .setMessage(element.title)
                .setNegativeButton(resources.getString(R.string.dialog_remove_negative_button_title)) { _, _ ->
                    lessonsListViewModel.isRemoveDialogShown = false
                    lessonsListViewModel.currentElement = null
                    lessonsListViewModel.currentPosition = -1
                }
                .setPositiveButton(resources.getString(R.string.dialog_remove_positive_button_title)) { _, _ ->
                    lessonsListViewModel.removeLessonData(lessonId)
                    lessonsListViewModel.isRemoveDialogShown = false
                    lessonsListViewModel.currentElement = null
                    lessonsListViewModel.currentPosition = -1
                }
                .setCancelable(true)
                .setOnDismissListener {
                    lessonsListViewModel.isRemoveDialogShown = false
                    lessonsListViewModel.currentElement = null
                    lessonsListViewModel.currentPosition = -1
                }
                .show()
        }
    }

    /**
     * Creates the adapter at most once and makes a pull gesture reload the list from its first
     * page.
     */
    private fun setSwipeRefreshAdapter() {
        if (listAdapter == null) {
            listAdapter = ProfileLessonsListAdapter(this)
        }
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            binding!!.swipeRefreshLayout.isRefreshing = true
            listAdapter?.refresh()
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.lessons_menu, menu)
        val searchItem = menu.findItem(R.id.search)
        searchView = searchItem.actionView as SearchView
        // Lets the expanded search box take the toolbar's full width.
        searchView.maxWidth = Int.MAX_VALUE
        searchView.queryHint = this.getString(R.string.query_hint_lesson_search)


        // Reopens the search box with the saved text without submitting it again.
        if (lessonsListViewModel.searchString.length > 0) {
            searchView.isIconified = false
            searchView.onActionViewExpanded()
            searchView.setQuery(lessonsListViewModel.searchString, false)
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Only a submit starts a new search; returning false leaves SearchView's own
                // handling in place.
                lessonsListViewModel.setQuery(courseId,query ?: "")
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing does not search, but clearing the box resets the list. Typing "abc"
                // leaves the query unchanged, while deleting back to "" sets an empty query.
                if (newText == null || newText == "") {
                    lessonsListViewModel.setQuery(courseId, "")
                }
                return true
            }
        })
    }

    /**
     * Returns false, so no menu item is consumed here.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return false
    }

    /**
     * Stays on screen until it is dismissed, unlike the timed snackbar in showMessage.
     */
    private fun showError(msg: String) {
        Snackbar.make(binding!!.root, msg, Snackbar.LENGTH_INDEFINITE)
            .setAction("DISMISS") { }
            .show()
    }

    /**
     * Shows the action bar again each time this screen resumes.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
    }

    /**
     * A null message shows nothing; activity?.getString gives null when the fragment is detached.
     */
    internal fun showMessage(msg: String?) {
        msg?.let {
            Snackbar.make(binding!!.root, msg, Snackbar.LENGTH_LONG)
                .setAction("OK!") { }
                .show()
        }
    }

    /**
     * Type codes matched in clickOnListItemElement.
     */
    companion object {
        const val SHOW = 0
        const val REMOVE = 1
        const val EDIT = 2
    }
}
