/*
 * Shared setup for paged list screens. showPagedList attaches the adapter and wires
 * pull-to-refresh. While the view is STARTED, it feeds PagingData into the adapter and maps load
 * states onto the progress bars, refresh spinner and empty view. addSearchMenu adds a search
 * action to the activity menu while the fragment's view is RESUMED and reports submitted or
 * cleared queries. Both helpers read viewLifecycleOwner, so they must be called after the view
 * exists.
 */
package com.brimevik.smotrofon.ui.lessons.lessonslist

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.databinding.LessonsListBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The paged list screens of the courses and lessons tabs: the list with swipe-to-refresh, the
 * progress bars and the empty view. Call from onViewCreated.
 */
internal fun <T : Any> Fragment.showPagedList(
    binding: LessonsListBinding,
    adapter: PagingDataAdapter<T, *>,
    data: Flow<PagingData<T>>
) {
    binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    binding.recyclerView.adapter = adapter
    binding.swipeRefreshLayout.setOnRefreshListener { adapter.refresh() }
    val owner = viewLifecycleOwner
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // submitData suspends for as long as one PagingData is active, so collectLatest
            // cancels it when the query produces a new one.
            launch { data.collectLatest { adapter.submitData(it) } }
            launch {
                adapter.loadStateFlow.collect { states ->
                    binding.prependProgress.isVisible = states.source.prepend is LoadState.Loading
                    binding.appendProgress.isVisible = states.source.append is LoadState.Loading
                    binding.swipeRefreshLayout.isRefreshing = states.refresh is LoadState.Loading
                    // The empty view waits for refresh to finish, so a list that is still loading
                    // is not shown as empty. For example, a query with no matches shows the empty
                    // view once refresh completes.
                    binding.emptyView.isVisible = states.refresh !is LoadState.Loading && adapter.itemCount < 1
                }
            }
        }
    }
}

/**
 * The search item of lessons_menu while this fragment's view is resumed; a submitted query, or
 * clearing the field, is handed to onQuery.
 */
internal fun Fragment.addSearchMenu(onQuery: (String) -> Unit) {
    // The provider is tied to viewLifecycleOwner at RESUMED, so the menu is removed when the view
    // pauses and the provider is dropped when the view is destroyed.
    requireActivity().addMenuProvider(object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.lessons_menu, menu)
            val searchView = menu.findItem(R.id.search).actionView as SearchView
            searchView.queryHint = getString(R.string.query_hint_lesson_search)
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    onQuery(query ?: "")
                    // Returning false lets SearchView carry out its default submit handling as
                    // well.
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Typed text is applied only on submit, but emptying the field resets the
                    // query right away.
                    if (newText.isNullOrEmpty()) onQuery("")
                    return false
                }
            })
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
    }, viewLifecycleOwner, Lifecycle.State.RESUMED)
}
