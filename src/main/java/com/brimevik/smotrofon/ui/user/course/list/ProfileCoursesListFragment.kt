/*
 * Shows the owner's paged courses with search, navigation to lessons, removal and editing. The
 * search text lives in the view model, so onCreateView re-applies it to the query and onCreateMenu
 * restores it into the action bar search view. Three collectors run while the view is STARTED:
 * page data, load states that drive the spinners and the empty view, and removal results. The
 * activity-scoped MainViewModel holds NEED_TO_RELOAD_PROFILE_COURSES_LIST, which the poster upload
 * on the edit screen sets. This screen refreshes when it sees the flag and clears it once page
 * data reaches the adapter.
 */
package com.brimevik.smotrofon.ui.user.course.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Course
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.databinding.ProfileCoursesListBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.ui.mainnavhost.MainViewModel
import com.brimevik.smotrofon.util.visible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The owner's courses: search from the action bar, a row opens the course's lessons, the row
 * buttons remove (after a dialog) or edit.
 */
@AndroidEntryPoint
class ProfileCoursesListFragment : Hilt_ProfileCoursesListFragment(), MenuProvider,
    OnClickListItemElement<Course> {

    private lateinit var binding: ProfileCoursesListBinding
    internal val viewModel: ProfileCoursesListViewModel by viewModels()
    /**
     * Scoped to the activity, so the flag set by the edit screen is visible here.
     */
    private val mainActivityViewModel: MainViewModel by activityViewModels()
    /**
     * Kept across view recreation so that loaded pages survive a visit to another screen. Unlike
     * the audio list, it is refreshed on return only when the reload flag is set.
     */
    private var listAdapter: ProfileCoursesListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner and RESUMED as the state, so the search
        // item appears only while this screen is resumed.
        requireActivity().addMenuProvider(this, this, Lifecycle.State.RESUMED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileCoursesListBinding.inflate(layoutInflater, container, false)

        val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE)
        // The key must be stored before setQuery copies it into the query; a missing preference
        // gives an empty string.
        viewModel.key = sharedPref?.getString("key", "") ?: ""
        // Re-applies the saved search text, so a rebuilt view shows the same filtered list.
        viewModel.setQuery(viewModel.searchString)

        if (listAdapter == null) listAdapter = ProfileCoursesListAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = listAdapter
        binding.swipeRefreshLayout.setOnRefreshListener { listAdapter?.refresh() }

        binding.addCourse.setOnClickListener {
            findNavController().navigate(
                ProfileCoursesListFragmentDirections.actionProfileCoursesListToAddCourse())
        }

        // The flag is not cleared here; the data collector below clears it when page data arrives.
        if (mainActivityViewModel.NEED_TO_RELOAD_PROFILE_COURSES_LIST) {
            listAdapter?.refresh()
        }

        if (viewModel.isRemoveDialogShown) {
            // The position is restored along with the course, although removal itself uses only
            // the id.
            viewModel.currentElement?.let { showRemoveDialog(it, viewModel.currentPosition) }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.coursesByQueryData.collectLatest { data ->
                    mainActivityViewModel.NEED_TO_RELOAD_PROFILE_COURSES_LIST = false
                    listAdapter?.submitData(data)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                listAdapter?.loadStateFlow?.collect { states ->
                    binding.prependProgress.isVisible = states.source.prepend is LoadState.Loading
                    binding.appendProgress.isVisible = states.source.append is LoadState.Loading
                    binding.swipeRefreshLayout.isRefreshing = states.refresh is LoadState.Loading
                    // The list counts as empty only when the source has finished refreshing,
                    // paging has ended and the adapter has no rows. A search that matches nothing
                    // shows the empty view, while a refresh still in progress keeps the list
                    // visible.
                    val empty = states.source.refresh is LoadState.NotLoading &&
                            states.append.endOfPaginationReached && (listAdapter?.itemCount ?: 0) < 1
                    binding.recyclerView.visible(!empty)
                    binding.emptyView.visible(empty)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.removeCourseResult.collect { result ->
                    when (result.status) {
                        // The prepend progress bar doubles as the indicator for a running removal.
                        Result.Status.LOADING -> binding.prependProgress.visible(true)
                        Result.Status.SUCCESS -> {
                            // A SUCCESS status whose body is missing or has a false result flag is
                            // reported as a failed removal.
                            if (result.data?.result == true) {
                                showMessage(getString(R.string.remove_course_success))
                                listAdapter?.refresh()
                            } else {
                                showMessage(getString(R.string.remove_course_error))
                            }
                            binding.prependProgress.visible(false)
                            // Resetting to ready keeps the StateFlow from replaying this outcome
                            // when collection restarts.
                            viewModel.clearRemoveCourseResult()
                        }
                        Result.Status.ERROR -> {
                            showMessage(getString(R.string.remove_course_error))
                            binding.prependProgress.visible(false)
                            viewModel.clearRemoveCourseResult()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun clickOnListItemElement(element: Course, type: Int, position: Int) {
        when (type) {
            // Passes the course id and its lesson count to the lessons screen.
            SHOW -> findNavController().navigate(
                ProfileCoursesListFragmentDirections.actionProfileCoursesListToLessonsList(
                    element.id, element.lessonsCount))
            REMOVE -> showRemoveDialog(element, position)
            // Only the id is passed; unlike the audio list, no course object is handed over
            // through a shared view model.
            EDIT -> findNavController().navigate(
                ProfileCoursesListFragmentDirections.actionProfileCoursesListToEditCourse(element.id))
        }
    }

    private fun showRemoveDialog(element: Course, position: Int) {
        // Stored in the view model so that onCreateView can reopen the dialog after the view is
        // recreated.
        viewModel.isRemoveDialogShown = true
        viewModel.currentElement = element
        viewModel.currentPosition = position
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.dialog_remove_course_title))
            .setMessage(element.title)
            .setNegativeButton(getString(R.string.dialog_remove_negative_button_title)) { _, _ -> }
            .setPositiveButton(getString(R.string.dialog_remove_positive_button_title)) { _, _ ->
                viewModel.removeCourseData(element.id)
            }
            .setOnDismissListener {
                viewModel.isRemoveDialogShown = false
                viewModel.currentElement = null
                // -1 means that no removal is pending.
                viewModel.currentPosition = -1
            }
            .show()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.lessons_menu, menu)
        val searchView = menu.findItem(R.id.search).actionView as SearchView
        // Int.MAX_VALUE lets the expanded search view use the full width of the bar.
        searchView.maxWidth = Int.MAX_VALUE
        searchView.queryHint = getString(R.string.query_hint_lesson_search)
        // When a search was active before recreation, the view is expanded and refilled without
        // submitting again.
        if (viewModel.searchString.isNotEmpty()) {
            searchView.isIconified = false
            searchView.setQuery(viewModel.searchString, false)
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting applies the query. Returning false lets the SearchView also carry out its
            // default submit action.
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel.setQuery(query ?: "")
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing alone does not filter; only clearing the text resets the list to all
                // courses.
                if (newText.isNullOrEmpty()) viewModel.setQuery("")
                return true
            }
        })
    }

    /**
     * No menu item is handled here; search works through the query listener.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false

    private fun showMessage(msg: String) {
        Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG).setAction("OK!") {}.show()
    }

    companion object {
        /**
         * Button codes sent by the adapter as the type argument of clickOnListItemElement.
         */
        const val SHOW = 0
        const val REMOVE = 1
        const val EDIT = 2
    }
}
