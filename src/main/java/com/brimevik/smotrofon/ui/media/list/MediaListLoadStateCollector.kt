/*
 * Takes the feed's combined paging load states and mirrors them onto MediaListFragment's views. It
 * reads the fragment's public binding and adapter on each emission, so it can run only while the
 * fragment has a view.
 */
package com.brimevik.smotrofon.ui.media.list

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.brimevik.smotrofon.util.visible
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mirrors the feed's load states onto its progress bars, the swipe refresh and the empty view.
 */
class MediaListLoadStateCollector(private val fragment: MediaListFragment) :
    FlowCollector<CombinedLoadStates> {

    override suspend fun emit(value: CombinedLoadStates) {
        val binding = fragment.binding
        // The edge spinners follow the source states, while the pull-to-refresh spinner follows
        // the combined refresh state.
        binding.prependProgress.isVisible = value.source.prepend is LoadState.Loading
        binding.appendProgress.isVisible = value.source.append is LoadState.Loading
        binding.swipeRefreshLayout.isRefreshing = value.refresh is LoadState.Loading
        // The empty view shows only once the refresh has finished, the end is reached and no item
        // was loaded.
        if (value.source.refresh is LoadState.NotLoading &&
            value.append.endOfPaginationReached &&
            fragment.mediaListAdapter.itemCount < 1
        ) {
            // For example, an empty search result, with refresh done, the end reached and 0 items,
            // swaps the list for the empty view.
            binding.recyclerView.visible(false)
            binding.emptyView.visible(true)
        } else {
            binding.recyclerView.visible(true)
            binding.emptyView.visible(false)
        }
    }
}
