/*
 * Shows a paged, searchable list of the user's disciplines, with pull-to-refresh, an empty view
 * and a message button. onCreateView copies a stored key and the view model's saved search text
 * into the view model, creates the adapter if needed, then binds the RecyclerView and starts two
 * collectors: one feeds PagingData into the adapter, the other maps load states to spinners and
 * the empty view. The SearchView from the menu sends submitted or cleared queries to the view
 * model, and Back collapses an open search before leaving. Activity-scoped view models carry a
 * reload flag and the tab indexes.
 */
package com.brimevik.smotrofon.ui.channels.userdiscipline.list

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.UserDiscipline
import com.brimevik.smotrofon.databinding.UserDisciplinesListBinding
import com.brimevik.smotrofon.ui.channels.contenttab.ContentFragmentDirections
import com.brimevik.smotrofon.ui.channels.contenttab.ContentViewModel
import com.brimevik.smotrofon.ui.courses.coursescontenttab.CoursesContentViewModel
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.ui.mainnavhost.MainViewModel
import com.brimevik.smotrofon.util.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class UserDisciplinesListFragment : Hilt_UserDisciplinesListFragment(), MenuProvider,
    OnClickListItemElement<UserDiscipline> {

    /**
     * Assigned only in onCreateMenu, so code outside the menu must check isInitialized first.
     */
    private lateinit var searchView: SearchView

    private val coursesContentViewModel: CoursesContentViewModel by activityViewModels()
    private val contentViewModel: ContentViewModel by activityViewModels()
    private val userDisciplinesListViewModel: UserDisciplinesListViewModel by viewModels()

    private var binding: UserDisciplinesListBinding? = null
    private val mainActivityViewModel: MainViewModel by activityViewModels()
    /**
     * Kept on the fragment rather than the view, so one adapter and its paging state outlive view
     * recreation.
     */
    var listAdapter: UserDisciplinesListAdapter? = null

    companion object {
        const val SHOW = 0
        const val REMOVE = 1
        const val EDIT = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the fragment as lifecycle owner, the callback is active only while the fragment is
        // started. The first press closes an open search, and a later press pops the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // searchView is set once the menu is created, which a page never resumed has not done.
                if (::searchView.isInitialized && !searchView.isIconified) {
                    searchView.isIconified = true
                    searchView.onActionViewCollapsed()
                } else {
                    findNavController().popBackStack()
                }
            }
        })
        // Tied to RESUMED, so the menu and its SearchView are added on resume and removed on
        // pause.
        requireActivity().addMenuProvider(
            this,
            this,
            Lifecycle.State.RESUMED
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserDisciplinesListBinding.inflate(layoutInflater, container, false)
        val preferences = activity?.getPreferences(Context.MODE_PRIVATE)
        // A missing activity, preferences file or stored value all give an empty key.
        userDisciplinesListViewModel.key = preferences?.getString("key", "") ?: ""
        // Re-applies the query the view model kept, so a recreated view shows the last search. The
        // key is set first.
        userDisciplinesListViewModel.setQuery(userDisciplinesListViewModel.searchString)
        // The adapter must exist before userDisciplinesListDataSet attaches it to the
        // RecyclerView.
        setSwipeRefreshAdapter()
        userDisciplinesListDataSet()
        // The activity-wide flag forces a refresh, and the data collector clears it when new
        // PagingData arrives.
        if (mainActivityViewModel.NEED_TO_RELOAD_PROFILE_USER_DISCIPLINES_LIST) {
            binding!!.swipeRefreshLayout.isRefreshing = true
            listAdapter?.refresh()
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preferences = activity?.getPreferences(Context.MODE_PRIVATE)
        binding?.messanger?.count = preferences?.getInt("messages_in", 0) ?: 0
        binding?.messanger?.setOnClickListener {
            findNavController().navigate(Uri.parse("messengerflow://messenger/"))
        }
    }

    private fun userDisciplinesListDataSet() {
        // A freshly inflated view has no adapter, so the RecyclerView and the collectors are set
        // up once per view.
        if (binding!!.recyclerView.adapter == null) {
            binding!!.swipeRefreshLayout.isRefreshing = true
            binding!!.recyclerView.apply {
                this.layoutManager =
                    LinearLayoutManager(context)
                adapter = listAdapter
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest cancels the previous submitData when a new query emits fresh
                    // PagingData.
                    userDisciplinesListViewModel.userDisciplinesListByQueryData.collectLatest {
                        mainActivityViewModel.NEED_TO_RELOAD_PROFILE_USER_DISCIPLINES_LIST = false
                        listAdapter?.submitData(it)
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                repeatOnLifecycle(Lifecycle.State.STARTED) {

                    // The prepend and append spinners follow the source states, and the refresh
                    // spinner follows the combined refresh state.
                    listAdapter?.loadStateFlow?.collect { loadState ->
                        binding!!.prependProgress.visibility =
                            if (loadState.source.prepend is LoadState.Loading)
                                View.VISIBLE else View.GONE

                        binding!!.appendProgress.visibility =
                            if (loadState.source.append is LoadState.Loading)
                                View.VISIBLE else View.GONE

                        binding!!.swipeRefreshLayout.isRefreshing =
                            loadState.refresh is LoadState.Loading

                        // Show the empty view once loading has finished with no items
                        if (loadState.source.refresh is LoadState.NotLoading
                            && loadState.append.endOfPaginationReached
                            && (listAdapter?.itemCount ?: 0) < 1
                        ) {
                            visible(binding!!.recyclerView, false)
                            visible(binding!!.emptyView, true)
                        } else {
                            visible(binding!!.recyclerView, true)
                            visible(binding!!.emptyView, false)
                        }
                    }

                }
            }
        }
    }

    override fun clickOnListItemElement(element: UserDiscipline, type: Int, position: Int) {
        // Every click opens the details screen for the element, whatever type and position are
        // passed.
        findNavController().navigate(ContentFragmentDirections.actionUserDisciplinesListToDetails(element))
    }

    private fun setSwipeRefreshAdapter() {
        // Created only while null, so returning to this screen reuses the existing adapter.
        if (listAdapter == null) listAdapter = UserDisciplinesListAdapter(this)
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            // The spinner shows at once instead of waiting for the first Loading state.
            binding!!.swipeRefreshLayout.isRefreshing = true
            listAdapter?.refresh()
        }
    }


    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.lessons_menu, menu)
        val searchItem = menu.findItem(R.id.search)
        searchView = searchItem.actionView as SearchView
        // Without a width limit, the expanded search field can fill the whole toolbar.
        searchView.maxWidth = Int.MAX_VALUE
        searchView.queryHint = getString(R.string.query_hint_lesson_search)
        // Restores the open search and its text. Passing false to setQuery keeps onQueryTextSubmit
        // from firing again.
        if (userDisciplinesListViewModel.searchString.isNotEmpty()) {
            searchView.isIconified = false
            searchView.onActionViewExpanded()
            searchView.setQuery(userDisciplinesListViewModel.searchString, false)
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query becomes an empty one. Returning false leaves the SearchView's
                // default submit handling in place.
                userDisciplinesListViewModel.setQuery(query.orEmpty())
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing alone does not filter: typing "ab" changes nothing until it is submitted,
                // while clearing the field resets the query to "".
                if (newText.isNullOrEmpty()) userDisciplinesListViewModel.setQuery("")
                return true
            }
        })
    }


    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Handles no items, so menu item selections go on to other handlers.
        return false
    }


    private fun showError(msg: String) {
        // The snackbar stays until the user taps DISMISS, and the empty action only closes it.
        Snackbar.make(binding!!.root, msg, Snackbar.LENGTH_INDEFINITE)
            .setAction("DISMISS") {
            }.show()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.fragment_title_user_disciplines)
        // Each resume sets the shared tab index to 0 in both activity-scoped view models.
        contentViewModel.currentTab = 0
        coursesContentViewModel.currentTab = 0

    }

    private fun showMessage(msg: String?) {
        // A null message shows nothing.
        if (msg == null) return
        Snackbar.make(binding!!.root, msg, Snackbar.LENGTH_LONG).setAction("OK!") {}
            .show()
    }

}
