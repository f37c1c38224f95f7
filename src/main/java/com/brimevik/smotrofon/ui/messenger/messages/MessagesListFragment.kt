/*
 * Shows a paged conversation with one other user and sends new messages to them. onCreateView
 * reads the stored key and user id from the activity's preferences and passes the key, with the
 * user id from the navigation arguments, to the view model as the query. It then binds the
 * RecyclerView to the paged messages flow, wires swipe-to-refresh and starts collecting send
 * results. Send clicks go to the view model, and its result flow drives the progress bar,
 * snackbars and a list refresh. While the fragment is resumed, a keyboard-aware insets listener is
 * installed on the activity's main view, and onPause removes it.
 */
package com.brimevik.smotrofon.ui.messenger.messages

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.databinding.MessagesListBinding
import com.brimevik.smotrofon.ui.interfaces.InsetsWithKeyboardCallback
import com.brimevik.smotrofon.util.hideKeyboard
import com.brimevik.smotrofon.util.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class MessagesListFragment  : Hilt_MessagesListFragment()  {

    lateinit var messagesListAdapter: MessagesListAdapter
    lateinit var binding: MessagesListBinding

    private val messagesListViewModel by viewModels<MessagesListViewModel>()
    private val args: MessagesListFragmentArgs by navArgs()

    /**
     * userId and userKey keep these defaults when the activity or its stored values are missing.
     */
    private var userId = 0
    private var userKey = ""
    private var sharedPref: SharedPreferences? = null
    /**
     * Copied from the navigation arguments in onCreateView and used as the action bar title in
     * onResume.
     */
    private var otherUserFullname = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = MessagesListBinding.inflate(layoutInflater, container, false)

        println("ARGS: $args")

        sharedPref = activity?.getPreferences(Context.MODE_PRIVATE)
        if (sharedPref != null) {
            userKey = sharedPref!!.getString("key", "").toString()
            userId = sharedPref!!.getInt("user_id", 0)
        }

        otherUserFullname =  args.userFullname

        // The query is set before the collectors start, so the paged flow already has its
        // parameters when it is first collected.
        messagesListViewModel.setQuery(userKey, args.userId)

        messagesListDataSet()
        setSwipeRefreshAdapter()
        sendMessageCollect()

        binding.send.setOnClickListener {
            messagesListViewModel.sendMessage(userKey, args.userId, binding.sendMessage.text.toString())
        }

        return binding.root
    }

    private fun messagesListDataSet() {

        // Skips setup when the RecyclerView already has an adapter, so the adapter and its two
        // collectors are created only once per view.
        if (binding.recyclerView.adapter == null) {

            messagesListAdapter = MessagesListAdapter(userId)

            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(context).apply {
                    stackFromEnd = false
                    orientation = RecyclerView.VERTICAL
                    // With reverseLayout, position 0 is drawn at the bottom and later positions
                    // stack upward.
                    reverseLayout = true
                }
                adapter = messagesListAdapter
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest cancels an unfinished submitData when a newer PagingData
                    // arrives, so only the latest generation is shown.
                    messagesListViewModel.messagesListByQueryData.collectLatest { pagedList ->
                        messagesListAdapter.submitData(pagedList)
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    messagesListAdapter.loadStateFlow.collect {
                        // Both progress bars follow the source load states, while the refresh
                        // spinner follows the combined refresh state.
                        binding.prependProgress.visibility =
                                if (it.source.prepend is LoadState.Loading) VISIBLE else GONE
                        binding.appendProgress.visibility =
                                if (it.source.append is LoadState.Loading) VISIBLE else GONE
                        binding.swipeRefreshLayout.isRefreshing =
                                it.refresh is LoadState.Loading

                        // The empty view is shown only once loading finished with no items at all
                        if (it.source.refresh is LoadState.NotLoading &&
                            it.append.endOfPaginationReached &&
                            messagesListAdapter.itemCount < 1
                        ) {
                            // Example: the first load returns no items and signals that the end is
                            // reached, so the source refresh is NotLoading, endOfPaginationReached
                            // is true and itemCount is 0, and the empty view replaces the list.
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

    private fun sendMessageCollect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection restarts each time the view returns to STARTED, so every handled
                // result is cleared in the view model.
                messagesListViewModel.sendMessageResponseData.collect { event ->

                    println("SUBSCRIBE SUCCESS START ${event.status}")

                    when (event.status) {
                        Result.Status.ERROR -> {
                            binding.sendMessageProgress.visible(false)
                            showMessage(getString(R.string.messenger_send_message_error))
                            // Clearing the result keeps it from being handled again if the flow
                            // replays its last value when collection restarts.
                            messagesListViewModel.clearSendMessageResult()
                        }
                        Result.Status.LOADING -> {
                            binding.sendMessageProgress.visible(true)
                        }
                        Result.Status.SUCCESS -> {
                            // Only a true result counts as sent; any other outcome shows the
                            // message from the response, and showMessage skips a null one.
                            if (event.data?.result == true) {
                                binding.sendMessage.hideKeyboard()
                                binding.sendMessage.setText("")
                                // Reloads the pages so the sent message appears in the list.
                                messagesListAdapter.refresh()
                            } else {
                                showMessage(event.data?.message)
                            }
                            binding.sendMessageProgress.visible(false)
                            messagesListViewModel.clearSendMessageResult()
                        }
                        else -> {
                            binding.sendMessageProgress.visible(false)
                            messagesListViewModel.clearSendMessageResult()
                        }
                    }
                }
            }
        }
    }

    private fun setSwipeRefreshAdapter() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The load state collector sets isRefreshing back to false once the refresh stops
            // loading.
            binding.swipeRefreshLayout.isRefreshing = true
            messagesListAdapter.refresh()
        }
    }

    /**
     * A null message shows nothing; otherwise the snackbar is anchored to the composer so it does
     * not cover the input.
     */
    fun showMessage(msg: String?) {
        msg?.let {
            Snackbar.make(
                binding.root,
                msg,
                Snackbar.LENGTH_LONG
            ).setAction("OK!") {}
                .setAnchorView(binding.composer).show()
        }
    }

    override fun onStart() {
        super.onStart()

        (requireActivity() as AppCompatActivity).supportActionBar?.show()

    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Title and insets handling are set here and not in onCreateView, because onPause undoes the
     * insets part each time the fragment leaves the foreground.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.show()

        // The activity's mainView gets an InsetsWithKeyboardCallback built on the activity window
        // while this screen is resumed.
        ViewCompat.setOnApplyWindowInsetsListener(
            requireActivity().findViewById(R.id.mainView),
            InsetsWithKeyboardCallback(requireActivity().window, true)
        )

        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(otherUserFullname)
    }

    override fun onPause() {
        super.onPause()
        // Removing the listener keeps the callback from acting on the shared main view after this
        // fragment is no longer in the foreground.
        ViewCompat.setOnApplyWindowInsetsListener(requireActivity().findViewById(R.id.mainView), null)
    }

}
