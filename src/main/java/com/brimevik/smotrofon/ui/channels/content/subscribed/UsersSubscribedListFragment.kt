/*
 * Pages a list of Subscriber rows for the current user held in the activity-scoped
 * UserContentViewModel. onCreateView passes that user to its own view model. While the view is at
 * least started, it pipes the view model's paged data into the adapter and the adapter's load
 * states into the progress bars, swipe indicator and empty view. A tap copies the row's user into
 * UserContentViewModel before navigating, since that shared view model is how the next screen
 * learns which channel to show.
 */
package com.brimevik.smotrofon.ui.channels.content.subscribed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimevik.smotrofon.data.models.Subscriber
import com.brimevik.smotrofon.databinding.UserSubscribedListBinding
import com.brimevik.smotrofon.ui.channels.content.UserContentViewModel
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.util.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The users whom the activity-scoped UserContentViewModel's current user subscribed to; a tap
 * opens that user's channel in place of this list.
 */
@AndroidEntryPoint
class UsersSubscribedListFragment : Hilt_UsersSubscribedListFragment(), OnClickListItemElement<Subscriber> {

    private val userSubscribedListViewModel: UserSubscribedListViewModel by viewModels()
    /**
     * Activity-scoped, so values written here outlive this fragment and are shared with other
     * screens of the same activity.
     */
    private val userContentViewModel: UserContentViewModel by activityViewModels()
    private lateinit var binding: UserSubscribedListBinding
    /**
     * Kept on the fragment rather than the view, so a recreated view reuses the adapter and the
     * pages it already loaded.
     */
    private var userSubscribedListAdapter: UserSubscribedListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserSubscribedListBinding.inflate(layoutInflater, container, false)
        // Runs on every view creation, with an empty query and whatever currentUser holds at that
        // moment.
        userSubscribedListViewModel.setQuery("", userContentViewModel.currentUser)
        if (userSubscribedListAdapter == null) {
            userSubscribedListAdapter = UserSubscribedListAdapter(this)
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            userSubscribedListAdapter?.refresh()
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = userSubscribedListAdapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A separate child coroutine, because collectLatest stays suspended while the
                // paging flow runs and would otherwise hold back the load-state collection below.
                launch {
                    userSubscribedListViewModel.userSubscribedListByQueryData.collectLatest {
                        userSubscribedListAdapter?.submitData(it)
                    }
                }
                userSubscribedListAdapter?.loadStateFlow?.collect { states ->
                    binding.prependProgress.isVisible = states.source.prepend is LoadState.Loading
                    binding.appendProgress.isVisible = states.source.append is LoadState.Loading
                    binding.swipeRefreshLayout.isRefreshing = states.refresh is LoadState.Loading
                    // Example: a finished first load with no more pages and 0 items gives empty =
                    // true, which shows emptyView. While refresh is Loading, empty stays false and
                    // the list stays visible.
                    val empty = states.source.refresh is LoadState.NotLoading &&
                            states.append.endOfPaginationReached &&
                            (userSubscribedListAdapter?.itemCount ?: 0) < 1
                    binding.recyclerView.visible(!empty)
                    binding.emptyView.visible(empty)
                }
            }
        }
        return binding.root
    }

    override fun clickOnListItemElement(element: Subscriber, type: Int, position: Int) {
        userContentViewModel.apply {
            currentUser = element.user_id
            currentTab = type
            currentType = type
            userFullName = element.username
            userImageUrl = element.user_icon
            userSubscribersCount = element.user_subscribers_count
        }
        // Pop first, then navigate, so the channel screen replaces this list. Popping afterwards
        // would remove the channel screen that was just opened.
        findNavController().popBackStack()
        findNavController().navigate("channelsflow://channel".toUri())
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
    }
}
