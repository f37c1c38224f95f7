/*
 * Hosts the channels list. onCreateView binds a RecyclerView to a ChannelsListAdapter and feeds it
 * ChannelsViewModel's paged data. While the view is started, it mirrors the adapter's load states
 * in the progress bars, swipe indicator and empty view. The search menu feeds query text back into
 * the view model, which restarts paging. A tap records the channel in the activity-scoped
 * UserContentViewModel and then navigates, so the content screen reads the selection from that
 * shared model.
 */
package com.brimevik.smotrofon.ui.channels.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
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
import com.brimevik.smotrofon.data.models.Channel
import com.brimevik.smotrofon.databinding.ChannelsListBinding
import com.brimevik.smotrofon.ui.channels.content.UserContentViewModel
import com.brimevik.smotrofon.ui.channels.contenttab.ContentFragmentDirections
import com.brimevik.smotrofon.ui.channels.contenttab.ContentViewModel
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.ui.lessons.lessonslist.addSearchMenu
import com.brimevik.smotrofon.util.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Tab 1 of the channels tab: every channel (user), page by page, searchable from the action bar. A
 * tap opens the channel's content on the tab that was tapped (videos or audios).
 */
@AndroidEntryPoint
class ChannelsListFragment : Hilt_ChannelsListFragment(), OnClickListItemElement<Channel> {

    private val channelsViewModel: ChannelsViewModel by viewModels()
    /**
     * Both activity-scoped view models outlive this fragment and are shared with other screens of
     * the same activity.
     */
    private val contentViewModel: ContentViewModel by activityViewModels()
    private val userContentViewModel: UserContentViewModel by activityViewModels()
    private lateinit var binding: ChannelsListBinding
    /**
     * Lives on the fragment rather than the view, so a recreated view gets the same adapter and
     * the pages it already holds.
     */
    private var channelsListAdapter: ChannelsListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChannelsListBinding.inflate(layoutInflater, container, false)
        if (channelsListAdapter == null) channelsListAdapter = ChannelsListAdapter(this)
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            channelsListAdapter?.refresh()
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = channelsListAdapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Child coroutine, because collectLatest stays suspended while the paging flow
                // runs; without it the load-state collect below would not start.
                launch {
                    channelsViewModel.channelsListByQueryData.collectLatest {
                        channelsListAdapter?.submitData(it)
                    }
                }
                channelsListAdapter?.loadStateFlow?.collect { states ->
                    binding.prependProgress.isVisible = states.source.prepend is LoadState.Loading
                    binding.appendProgress.isVisible = states.source.append is LoadState.Loading
                    binding.swipeRefreshLayout.isRefreshing = states.refresh is LoadState.Loading
                    // Example: refresh finished, append at end of pagination and 0 items gives
                    // empty = true. During the first load refresh is Loading, so the list stays
                    // visible.
                    val empty = states.source.refresh is LoadState.NotLoading &&
                            states.append.endOfPaginationReached &&
                            (channelsListAdapter?.itemCount ?: 0) < 1
                    binding.recyclerView.visible(!empty)
                    binding.emptyView.visible(empty)
                }
            }
        }
        // Each callback string becomes a new ChannelQuery with sort 0, which makes the view model
        // build a new Pager.
        addSearchMenu { channelsViewModel.setQuery(it) }
        return binding.root
    }

    override fun clickOnListItemElement(element: Channel, type: Int, position: Int) {
        userContentViewModel.apply {
            currentUser = element.id
            currentTab = type
            currentType = type
            userFullName = element.title
            userImageUrl = element.image
            userSubscribersCount = element.user_subscribers_count
        }
        // The list stays on the back stack, so Back returns to it.
        findNavController().navigate(ContentFragmentDirections.actionChannelsToChannelUserContent())
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.users_tab_users)
        // Re-applied on every resume, so returning from the content screen marks tab 1 again.
        contentViewModel.currentTab = 1
    }
}
