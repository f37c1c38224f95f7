/*
 * Shows a paged list of a user's subscribers in a RecyclerView, with pull-to-refresh, a progress
 * indicator at each end and an empty view. onCreateView creates the adapter first. It then
 * connects the list to the view model's paging flow and to the adapter's load states, collecting
 * both only while the view is started. Tapping a subscriber copies its details into the
 * activity-scoped content view model, pops this screen and opens the channel screen by deep link.
 */
package com.brimevik.smotrofon.ui.channels.content.subscribers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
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
import com.google.android.material.snackbar.Snackbar
import com.brimevik.smotrofon.data.models.Subscriber
import com.brimevik.smotrofon.databinding.UserSubscribersListBinding
import com.brimevik.smotrofon.ui.channels.content.UserContentViewModel
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.util.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class UsersSubscribersListFragment : Hilt_UsersSubscribersListFragment(), OnClickListItemElement<Subscriber> {

    /**
     * Scoped to this fragment; it holds the query and exposes the paged subscriber data.
     */
    private val userSubscribersListViewModel: UserSubscribersListViewModel by viewModels()
    /**
     * Scoped to the activity, so values written here outlive this fragment and can be read after
     * navigating away.
     */
    private val userContentViewModel: UserContentViewModel by activityViewModels()
    private lateinit var binding: UserSubscribersListBinding
    /**
     * Nullable so setSwipeRefreshAdapter creates it only once; it has to exist before
     * userSubscribersListDataSet attaches it and collects its flows.
     */
    private var userSubscribersListAdapter: UserSubscribersListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UserSubscribersListBinding.inflate(layoutInflater, container, false)
        activity?.getPreferences(Context.MODE_PRIVATE)
        // Starts with an empty query, keyed by the user currently selected in the shared model.
        userSubscribersListViewModel.setQuery("", userContentViewModel.currentUser)
        // The adapter is created here first; otherwise the RecyclerView would get a null adapter
        // and both collectors' safe calls would do nothing.
        setSwipeRefreshAdapter()
        userSubscribersListDataSet()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun userSubscribersListDataSet() {
        // The binding is new on every onCreateView, so this setup runs again each time the view is
        // rebuilt.
        if (binding.recyclerView.adapter == null) {
            // Shows the spinner at once, before the first load state arrives.
            binding.swipeRefreshLayout.isRefreshing = true
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = userSubscribersListAdapter
            }
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest cancels the pending submitData when newer PagingData arrives,
                    // since submitData suspends for as long as that generation is active.
                    userSubscribersListViewModel.userSubscribersListByQueryData.
                    collectLatest { data ->
                        userSubscribersListAdapter?.submitData(data)
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    userSubscribersListAdapter?.loadStateFlow?.collect { states ->
                        binding.prependProgress.isVisible = states.source.prepend is LoadState.Loading
                        binding.appendProgress.isVisible = states.source.append is LoadState.Loading
                        // Uses the combined refresh state here, while prepend and append read only
                        // the source state.
                        binding.swipeRefreshLayout.isRefreshing = states.refresh is LoadState.Loading
                        // Show the empty view only when loading finished without any items
                        if (states.source.refresh is LoadState.NotLoading && states.append.endOfPaginationReached
                            && (userSubscribersListAdapter?.itemCount ?: 0) < 1) {
                            visible(binding.recyclerView, false)
                            visible(binding.emptyView, true)
                        } else {
                            visible(binding.recyclerView, true)
                            visible(binding.emptyView, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * The same type value becomes both currentTab and currentType, and position is not used.
     */
    override fun clickOnListItemElement(element: Subscriber, type: Int, position: Int) {
        System.out.println("RESULT " + element.id)
        userContentViewModel.apply {
            currentUser = element.user_id
            currentTab = type
            currentType = type
            userFullName = element.username
            userImageUrl = element.user_icon
            userSubscribersCount = element.user_subscribers_count
        }
        // Pops this list before navigating, so going back from the channel skips it.
        this.findNavController().popBackStack()
        this.findNavController().navigate("channelsflow://channel".toUri())
    }

    private fun setSwipeRefreshAdapter() {
        if (userSubscribersListAdapter == null) {
            userSubscribersListAdapter = UserSubscribersListAdapter(this)
        }
        // Reloads from the paging source; the load-state collector turns the spinner off once
        // refresh stops loading.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            userSubscribersListAdapter?.refresh()
        }
    }

    /**
     * Stays on screen until dismissed; the empty DISMISS action only closes it.
     */
    private fun showError(msg: String) {
        Snackbar.make(
            binding.root, msg, Snackbar.LENGTH_INDEFINITE
        )
            .setAction("DISMISS") {
            }
            .show()
    }

    override fun onStart() {
        super.onStart()
        // The cast throws if the host activity is not an AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.show()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * A null message shows nothing.
     */
    private fun showMessage(msg: String?) {
        if (msg != null) {
            Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
                .setAction("OK!") {
                }
                .show()
        }
    }
}
