/*
 * Shows trending media in four horizontal lists (day, week, month and year) and opens a viewer
 * dialog when an item is tapped. onCreate asks the fragment-scoped trends view model to fetch
 * data. onCreateView reads the stored user key and ID, builds the four adapters with empty lists,
 * and only then starts collecting the view model's result flow. Each SUCCESS result fills the
 * periods that came back non-empty and reveals their titles, and every status sets the progress
 * bar. The activity-scoped media view model carries the tapped item over to the viewer dialog.
 */
package com.brimevik.smotrofon.ui.media.trends

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.databinding.MediaTrendsListBinding
import com.brimevik.smotrofon.ui.media.list.OnClickMediaListElement
import com.brimevik.smotrofon.ui.media.viewer.MediaViewModel
import com.brimevik.smotrofon.ui.media.viewer.MediaViewerFragment
import com.brimevik.smotrofon.util.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects into this fragment, and the fragment also acts as the click listener passed to
 * every adapter.
 */
@AndroidEntryPoint
class MediaTrendsFragment : Hilt_MediaTrendsFragment(), OnClickMediaListElement {

    // Get Shared prefs
    private var sharedPref: SharedPreferences? = null

    /**
     * This view model is scoped to the activity, so the viewer dialog shown from here reads the
     * same instance that clickOnMediaListElement writes to.
     */
    private val mediaViewModel: MediaViewModel by activityViewModels()
    /**
     * This view model is scoped to this fragment, so it and its flow outlive a destroyed view
     * while the fragment itself is kept.
     */
    private val viewModel: MediaTrendsViewModel by viewModels()

    private lateinit var dayRecyclerView: RecyclerView
    /**
     * The adapters are assigned only in setMediaTrendsAdapters, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dayAdapter: MediaTrendsRecyclerAdapter
    private lateinit var weekRecyclerView: RecyclerView
    lateinit var weekAdapter: MediaTrendsRecyclerAdapter
    private lateinit var monthRecyclerView: RecyclerView
    lateinit var monthAdapter: MediaTrendsRecyclerAdapter
    private lateinit var yearRecyclerView: RecyclerView
    lateinit var yearAdapter: MediaTrendsRecyclerAdapter

    /**
     * These defaults of an empty key and 0 remain when the activity is missing and no preferences
     * are read.
     */
    private var userKey: String = ""
    private var userId: Int = 0

    private lateinit var binding: MediaTrendsListBinding

    lateinit var list: ArrayList<String>

    /**
     * The fetch runs here rather than in onCreateView, so recreating only the view, for example on
     * return from the back stack, does not request the data again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get media trends data
        viewModel.getMediaTrendsData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Binding with current layout
        binding = MediaTrendsListBinding.inflate(layoutInflater, container, false)

        // Get Shared prefs
        sharedPref = activity?.getPreferences(Context.MODE_PRIVATE)

        // activity can be null, which leaves sharedPref null and skips this block.
        sharedPref?.let {
            // Get user token
            userKey = "${it.getString("key", "")}"
            // Get user ID
            userId = it.getInt("user_id", 0)
        }

        // The adapters must exist before collection starts, because the collector writes straight
        // into them.
        setMediaTrendsAdapters()

        // Collect media trends data
        collectMediaTrendsData()

        return binding.root
    }

    /**
     * All four lists get identical setup: an adapter starting empty, this fragment as the click
     * listener, a horizontal linear layout and the default item animator.
     */
    private fun setMediaTrendsAdapters() {
        // Initialize day recycler view
        dayRecyclerView = binding.dayMediaTrendsList
        // requireContext is valid here because this runs from onCreateView, after the fragment is
        // attached.
        dayAdapter = MediaTrendsRecyclerAdapter(emptyList(), this, requireContext())
        dayRecyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        dayRecyclerView.itemAnimator = DefaultItemAnimator()
        dayRecyclerView.adapter = dayAdapter

        // Initialize week recycler view
        weekRecyclerView = binding.weekMediaTrendsList
        weekAdapter = MediaTrendsRecyclerAdapter(emptyList(), this, requireContext())
        weekRecyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        weekRecyclerView.itemAnimator = DefaultItemAnimator()
        weekRecyclerView.adapter = weekAdapter

        // Initialize month recycler view
        monthRecyclerView = binding.monthMediaTrendsList
        monthAdapter = MediaTrendsRecyclerAdapter(emptyList(), this, requireContext())
        monthRecyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        monthRecyclerView.itemAnimator = DefaultItemAnimator()
        monthRecyclerView.adapter = monthAdapter

        // Initialize year recycler view
        yearRecyclerView = binding.yearMediaTrendsList
        yearAdapter = MediaTrendsRecyclerAdapter(emptyList(), this, requireContext())
        yearRecyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        yearRecyclerView.itemAnimator = DefaultItemAnimator()
        yearRecyclerView.adapter = yearAdapter
    }

    private fun collectMediaTrendsData() {
        // The view lifecycle scope is cancelled when the view is destroyed, so no collector keeps
        // writing into a binding that has been replaced.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // drops below STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getMediaTrendsResponseData.collect {
                    // Every status sets the progress bar. Only SUCCESS touches the lists.
                    when (it.status) {
                        Result.Status.SUCCESS -> {
                            // Day trend's elements list
                            if (it.data != null && it.data.day_elements.isNotEmpty()) {
                                // The element count is printed to standard output.
                                println("DAY: ${it.data.day_elements.size}")
                                binding.trendsDayTitle.visible(true)
                                dayAdapter.elements = it.data.day_elements
                                // Assigning elements replaces the whole list, so the full refresh is needed.
                                dayAdapter.notifyDataSetChanged()
                            }

                            // Week trend's elements list
                            if (it.data != null && it.data.week_elements.isNotEmpty()) {
                                // If a period's list is empty or data is null, that period is
                                // skipped and keeps its earlier items and title visibility. For
                                // example, when week_elements has 0 items, the week row is left as
                                // it was.
                                println("WEEK: ${it.data.week_elements.size}")
                                binding.trendsWeekTitle.visible(true)
                                weekAdapter.elements = it.data.week_elements
                                weekAdapter.notifyDataSetChanged()
                            }

                            // Month trend's elements list
                            if (it.data != null && it.data.month_elements.isNotEmpty()) {
                                println("MONTH: ${it.data.month_elements.size}")
                                binding.trendsMonthTitle.visible(true)
                                monthAdapter.elements = it.data.month_elements
                                monthAdapter.notifyDataSetChanged()
                            }

                            // Year trend's elements list
                            if (it.data != null && it.data.year_elements.isNotEmpty()) {
                                println("YEAR: ${it.data.year_elements.size}")
                                binding.trendsYearTitle.visible(true)
                                yearAdapter.elements = it.data.year_elements
                                yearAdapter.notifyDataSetChanged()
                            }

                            // Stop progress bar
                            binding.prependProgress.visible(false)
                        }

                        // An error only hides the progress bar, and no message is shown.
                        Result.Status.ERROR -> {
                            // Stop progress bar
                            binding.prependProgress.visible(false)
                        }

                        Result.Status.LOADING -> {
                            // Start progress bar
                            binding.prependProgress.visible(true)
                        }

                        Result.Status.READY -> {
                            // Stop progress bar
                            binding.prependProgress.visible(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Show snakbar message
     *
     * @param msg - text of message
     */
    private fun showMessage(msg: String?){
        // A null message shows nothing. Otherwise a long snackbar appears with an OK action that
        // does nothing beyond dismissing it.
        msg?.let {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                    .setAction("OK!"){}.show()
        }
    }

    /**
     * Show snakbar message with error
     *
     * @param msg - text of error
     */
    private fun showError(msg: String){
        // LENGTH_INDEFINITE keeps the snackbar on screen until the DISMISS action is tapped or the
        // snackbar is replaced.
        Snackbar.make(binding.root, msg, Snackbar.LENGTH_INDEFINITE)
                .setAction("DISMISS"){}.show()
    }

    /**
     * The type argument is not used, and every tap selects the media with the fixed value 1.
     */
    override fun clickOnMediaListElement(media: Media, type: Int) {
        // Update opening media
        mediaViewModel.select(media, 1)
        // The related list is cleared and the graph is set to "media" before the viewer opens, so
        // the viewer does not start with the state left by an earlier selection.
        mediaViewModel.setRelatedVideoListEmpty()
        mediaViewModel.setCurrentGraph("media")

        // Open new dialog fragment
        val newDialogFragment = MediaViewerFragment()
        // The dialog goes on the activity's fragment manager rather than this fragment's child
        // manager. The tag of an unadded fragment is null, so no tag is set.
        newDialogFragment.show(requireActivity().supportFragmentManager, newDialogFragment.tag)
    }
}
