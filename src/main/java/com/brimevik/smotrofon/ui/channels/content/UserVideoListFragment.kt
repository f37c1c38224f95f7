/*
 * Lists one media type of the current channel with Paging. The adapter gets its pages from
 * UserContentViewModel.userMediaList, and its load states drive the progress bars, pull-to-refresh
 * and the empty view. Taps come back through OnClickUserMediaListElement. A tap of type 1 opens
 * the owner's channel by rewriting the shared UserContentViewModel. Any other tap opens the media
 * in MediaViewerFragment through the activity-scoped MediaViewModel.
 */
package com.brimevik.smotrofon.ui.channels.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.databinding.UserVideoListBinding
import com.brimevik.smotrofon.ui.media.viewer.MediaViewModel
import com.brimevik.smotrofon.ui.media.viewer.MediaViewerFragment
import com.brimevik.smotrofon.util.visible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * One page of a channel: the user's media of one type (argument "type": 0 video, 1 audio).
 */
class UserVideoListFragment : Fragment(), OnClickUserMediaListElement {

    private val userContentViewModel: UserContentViewModel by activityViewModels()
    private val mediaViewModel: MediaViewModel by activityViewModels()
    private lateinit var binding: UserVideoListBinding
    /**
     * Kept across view recreation and created only when null, so a rebuilt view reattaches to the
     * same adapter.
     */
    private var userMediaListAdapter: UserMediaListAdapter? = null

    companion object {
        /**
         * The type is stored in the arguments so it survives the pager recreating the fragment.
         */
        fun newInstance(type: Int) = UserVideoListFragment().apply {
            arguments = Bundle().apply { putInt("type", type) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserVideoListBinding.inflate(layoutInflater, container, false)
        // Missing arguments fall back to 0, the video list.
        val type = arguments?.getInt("type", 0) ?: 0
        if (userMediaListAdapter == null) {
            userMediaListAdapter = UserMediaListAdapter(this).apply {
                // Set only when the adapter is first made; a later change to the view model's
                // currentUser does not reach this adapter.
                currentUser = userContentViewModel.currentUser
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is turned on at once rather than waiting for the refresh load state
            // handled below.
            binding.swipeRefreshLayout.isRefreshing = true
            userMediaListAdapter?.refresh()
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = userMediaListAdapter
        }
        // Each view creation calls userMediaList again, so it gets a new Pager for the user set at
        // that moment.
        val mediaList = userContentViewModel.userMediaList(type)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs in its own child coroutine so it proceeds alongside the load-state
                // collector; collectLatest cancels a submitData still running when newer
                // PagingData arrives.
                launch {
                    mediaList.collectLatest { userMediaListAdapter?.submitData(it) }
                }
                userMediaListAdapter?.loadStateFlow?.collect { states ->
                    binding.prependProgress.isVisible = states.source.prepend is LoadState.Loading
                    binding.appendProgress.isVisible = states.source.append is LoadState.Loading
                    binding.swipeRefreshLayout.isRefreshing = states.refresh is LoadState.Loading
                    // Empty only when the source's refresh has finished, no more pages follow and
                    // the adapter holds no items: a first load that returns nothing shows
                    // emptyView, while a load still running keeps the list visible.
                    val empty = states.source.refresh is LoadState.NotLoading &&
                            states.append.endOfPaginationReached &&
                            (userMediaListAdapter?.itemCount ?: 0) < 1
                    binding.recyclerView.visible(!empty)
                    binding.emptyView.visible(empty)
                }
            }
        }
        return binding.root
    }

    override fun clickOnUserMediaListElement(media: Media, type: Int) {
        if (type == 1) {
            // The avatar opens that user's channel.
            userContentViewModel.apply {
                currentUser = media.user_id
                // currentTab and currentType are reset to 0 so the newly opened channel starts on
                // its videos rather than on the tab of the channel being left.
                currentTab = 0
                currentType = 0
                userFullName = media.user_full_name
                userImageUrl = media.user_icon
                userSubscribersCount = media.user_subscribers_count
            }
            findNavController().navigate(UserVideoListFragmentDirections.actionMediaToUserContentScreen())
            return
        }
        // The viewer's types are 1 video, 2 audio.
        mediaViewModel.select(media, requireArguments().getInt("type") + 1)
        // On the audio page (type 1), the select above passes 2; the related list and graph are
        // set before the dialog is shown so the viewer finds them ready.
        mediaViewModel.setRelatedVideoListEmpty()
        mediaViewModel.setCurrentGraph("channels")
        val newDialogFragment = MediaViewerFragment()
        // Shown on the activity's fragment manager, so the dialog belongs to the activity rather
        // than to this pager page.
        newDialogFragment.show(requireActivity().supportFragmentManager, newDialogFragment.tag)
    }
}
