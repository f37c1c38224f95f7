/*
 * Lists the current user's conversations from a paged source and shows them with
 * ContragentsListAdapter. The user id and login key come from the activity's preferences and are
 * handed to the ViewModel before collection starts. While the view is STARTED, paging data is
 * submitted to the adapter, and its load states drive the progress bars, swipe refresh and empty
 * view. Tapping a row navigates to the message composer for the other party.
 */
package com.brimevik.smotrofon.ui.messenger.contragents

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.MessengerContragent
import com.brimevik.smotrofon.databinding.MessengersContragentsListBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.util.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The current user's conversations (deep link messengerflow://messenger/); a tap opens the
 * conversation with that user.
 */
@AndroidEntryPoint
class ContragentsListFragment : Hilt_ContragentsListFragment(), OnClickListItemElement<MessengerContragent> {

    private val contragentsListViewModel: ContragentsListViewModel by viewModels()
    private lateinit var binding: MessengersContragentsListBinding
    private var contragentsListAdapter: ContragentsListAdapter? = null
    /**
     * Stays 0 when the activity or the preference is absent.
     */
    private var userId = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MessengersContragentsListBinding.inflate(layoutInflater, container, false)
        val preferences = activity?.getPreferences(Context.MODE_PRIVATE)
        userId = preferences?.getInt("user_id", 0) ?: 0
        contragentsListViewModel.setQuery(preferences?.getString("key", "") ?: "", userId)
        // Created once per fragment instance, so a recreated view reuses it with the user id read
        // the first time.
        if (contragentsListAdapter == null) contragentsListAdapter = ContragentsListAdapter(userId, this)
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            contragentsListAdapter?.refresh()
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = contragentsListAdapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels a still-running submitData when newer PagingData
                    // arrives.
                    contragentsListViewModel.contragentsListByQueryData.collectLatest {
                        contragentsListAdapter?.submitData(it)
                    }
                }
                // Collected in the STARTED block itself after the child is launched, so both
                // collections stop together.
                contragentsListAdapter?.loadStateFlow?.collect { states ->
                    binding.prependProgress.isVisible = states.source.prepend is LoadState.Loading
                    binding.appendProgress.isVisible = states.source.append is LoadState.Loading
                    // Refresh reads the combined state, while prepend and append read the
                    // source's.
                    binding.swipeRefreshLayout.isRefreshing = states.refresh is LoadState.Loading
                    // The empty view shows only when the first load finished, no more pages remain
                    // and no item exists. For example, a first page of zero items with the end
                    // reached shows emptyView, while a failed load (an Error refresh) keeps the
                    // list visible.
                    val empty = states.source.refresh is LoadState.NotLoading &&
                            states.append.endOfPaginationReached &&
                            (contragentsListAdapter?.itemCount ?: 0) < 1
                    binding.recyclerView.visible(!empty)
                    binding.emptyView.visible(empty)
                }
            }
        }
        return binding.root
    }

    override fun clickOnListItemElement(element: MessengerContragent, type: Int, position: Int) {
        val iAmSender = element.user_from_id == userId
        // Same rule as the adapter: the party that is not userId is the one the message goes to.
        val otherId = if (iAmSender) element.user_to_id else element.user_from_id
        val otherName = if (iAmSender) element.user_to_fullname else element.user_from_fullname
        // The name is URI-encoded so that spaces or characters such as & and = cannot break the
        // query; a name "A&B" is sent as "A%26B".
        findNavController().navigate(
            Uri.parse("messengerflow://composeMessage/?user_id=$otherId&user_fullname=${Uri.encode(otherName)}")
        )
    }

    override fun onResume() {
        // Requires the host to be an AppCompatActivity. The bar is shown and titled again each
        // time this screen resumes.
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.channels_messenger)
    }
}
