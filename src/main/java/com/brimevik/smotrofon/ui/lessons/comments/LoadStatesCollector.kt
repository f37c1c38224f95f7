/*
 * Mirrors the paging adapter's load states on screen: progress bars for prepend and append, the
 * swipe spinner for refresh, and the empty view or list. With a null adapter nothing is collected.
 */
package com.brimevik.smotrofon.ui.lessons.comments

import androidx.core.view.isVisible
import androidx.paging.LoadState
import com.brimevik.smotrofon.util.visible

suspend fun CommentsListFragment.collectLoadStates() = commentsListAdapter?.loadStateFlow?.collect { states ->
    println("COMMENT LOAD STATE ${states.source.prepend} /// ${states.source.append}")
    binding.prependProgress.isVisible = states.source.prepend is LoadState.Loading
    binding.appendProgress.isVisible = states.source.append is LoadState.Loading
    binding.swipeRefreshLayout.isRefreshing = states.refresh is LoadState.Loading
    // The empty view shows only when the source refresh is idle, paging has ended and there are
    // zero items; otherwise the list shows.
    if (states.source.refresh is LoadState.NotLoading &&
        states.append.endOfPaginationReached &&
        (commentsListAdapter?.itemCount ?: 0) < 1
    ) {
        binding.recyclerView.visible(false)
        binding.emptyView.visible(true)
    } else {
        binding.recyclerView.visible(true)
        binding.emptyView.visible(false)
    }
}
