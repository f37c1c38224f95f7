/*
 * Shows the user's disciplines as a paged, searchable list with pull-to-refresh and add, edit and
 * remove actions. Screen state that must survive view recreation (search string, stored key, the
 * element awaiting removal and whether its dialog is open) lives in UserDisciplinesListViewModel,
 * while the activity-scoped MainViewModel supplies a flag that forces a reload. onCreateView reads
 * the key, re-applies the saved query, creates the adapter and then starts collectors for paged
 * data, load states and removal results. Item actions come back through clickOnListItemElement,
 * and the menu's SearchView feeds new queries into the ViewModel.
 */
package com.brimevik.smotrofon.ui.user.discipline.list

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
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.models.UserDiscipline
import com.brimevik.smotrofon.databinding.ProfileUserDisciplinesListBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.ui.mainnavhost.MainViewModel
import com.brimevik.smotrofon.util.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

/**
 * Hilt-injected fragment that is also the menu provider for its activity and the click target
 * handed to the list adapter.
 */
@AndroidEntryPoint
class UserDisciplinesListFragment : Hilt_UserDisciplinesListFragment(), MenuProvider, OnClickListItemElement<UserDiscipline> {

    /**
     * Fragment-scoped, so the query, key and remove-dialog state outlive configuration changes and
     * view recreation.
     */
    private val userDisciplinesListViewModel: UserDisciplinesListViewModel by viewModels()
    /**
     * Activity-scoped and shared with other screens; only its reload flag is read and cleared
     * here.
     */
    private val mainActivityViewModel: MainViewModel by activityViewModels()

    /**
     * Created lazily in setSwipeRefreshAdapter and kept on the fragment, so the same adapter is
     * reused when the view is recreated.
     */
    private var listAdapter: UserDisciplinesListAdapter? = null

    private lateinit var binding: ProfileUserDisciplinesListBinding
    /**
     * Assigned only in onCreateMenu; the back handler reads it, so the menu must have been created
     * before back is pressed.
     */
    private lateinit var searchView: SearchView
    private var removeAlertDialog: AlertDialog? = null

    /**
     * Action codes matched in clickOnListItemElement.
     */
    companion object {
        const val SHOW = 0
        const val REMOVE = 1
        const val EDIT = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back first collapses an expanded search; only when search is already iconified does it
        // pop this screen. Registering with the fragment as owner removes the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!searchView.isIconified) {
                        searchView.isIconified = true
                        searchView.onActionViewCollapsed()
                    } else findNavController().popBackStack()
                }
            }
        )

        // The menu is shown only while this fragment is RESUMED and is removed automatically
        // afterwards.
        requireActivity().addMenuProvider(this, this, Lifecycle.State.RESUMED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileUserDisciplinesListBinding.inflate(layoutInflater, container, false)
        val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE)
        // A missing activity or a missing value both become an empty string.
        userDisciplinesListViewModel.key = sharedPref?.getString("key", "") ?: ""
        // Re-applies the saved search so the data matches the SearchView that onCreateMenu
        // restores.
        userDisciplinesListViewModel.setQuery(userDisciplinesListViewModel.searchString)
        // Must run before userDisciplinesListDataSet, which attaches listAdapter; if the adapter
        // were still null, the list and its collectors would do nothing because every call uses ?.
        setSwipeRefreshAdapter()
        userDisciplinesListDataSet()
        removeCollect()

        // Rebuilds the remove dialog after recreation from the element and position saved in the
        // ViewModel.
        if (userDisciplinesListViewModel.isRemoveDialogShown) {
            userDisciplinesListViewModel.currentElement?.let { element ->
                showRemoveDialog(
                    element,
                    userDisciplinesListViewModel.currentPosition
                )
            }
        }

        binding.addDiscipline.setOnClickListener {
            val action =
                UserDisciplinesListFragmentDirections.actionProfileUserDisciplinesListToAddUserDiscipline()
            findNavController().navigate(action)
        }

        // Forces a refresh when another screen has requested one; the flag is cleared when the
        // next page data arrives.
        if (mainActivityViewModel.NEED_TO_RELOAD_PROFILE_USER_DISCIPLINES_LIST) {
            binding.swipeRefreshLayout.isRefreshing = true
            listAdapter?.refresh()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun userDisciplinesListDataSet() {
        // The binding is inflated anew in every onCreateView, so this is normally true and the
        // adapter is attached once per view.
        if (binding.recyclerView.adapter == null) {
            binding.swipeRefreshLayout.isRefreshing = true
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = listAdapter
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest drops an unfinished submitData when a new PagingData arrives,
                    // for example after setQuery changes the search.
                    userDisciplinesListViewModel.userDisciplinesListByQueryData.collectLatest { data ->
                        mainActivityViewModel.NEED_TO_RELOAD_PROFILE_USER_DISCIPLINES_LIST = false
                        listAdapter?.submitData(data)
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Maps paging load states onto the two progress bars and the refresh spinner.
                    listAdapter?.loadStateFlow?.collect { states ->
                        binding.prependProgress.visibility =
                            if (states.source.prepend is LoadState.Loading) View.VISIBLE else View.GONE
                        binding.appendProgress.isVisible =
                            states.source.append is LoadState.Loading
                        binding.swipeRefreshLayout.isRefreshing =
                            states.refresh is LoadState.Loading

                        // The empty view appears only once loading has finished, the end of
                        // pagination is reached and no items exist. For example, a search with
                        // zero hits shows emptyView, while a list that is still loading stays
                        // visible.
                        if (states.source.refresh is LoadState.NotLoading &&
                            states.append.endOfPaginationReached && (listAdapter?.itemCount ?: 0) < 1
                        ) {
                            binding.recyclerView.visible(false)
                            binding.emptyView.visible(true)
                        } else {
                            binding.recyclerView.visible(true)
                            binding.emptyView.visible(false)
                        }
                    }
                }
            }
        }
    }

    private fun removeCollect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each non-loading branch hides both progress bars and clears the result in the
                // ViewModel after handling it.
                userDisciplinesListViewModel.removeUserDisciplineResult.collect { result ->
                    when (result.status) {
                        Result.Status.LOADING -> {
                            println("RESULT LOADING")
                            binding.prependProgress.visible(true)
                            binding.appendProgress.visible(true)
                        }
                        Result.Status.ERROR -> {
                            binding.prependProgress.visible(false)
                            binding.appendProgress.visible(false)
                            showMessage(
                                requireActivity().getString(R.string.remove_course_error)
                            )
                            userDisciplinesListViewModel.clearRemoveUserDisciplineResult()
                        }
                        Result.Status.SUCCESS -> {
                            // A SUCCESS status whose payload result is not true is still reported
                            // as an error. Only this branch refreshes the list.
                            if (result.data?.result == true) {
                                showMessage(activity?.getString(R.string.remove_course_success))
                            } else showMessage(
                                requireActivity().getString(R.string.remove_course_error)
                            )
                            binding.prependProgress.visible(false)
                            binding.appendProgress.visible(false)
                            userDisciplinesListViewModel.clearRemoveUserDisciplineResult()
                            listAdapter?.refresh()
                        }
                        else -> {
                            binding.prependProgress.visible(false)
                            binding.appendProgress.visible(false)
                            userDisciplinesListViewModel.clearRemoveUserDisciplineResult()
                        }
                    }
                }
            }
        }
    }

    /**
     * Type is one of the companion codes; SHOW performs no action.
     */
    override fun clickOnListItemElement(element: UserDiscipline, type: Int, position: Int) {
        when (type) {
            SHOW -> {
            }
            REMOVE -> {
                showRemoveDialog(element, position)
            }
            EDIT -> {
                val action =
                    UserDisciplinesListFragmentDirections.actionProfileUserDisciplinesListToEditUserDiscipline(
                        element.id
                    )
                findNavController().navigate(action)
            }
        }
    }

    /**
     * Shows nothing when the fragment has no context. The element and position are saved first so
     * onCreateView can rebuild the dialog, and every exit resets them to false, null and -1.
     */
    private fun showRemoveDialog(element: UserDiscipline, position: Int) {
        context?.let {
            userDisciplinesListViewModel.isRemoveDialogShown = true
            userDisciplinesListViewModel.currentElement = element
            userDisciplinesListViewModel.currentPosition = position
            // Captured before the dialog opens, so the positive button removes this element even
            // though currentElement is then cleared.
            val id = element.id
            removeAlertDialog = MaterialAlertDialogBuilder(it)
                .setTitle(resources.getString(R.string.dialog_remove_user_discipline_title))
                .setMessage(element.title)
                .setNegativeButton(resources.getString(R.string.dialog_remove_negative_button_title)) { dialog, which ->
                    userDisciplinesListViewModel.isRemoveDialogShown = false
                    userDisciplinesListViewModel.currentElement = null
                    userDisciplinesListViewModel.currentPosition = -1
                }
                .setPositiveButton(resources.getString(R.string.dialog_remove_positive_button_title)) { dialog, which ->
                    userDisciplinesListViewModel.removeUserDisciplineData(id)
                    userDisciplinesListViewModel.isRemoveDialogShown = false
                    userDisciplinesListViewModel.currentElement = null
                    userDisciplinesListViewModel.currentPosition = -1
                }
                .setCancelable(true)
                .setOnDismissListener {
                    userDisciplinesListViewModel.isRemoveDialogShown = false
                    userDisciplinesListViewModel.currentElement = null
                    userDisciplinesListViewModel.currentPosition = -1
                }
                .show()
        }
    }

    private fun setSwipeRefreshAdapter() {
        // Reuses the existing adapter across view recreations, keeping its paged data.
        if (listAdapter == null) {
            listAdapter = UserDisciplinesListAdapter(this)
        }
        // A pull-to-refresh reloads the current query from the first page.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            listAdapter?.refresh()
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.lessons_menu, menu)

        val searchItem = menu.findItem(R.id.search)
        // The action view of the search item is assumed to be a framework SearchView.
        searchView = searchItem.actionView as SearchView

        // Lets the expanded search field take the full toolbar width.
        searchView.maxWidth = Integer.MAX_VALUE
        searchView.queryHint = getString(

            R.string.query_hint_lesson_search
        )
        // A non-empty saved query means search was open, so the field is expanded and refilled
        // without submitting it again.
        if (userDisciplinesListViewModel.searchString.isNotEmpty()) {
            searchView.isIconified = false
            searchView.onActionViewExpanded()
            searchView.setQuery(userDisciplinesListViewModel.searchString, false)
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query becomes an empty query. Returning false lets SearchView run its
                // default submit handling.
                userDisciplinesListViewModel.setQuery(query ?: "")
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing does not filter; only clearing the field resets the list. For example,
                // deleting "math" down to "" calls setQuery("") at once.
                if (newText.isNullOrEmpty()) {
                    userDisciplinesListViewModel.setQuery("")
                }
                return true
            }
        })
    }

    /**
     * No menu item is handled here, so returning false leaves selection to other handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return false
    }

    private fun showError(msg: String) {
        // Indefinite, so the message stays until the user taps the action.
        Snackbar.make(binding.root, msg, Snackbar.LENGTH_INDEFINITE)
            .setAction("DISMISS") { }.show()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
    }

    private fun showMessage(msg: String?) {
        // A null message, for example from activity?.getString when the fragment is detached,
        // shows nothing.
        msg?.let {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                .setAction("OK!") { }.show()
        }
    }

}
