/*
 * Shows a paged list of audio fetched with a key read from the activity's preferences, and runs
 * the remove and edit actions of its rows. onCreateView stores the key in the view model before it
 * builds the query, and it keeps one adapter across view recreations. It also reopens the remove
 * dialog when the view model says one was open. onViewCreated starts three collectors that run
 * only while the view is STARTED: one feeds pages to the adapter, one maps load states to the
 * spinners and the empty view, and one reacts to the outcome of a removal.
 */
package com.brimevik.smotrofon.ui.user.audio.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.brimevik.smotrofon.data.models.Audio
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.databinding.ProfileAudioListBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.ui.user.audio.edit.EditAudioViewModel
import com.brimevik.smotrofon.util.visible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The owner's audio: rows open nothing, the row buttons remove (after a dialog) or edit.
 */
@AndroidEntryPoint
class ProfileAudioListFragment : Hilt_ProfileAudioListFragment(), OnClickListItemElement<Audio> {

    private lateinit var binding: ProfileAudioListBinding
    /**
     * Scoped to the fragment, so the query, the dialog flags and the cached pages survive
     * configuration changes and view recreation.
     */
    internal val viewModel: ProfileAudioListViewModel by viewModels()
    /**
     * Scoped to the activity, so the edit screen it navigates to sees the same instance.
     */
    private val editAudioViewModel: EditAudioViewModel by activityViewModels()
    /**
     * Held by the fragment rather than by the view, so it outlives onDestroyView and keeps its
     * pages while another screen is on top.
     */
    private var listAdapter: ProfileAudioListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileAudioListBinding.inflate(layoutInflater, container, false)

        val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE)
        // The key must be set before setQuery, because setQuery copies it into the new query. A
        // missing activity or preference yields an empty string.
        viewModel.key = sharedPref?.getString("key", "") ?: ""
        // Uses the default search text; this screen never passes any other.
        viewModel.setQuery()

        // A kept adapter means the view comes back from the add or edit screen: reload the list.
        if (listAdapter == null) listAdapter = ProfileAudioListAdapter(this) else listAdapter?.refresh()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = listAdapter
        binding.swipeRefreshLayout.setOnRefreshListener { listAdapter?.refresh() }

        binding.addAudio.setOnClickListener {
            findNavController().navigate(ProfileAudioListFragmentDirections.actionAudioListToAddAudio())
        }

        // The view model outlives rotation, so a dialog that was open before the view was rebuilt
        // is shown again for the same audio.
        if (viewModel.isRemoveDialogShown) {
            viewModel.currentElement?.let { showRemoveDialog(it) }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a submitData call that is still running when newer
                // PagingData arrives, for example after setQuery emits a new query.
                viewModel.audioListData.collectLatest { data ->
                    listAdapter?.submitData(data)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The prepend and append spinners follow the source states, while the
                // pull-to-refresh indicator follows the combined refresh state.
                listAdapter?.loadStateFlow?.collect { states ->
                    binding.prependProgress.isVisible = states.source.prepend is LoadState.Loading
                    binding.appendProgress.isVisible = states.source.append is LoadState.Loading
                    binding.swipeRefreshLayout.isRefreshing = states.refresh is LoadState.Loading
                    // The list counts as empty only when the source has finished refreshing,
                    // paging has reached its end and the adapter holds no rows. A refresh that
                    // returns zero items shows the empty view, while a refresh still in progress
                    // keeps the list visible.
                    val empty = states.source.refresh is LoadState.NotLoading &&
                            states.append.endOfPaginationReached && (listAdapter?.itemCount ?: 0) < 1
                    binding.recyclerView.visible(!empty)
                    binding.emptyView.visible(empty)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.removeAudioResult.collect { result ->
                    when (result.status) {
                        // The prepend progress bar also serves as the busy indicator while a
                        // removal runs.
                        Result.Status.LOADING -> binding.prependProgress.visible(true)
                        Result.Status.SUCCESS -> {
                            // A SUCCESS status with a missing body or a false result flag is
                            // reported as a failure.
                            if (result.data?.result == true) {
                                showMessage(getString(R.string.remove_course_success))
                                // Reloads from the server so the removed row disappears.
                                listAdapter?.refresh()
                            } else {
                                showMessage(getString(R.string.remove_course_error))
                            }
                            binding.prependProgress.visible(false)
                            // Resetting to ready keeps the StateFlow from replaying this result
                            // when collection restarts as the view returns to STARTED.
                            viewModel.clearRemoveAudioResult()
                        }
                        Result.Status.ERROR -> {
                            showMessage(getString(R.string.remove_course_error))
                            binding.prependProgress.visible(false)
                            viewModel.clearRemoveAudioResult()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * type is the button code sent by the adapter. Code 0, a plain row tap, matches neither branch
     * and does nothing.
     */
    override fun clickOnListItemElement(element: Audio, type: Int, position: Int) {
        when (type) {
            REMOVE -> showRemoveDialog(element)
            EDIT -> {
                // The edit screen shares the activity-scoped view model and reads the audio from it.
                editAudioViewModel.currentAudioItem = element
                findNavController().navigate(
                    ProfileAudioListFragmentDirections.actionAudioListToAudioEdit(element.id))
            }
        }
    }

    private fun showRemoveDialog(element: Audio) {
        // The flags live in the view model so that onCreateView can rebuild the dialog after the
        // view is recreated.
        viewModel.isRemoveDialogShown = true
        viewModel.currentElement = element
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.dialog_remove_course_title))
            .setMessage(element.title)
            .setNegativeButton(getString(R.string.dialog_remove_negative_button_title)) { _, _ -> }
            .setPositiveButton(getString(R.string.dialog_remove_positive_button_title)) { _, _ ->
                viewModel.removeAudioData(element)
            }
            .setOnDismissListener {
                // Runs when the dialog closes after either button or a cancel, and clears the
                // state that would reopen it.
                viewModel.isRemoveDialogShown = false
                viewModel.currentElement = null
            }
            .show()
    }

    private fun showMessage(msg: String) {
        // The snackbar's action only closes it.
        Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG).setAction("OK!") {}.show()
    }

    companion object {
        /**
         * Button codes that the adapter passes as the type argument; 0 stands for a tap on the row
         * itself.
         */
        const val REMOVE = 1
        const val EDIT = 2
    }
}
