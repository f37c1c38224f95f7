/*
 * Runs the media feed screen and wires its views to MediaListViewModel. The view model's query,
 * which holds the text and the video or audio type, drives three flows, and each is collected
 * while the view is started: the paged list for MediaListAdapter, the recommended strip, and
 * search suggestions. User actions only update that query or ask for reloads. A tap on any item
 * selects it in the activity-scoped MediaViewModel and opens the viewer dialog.
 */
package com.brimevik.smotrofon.ui.media.list

import android.Manifest
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.other.ResultOld
import com.brimevik.smotrofon.databinding.MediaListBinding
import com.brimevik.smotrofon.ui.media.viewer.MediaViewModel
import com.brimevik.smotrofon.ui.media.viewer.MediaViewerFragment
import com.brimevik.smotrofon.ui.shorts.capture.PermissionsFragment
import com.brimevik.smotrofon.util.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The media feed: a paged list of videos or audio (video/audio switch), the recommended strip
 * above it, search with suggestions, and the ways to trends and to recording a short.
 */
@AndroidEntryPoint
class MediaListFragment : Hilt_MediaListFragment(), OnClickMediaListElement {

    /**
     * Feed state is scoped to this fragment; the selected media lives on the activity, so the
     * viewer dialog can share it.
     */
    private val viewModel: MediaListViewModel by viewModels()
    private val mediaViewModel: MediaViewModel by activityViewModels()

    /**
     * Public so that MediaListLoadStateCollector can reach the views and the adapter.
     */
    lateinit var binding: MediaListBinding
    lateinit var mediaListAdapter: MediaListAdapter
    private lateinit var recommendedAdapter: RecommendedMediaListRecyclerAdapter
    private var suggestionsAdapter: ArrayAdapter<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched in onCreate rather than onCreateView, so coming back from the back stack with a
        // new view does not fetch again; the result stays in the view model's state flow.
        viewModel.getRecommendedMediaList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MediaListBinding.inflate(inflater, container, false)

        // A new adapter for each view; the paged flow is cached in the view model, so the new
        // adapter gets the loaded pages again without a new request.
        mediaListAdapter = MediaListAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mediaListAdapter

        // Starts empty and is filled by collectRecommendedMediaList.
        recommendedAdapter = RecommendedMediaListRecyclerAdapter(emptyList(), this)
        binding.recommendedMediaList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recommendedMediaList.adapter = recommendedAdapter

        suggestionsAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, mutableListOf())
        binding.suggestions.adapter = suggestionsAdapter
        binding.suggestions.visible(false)
        binding.loadingSuggestions.visible(false)
        // The search field is restored from the view model, so a query survives view recreation
        // and the field stays open only when the query is not empty.
        binding.search.visible(viewModel.queryData.value.query.isNotEmpty())
        binding.search.setQuery(viewModel.queryData.value.query, false)

        setListeners()
        // The buttons are set from the stored type rather than a default, for the same reason.
        setTypeButtons(viewModel.queryData.value.type)
        collectMediaList()
        collectRecommendedMediaList()
        collectSuggestions()
        return binding.root
    }

    /**
     * Set again on every resume, so the title comes back after any screen that changed the shared
     * action bar.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.bottom_nav_media)
    }

    private fun setListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads the paged feed from its first page and also fetches the
            // recommended strip again.
            mediaListAdapter.refresh()
            viewModel.getRecommendedMediaList()
        }
        binding.videoButton.setOnClickListener { changeType(1) }
        binding.audioButton.setOnClickListener { changeType(2) }
        binding.mediaTrendsButton.setOnClickListener {
            findNavController().navigate(MediaListFragmentDirections.actionMediaToMediaTrendsScreen())
        }
        binding.addShorts.setOnClickListener {
            // The capture screen needs the camera and the microphone; without them the permissions
            // screen asks first.
            if (PermissionsFragment.hasPermissions(requireContext())) {
                findNavController().navigate(MediaListFragmentDirections.actionMediaToCaptureVideo())
            } else {
                findNavController().navigate(MediaListFragmentDirections.actionMediaToPermissionsScreen())
            }
        }
        binding.searchButton.setOnClickListener {
            binding.search.visible(true)
            // Expands the field and gives it focus; focus is what lets onQueryTextChange fetch
            // suggestions.
            binding.search.isIconified = false
            binding.search.requestFocus()
        }
        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                binding.suggestions.visible(false)
                viewModel.clearSuggestions()
                // A null query counts as empty, which brings back the full feed.
                viewModel.setQuery(query ?: "")
                binding.search.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText.isNullOrEmpty()) {
                    binding.suggestions.visible(false)
                    viewModel.clearSuggestions()
                    // Clearing the field brings back the whole feed.
                    if (viewModel.queryData.value.query.isNotEmpty()) viewModel.setQuery("")
                } else if (binding.search.hasFocus()) {
                    viewModel.fetchSuggestions(newText)
                }
                return true
            }
        })
        binding.search.setOnCloseListener {
            binding.search.visible(false)
            binding.suggestions.visible(false)
            // Clearing the query restores the feed; returning false lets the SearchView run its
            // own close handling too.
            viewModel.setQuery("")
            false
        }
        // Picking a suggestion puts it in the field and submits it, which runs onQueryTextSubmit.
        binding.suggestions.setOnItemClickListener { _, _, position, _ ->
            suggestionsAdapter?.getItem(position)?.let { binding.search.setQuery(it, true) }
        }
    }

    private fun changeType(type: Int) {
        // Tapping the type already shown does nothing, so no new pager is built and nothing is
        // fetched again.
        if (viewModel.queryData.value.type == type) return
        setTypeButtons(type)
        viewModel.setType(type)
        // Recommendations depend on the type, so they are fetched again; the paged list follows
        // the query state by itself.
        viewModel.getRecommendedMediaList()
    }

    private fun setTypeButtons(type: Int) {
        binding.videoButton.isSelected = type == 1
        binding.audioButton.isSelected = type == 2
        // The selected state and bold text mark the active type; any value other than 1 or 2
        // leaves both buttons plain.
        binding.videoButton.setTypeface(null, if (type == 1) Typeface.BOLD else Typeface.NORMAL)
        binding.audioButton.setTypeface(null, if (type == 2) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun collectMediaList() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // submitData suspends for as long as a generation of data is live, so the
                // load-state collector needs its own child coroutine to run beside it.
                launch {
                    viewModel.mediaListByQueryData.collect { mediaListAdapter.submitData(it) }
                }
                launch { collectLoadStates() }
            }
        }
    }

    private fun collectRecommendedMediaList() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.recommendedMediaListData.collect {
                    when (it.status) {
                        Result.Status.SUCCESS -> {
                            // A success without data fills the strip with nothing and hides it.
                            val elements = it.data?.elements ?: emptyList()
                            recommendedAdapter.elements = elements
                            recommendedAdapter.notifyDataSetChanged()
                            binding.recommendedMediaList.visible(elements.isNotEmpty())
                        }
                        // An error hides the strip and keeps its old items; any other status
                        // changes nothing.
                        Result.Status.ERROR -> binding.recommendedMediaList.visible(false)
                        else -> {}
                    }
                }
            }
        }
    }

    private fun collectSuggestions() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.suggestionsData.collect {
                    // The spinner shows only while suggestions are loading; null, which means
                    // cleared, also hides it.
                    binding.loadingSuggestions.visible(it?.status == ResultOld.Status.LOADING)
                    if (it?.status == ResultOld.Status.SUCCESS) {
                        // Only titles are listed, so a picked title becomes the new search text.
                        val titles = it.data?.elements?.map { suggestion -> suggestion.title } ?: emptyList()
                        suggestionsAdapter?.clear()
                        suggestionsAdapter?.addAll(titles)
                        binding.suggestions.visible(titles.isNotEmpty())
                    } else if (it == null) {
                        binding.suggestions.visible(false)
                    }
                }
            }
        }
    }

    override fun clickOnMediaListElement(media: Media, type: Int) {
        // The selection is put on the activity-scoped view model before the dialog is shown, so it
        // is already set when the viewer starts.
        mediaViewModel.select(media, viewModel.queryData.value.type)
        mediaViewModel.setRelatedVideoListEmpty()
        mediaViewModel.setCurrentGraph("media")

        // The viewer is a dialog on the activity's fragment manager, not a child of this fragment.
        val newDialogFragment = MediaViewerFragment()
        // The tag is read before the dialog is added, so it is still null here.
        newDialogFragment.show(requireActivity().supportFragmentManager, newDialogFragment.tag)
    }

    companion object {
        val CAPTURE_PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }
}
