/*
 * Plays the lessons of a video course and shows the current lesson's details, its author and a
 * comments entry above a list of all lessons. The fragment-scoped view model holds the loaded
 * course, the current lesson index, the playback position and the player, and this fragment
 * collects its flows while started. A successful load picks a starting lesson once. Each in-range
 * lesson index emitted after that rebuilds the header, prepares the player on that lesson's video
 * and refills the list. Subscribing to the author goes through the activity-scoped media view
 * model, and the player is released on stop and destroy with its position saved for the next
 * prepare.
 */
package com.brimevik.smotrofon.ui.courses.videocourseviewer

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.CourseWithLessons
import com.brimevik.smotrofon.data.models.Lesson
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.responses.UserCourseResponse
import com.brimevik.smotrofon.databinding.CourseVideoViewerBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.ui.lessons.comments.CommentsListFragment
import com.brimevik.smotrofon.ui.media.viewer.MediaViewModel
import com.brimevik.smotrofon.util.CircleTransform
import com.brimevik.smotrofon.util.humanizeLocalDateTime
import com.brimevik.smotrofon.util.humanizeViewsCount
import com.brimevik.smotrofon.util.visible
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class VideoCourseViewerFragment : Hilt_VideoCourseViewerFragment(), MenuProvider, OnClickListItemElement<Lesson> {
    lateinit var binding: CourseVideoViewerBinding
    /**
     * Scoped to this fragment, so the course, the current lesson, the position and the player
     * outlive view recreation.
     */
    private val lessonsListViewModel by viewModels<VideoCourseViewerViewModel>()
    /**
     * Shared with the activity. Only its subscription request and result flow are used here.
     */
    private val mediaViewModel: MediaViewModel by activityViewModels()
    private val args by navArgs<VideoCourseViewerFragmentArgs>()
    private lateinit var searchView: SearchView
    private var adapter: VideoCourseViewerAdapter? = null
    /**
     * Read from the activity's private preferences in onCreateView and sent with the course
     * request.
     */
    var key: String = ""

    /**
     * Either taken from the view model or newly built in preparePlayer. It is set to null again by
     * releasePlayer.
     */
    private var player: ExoPlayer? = null

    /**
     * Starts true, so the first lesson plays at once. After that it carries the last play state
     * from releasePlayer into the next preparePlayer.
     */
    private var playWhenReady = true
    private var currentItem = 0

    /**
     * Assigned only from a successful load. The current-lesson collector does nothing while it is
     * null.
     */
    internal var userCourseData: UserCourseResponse? = null
    private var courseWithLessonsData: CourseWithLessons? = null


    //    preferences
    internal var sharedPref: SharedPreferences? = null
    private var subscribedString: String = ""
    /**
     * Author ids parsed from the stored semicolon-separated string, e.g. "3;17;" gives [3, 17].
     * The empty piece after the trailing separator is filtered out.
     */
    internal var subscribedList: List<Int> = listOf()
    private var userKey: String = ""
    private var userId: Int = 0
    private var userIcon: String = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The collectors start before the load request, so the LOADING and SUCCESS states of that
        // request reach them.
        binding = CourseVideoViewerBinding.inflate(layoutInflater, container, false)
        key = activity?.getPreferences(Context.MODE_PRIVATE)?.getString("key", "") ?: ""
        userIcon = activity?.getPreferences(Context.MODE_PRIVATE)?.getString("user_icon", "") ?: ""

        // Runs before any setUI call, because setUI reads subscribedList and userKey.
        getSubscribedUsers()
        getUserCourseDataCollect()
        subscribeUserCollect()
        // A course the view model already loaded is reused when the view is rebuilt, and no second
        // request is made.
        if (lessonsListViewModel.userCourseData.value.status != Result.Status.SUCCESS) {
            getUserCourseData()
        }
        subscribeCurrentLessonCollect()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle and to RESUMED, so the search menu is removed with the view.
        requireActivity().addMenuProvider(
            this,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

    }

    private fun getUserCourseData() {
        // Requests the course given by the navigation argument id with the stored key. The result
        // arrives through getUserCourseDataCollect.
        lessonsListViewModel.getUserCourseData(args.id, key)
    }

    private fun getSubscribedUsers() {
        // If the activity is gone, every preference field keeps its default: an empty key, id 0
        // and no subscriptions.
        sharedPref = activity?.getPreferences(Context.MODE_PRIVATE)
        if (sharedPref != null) {
            userKey = sharedPref?.getString("key", "").toString()
            userId = sharedPref?.getInt("user_id", 0)!!
            userIcon = sharedPref?.getString("user_icon", "").toString()
            subscribedString = sharedPref?.getString("subscribed_str", "").toString()
            subscribedList = subscribedString.split(";").filter { it.isNotEmpty() }.map { it.toInt() }
        }
    }

    private fun getUserCourseDataCollect() {
        // Collection runs only while the view is at least STARTED and restarts from the flow's
        // current value each time it is started again.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                lessonsListViewModel.userCourseData
                    .collect { it ->
                        when (it.status) {
                            Result.Status.SUCCESS -> {
                                if (it.data != null) {
                                    // Stored before setCurrentLesson, so the current-lesson
                                    // collector finds the data when the index changes.
                                    userCourseData = it.data
                                    // A currentLesson of -1 means nothing is chosen yet, so the
                                    // first load starts at the lesson tapped in the course's list,
                                    // else at lesson 0. A selection kept by the view model
                                    // survives view recreation untouched.
                                    if (lessonsListViewModel.currentLesson.value == -1) {
                                        // The index comes from the saved state of the previous
                                        // back stack entry under "changedPosition", with 0 when
                                        // that value is absent.
                                        setCurrentLesson(
                                            findNavController().previousBackStackEntry?.savedStateHandle
                                                ?.get<Int>("changedPosition") ?: 0
                                        )
                                    }
                                }
                                // The spinner is hidden on success even if the data is null.
                                binding.prependProgress.visible(false)
                            }
                            Result.Status.ERROR -> {
                                binding.prependProgress.visible(false)
                            }
                            Result.Status.LOADING -> {
                                binding.prependProgress.visible(true)
                            }
                            else -> binding.prependProgress.visible(false)
                        }
                    }
            }
        }

    }

    private fun subscribeUserCollect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mediaViewModel.subscribeUserResponseData
                    .collect {
                        println("SUBSCRIBE SUCCESS START ${it.status}")
                        when (it.status) {
                            Result.Status.SUCCESS -> {
                                // Only a response with result true changes anything. Its
                                // subscribed flag then chooses both the button label and the
                                // message.
                                if (it.data?.result == true) {
                                    println("SUBSCRIBE SUCCESS ${it.data}")
                                    if (it.data.subscribed) {
                                        binding.userSubscribe.text =
                                            getString(R.string.subscribed_title)
                                        showMessage(getString(R.string.subscribe_user_success))
                                    } else {
                                        binding.userSubscribe.text =
                                            getString(R.string.subscribe_title)
                                        showMessage(getString(R.string.unsubscribe_user_success))
                                    }
                                    // Saves the server's full subscription string, so later
                                    // screens and launches read the updated list.
                                    sharedPref?.edit()
                                        ?.putString("subscribed_str", it.data.subscribed_str)
                                        ?.apply()
                                    // The in-memory list is reparsed the same way as at startup,
                                    // so the next setUI shows the right label.
                                    subscribedList = it.data.subscribed_str.split(";")
                                        .filter { it.isNotEmpty() }.map { it.toInt() }
                                } else {
                                    showMessage(getString(R.string.subscribe_user_error))
                                }
                                binding.prependProgress.visible(false)
                                delay(100)
                                // The handled response is cleared in the view model after a short
                                // pause, as the error and other branches also do right away.
                                mediaViewModel.clearSubscribeUserResponseData()
                            }
                            Result.Status.ERROR -> {
                                binding.prependProgress.visible(false)
                                showMessage(getString(R.string.subscribe_user_error))
                                mediaViewModel.clearSubscribeUserResponseData()
                            }
                            Result.Status.LOADING -> {
                                binding.prependProgress.visible(true)
                            }
                            else -> {
                                binding.prependProgress.visible(false)
                                mediaViewModel.clearSubscribeUserResponseData()
                            }
                        }
                    }
            }
        }
    }

    private fun subscribeCurrentLessonCollect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each new index shows a lesson only once the course is loaded. The index is
                // checked against the lesson count, e.g. 5 lessons accept indexes up to 4.
                lessonsListViewModel.currentLesson
                    .collect { it ->
                        userCourseData?.let { data ->
                            if (data.course.lessons.size > it) {
                                // All three steps read currentLesson.value again instead of the
                                // collected index. setUI and preparePlayer then use the same
                                // lesson.
                                setUI()
                                preparePlayer()
                                setUIOnDataReceived(data.course.lessons)
                            }
                        }
                    }
            }
        }
    }

    internal fun setCurrentLesson(lesson: Int) {
        lessonsListViewModel.setCurrentLesson(lesson)
    }

    internal fun setUIOnDataReceived(data: List<Lesson>) {
        // A new adapter is built on every lesson change. The fragment is its click listener, so
        // list taps reach clickOnListItemElement.
        adapter = VideoCourseViewerAdapter(this@VideoCourseViewerFragment)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter?.setLessons(data)
        binding.recyclerView.visible(true)
    }

    override fun clickOnListItemElement(element: Lesson, type: Int, position: Int) {
        // A newly picked lesson starts from its beginning.
        lessonsListViewModel.currentPosition = 0
        // Resets the position first, so the preparePlayer call set off by this index change seeks
        // to 0.
        setCurrentLesson(position)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.lessons_menu, menu)
        val searchItem = menu.findItem(R.id.search)
        searchView = searchItem.actionView as SearchView
        // Lets the expanded search field take the full toolbar width.
        searchView.maxWidth = Int.MAX_VALUE
        searchView.queryHint = getString(R.string.query_hint_lesson_search)
        // When the menu is rebuilt, a non-empty query kept in the view model is put back and
        // submitted. Focus is cleared and the search item is opened expanded.
        if (lessonsListViewModel.searchString?.isNotEmpty() == true) {
            searchView.setQuery(lessonsListViewModel.searchString, true)
            searchView.clearFocus()
            println("LESSONS ON CREATE MENU")
            searchItem.expandActionView()
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning false leaves menu item handling to other providers.
        return false
    }

    /**
     * Fills the header from the lesson at the current index and the author block from the course.
     * Each click listener reads the current index only when it is clicked.
     */
    internal fun setUI() {
        userCourseData?.let {
            binding.title.text =
                it.course.lessons[lessonsListViewModel.currentLesson.value].title
            binding.videoDescription.text =
                it.course.lessons[lessonsListViewModel.currentLesson.value].text
            // The author's avatar is loaded from its URL and cropped to a circle.
            Picasso.get().load(it.course.userIconUrl)
                .transform(CircleTransform())
                .into(binding.userIcon)
            binding.userFullName.text = it.course.userFullName
            binding.userInfo.text = getString(
                R.string.subscribers_count,
                it.course.userSubscribersCount
            )
            // Combines the humanized view count and the humanized date added into the line under
            // the title.
            val description = resources.getString(
                R.string.videoviewer_video_description,
                humanizeViewsCount(it.course.showTimes),
                humanizeLocalDateTime(
                    it.course.dateAdded,
                    requireContext()
                )
            )
            binding.videoDescription.text = description
            // Tapping the title block opens a bottom sheet with the full text of the current
            // lesson.
            binding.titleBlock.setOnClickListener {
                showPromoBottomSheet()
            }
            // The label depends on whether the course author's id is in the saved subscription
            // list.
            if (subscribedList.contains(it.course.user)) {
                binding.userSubscribe.text = getString(R.string.subscribed_title)
            } else {
                binding.userSubscribe.text = getString(R.string.subscribe_title)
            }
            // Sends the user key and the author id. The outcome comes back through
            // subscribeUserCollect.
            binding.userSubscribe.setOnClickListener { _ ->
                mediaViewModel.subscribeUser(userKey, it.course.user)
            }
            // The signed-in user's own avatar is loaded only when one is stored.
            if (userIcon != "") {
                Picasso.get().load(userIcon)
                    .transform(CircleTransform())
                    .into(binding.commentsUserIcon)
            }
            // Produces the comments label with the lesson's count in brackets, e.g. the title
            // followed by " (12)".
            binding.addCommentTextLabel.text = StringBuffer()
                .append(getString(R.string.comments_add_comment_title))
                .append(" (")
                .append(it.course.lessons[lessonsListViewModel.currentLesson.value].commentsCount)
                .append(")")
                .toString()
            // Opens the comments sheet for the lesson model of the course app, keyed by the id of
            // the lesson that is current at click time.
            binding.commentsBlock.setOnClickListener { _ ->
                val commentsListFragment = CommentsListFragment()
                val bundle = Bundle()
                bundle.putString("current_app_label", "course")
                bundle.putString("current_model", "lesson")
                bundle.putInt(
                    "current_object_id",
                    it.course.lessons[lessonsListViewModel.currentLesson.value].id
                )
                commentsListFragment.arguments = bundle
                commentsListFragment.show(
                    requireActivity().supportFragmentManager,
                    commentsListFragment.tag
                )
            }

        }
    }

    private fun showPromoBottomSheet() {
        val sBottomSheetDialog = BottomSheetDialog(requireContext())
        val mBottomSheetBehavior = sBottomSheetDialog.behavior
        sBottomSheetDialog.setContentView(R.layout.bottom_sheet_description)
        val clear = sBottomSheetDialog.findViewById<ImageButton>(R.id.icon_clear_down)
        val text = sBottomSheetDialog.findViewById<TextView>(R.id.text)
        // Shows an empty text when the course or the lesson is not available.
        text?.text = userCourseData?.course?.lessons?.get(lessonsListViewModel.currentLesson.value)?.text ?: ""
        mBottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet down to hidden dismisses the whole dialog.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    sBottomSheetDialog.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Turns the close icon with the slide, e.g. offset 1 gives 180 degrees and offset
                // 0 gives 0.
                clear?.rotation = slideOffset * 180
            }
        })
        clear?.setOnClickListener {
            // Hides the sheet through its behavior before dismissing the dialog.
            if (mBottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            sBottomSheetDialog.dismiss()
        }
        sBottomSheetDialog.show()
    }


    internal fun preparePlayer() {
        // Reuses a player still held by the view model. Otherwise it builds one whose seek back
        // and seek forward steps are both 5000 ms.
        if  (lessonsListViewModel.getPlayer() != null) {
            player = lessonsListViewModel.getPlayer()
        } else {
            player = ExoPlayer.Builder(requireContext()).setSeekBackIncrementMs(5000).setSeekForwardIncrementMs(5000).build()
        }
        // The media item comes from the view model's loaded data. It seeks to the saved position:
        // 0 after a list tap, or where the last release stopped.
        lessonsListViewModel.userCourseData.value.data?.let {
            val mediaItem: MediaItem =
                MediaItem.fromUri(it.course.lessons[lessonsListViewModel.currentLesson.value].videoLessonUrl)
            player!!.setMediaItem(mediaItem)
            player!!.seekTo(lessonsListViewModel.currentPosition)
            player!!.playWhenReady = playWhenReady
        }
        // Called even when no course data exists, so the player is prepared in either case.
        player!!.prepare()
        lessonsListViewModel.setIsPlaying(playWhenReady)
        // Kept in the view model, so the next preparePlayer on a lesson change reuses this
        // instance instead of building another one.
        lessonsListViewModel.setPlayer(player!!)
        val imageView = ImageView(requireContext())
        imageView.layoutParams = ViewGroup.LayoutParams(640, 360)
        binding.player.player = player
        // The screen stays on while a player exists. releasePlayer clears this flag.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    /**
     * Saves the position and play state before releasing the player. For example, stopping at 42 s
     * stores 42000, and the next preparePlayer seeks there.
     */
    private fun releasePlayer() {
        player?.let {
            lessonsListViewModel.currentPosition = it.currentPosition
            currentItem = it.currentMediaItemIndex
            playWhenReady = it.playWhenReady
            it.release()
            player = null

        }
        // The view model's player is cleared even when this fragment held none, so a later prepare
        // never reuses a released instance.
        lessonsListViewModel.setPlayer(null)
        lessonsListViewModel.setIsPlaying(false)
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    internal fun showMessage(msg: String) {
        Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
            .setAction("Ok") { }
            .show()
    }

    override fun onStart() {
        // The action bar stays hidden while this screen is shown and comes back in onStop.
        super.onStart()
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onStop() {
        super.onStop()
        // The player is released whenever the fragment stops. A new one is prepared only on the
        // next current-lesson emission.
        releasePlayer()
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs again on destroy. Here the player is normally already null, so only the view model
        // reset and the flag clearing take effect.
        releasePlayer()
    }
}
