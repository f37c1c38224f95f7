/*
 * A viewer dialog for one media at a time, driven by selectedMedia in the activity's
 * MediaViewModel. Each new selection fills the header, likes, author and comment entry, loads the
 * URL into a single reused ExoPlayer, and refreshes the related list. Taps on that list select
 * again through the same ViewModel. The login key, user icon and subscribed ids come from the
 * activity's preferences before any of that runs. All collectors are tied to the view's lifecycle,
 * and onDestroyView releases the player and clears the shown media, so a recreated view starts
 * fresh.
 */
package com.brimevik.smotrofon.ui.media.viewer

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.databinding.VideoViewerBinding
import com.brimevik.smotrofon.ui.channels.content.UserContentViewModel
import com.brimevik.smotrofon.ui.lessons.comments.CommentsListFragment
import com.brimevik.smotrofon.ui.lessons.comments.CommentsListViewModel
import com.brimevik.smotrofon.ui.like.LikesViewModel
import com.brimevik.smotrofon.ui.media.list.MediaListFragmentDirections
import com.brimevik.smotrofon.ui.media.list.OnClickMediaListElement
import com.brimevik.smotrofon.ui.media.list.RecommendedMediaListRecyclerAdapter
import com.brimevik.smotrofon.util.CircleTransform
import com.brimevik.smotrofon.util.humanizeLocalDateTime
import com.brimevik.smotrofon.util.humanizeViewsCount
import com.brimevik.smotrofon.util.visible
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Plays the media selected in the activity's MediaViewModel, with its likes, comments, author
 * and related media. Shown as a dialog on the activity's fragment manager.
 */
@AndroidEntryPoint
class MediaViewerFragment : Hilt_MediaViewerFragment(), OnClickMediaListElement {

    val mediaViewModel: MediaViewModel by activityViewModels()
    /**
     * Scoped to this dialog, unlike the two activity-scoped ViewModels, so its state ends with the
     * dialog.
     */
    val likeViewModel: LikesViewModel by viewModels()
    /**
     * Activity-scoped: the comments dialog writes the dismiss flag into the same instance.
     */
    val commentsListViewModel: CommentsListViewModel by activityViewModels()

    lateinit var binding: VideoViewerBinding
    var player: ExoPlayer? = null
    private var relatedAdapter: RecommendedMediaListRecyclerAdapter? = null
    /**
     * The media currently in the player. StateFlow re-delivers its current value each time
     * collection restarts at STARTED, and comparing against this field keeps that from reloading
     * the same media.
     */
    private var shownMedia: Media? = null

    var sharedPref: SharedPreferences? = null
    var userKey: String = ""
    private var userIcon: String = ""
    var subscribedList: List<Int> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoViewerBinding.inflate(inflater, container, false)
        // Must run before collectSelectedMedia, because setUI reads userKey, userIcon and
        // subscribedList.
        getSubscribedUsers()

        relatedAdapter = RecommendedMediaListRecyclerAdapter(emptyList(), this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = relatedAdapter
        binding.iconArrowDown.setOnClickListener { dismiss() }

        collectSelectedMedia()
        collectRelatedMedia()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each action runs in its own child coroutine of the STARTED block, so all three
                // stop when the view drops below STARTED and start again on return.
                launch { SubscribeLikesCollectAction(this@MediaViewerFragment)(this) }
                launch { SubscribeUserCollectAction(this@MediaViewerFragment)(this) }
                launch { DismissFragmentCollectAction(this@MediaViewerFragment)(this) }
            }
        }
        // Reports the playback position every 10 s while the view lives.
        viewLifecycleOwner.lifecycleScope.launch { CollectPlayerStatisticLoop(this@MediaViewerFragment)() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sheet then opens fully expanded rather than at its peek height. If the dialog is
        // absent or is not a BottomSheetDialog, the safe cast makes this a no-op.
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getSubscribedUsers() {
        // These are activity-private preferences, the same store ContragentsListFragment reads its
        // key from. With no activity, all three values keep their defaults.
        sharedPref = activity?.getPreferences(Context.MODE_PRIVATE)
        sharedPref?.let {
            userKey = it.getString("key", "") ?: ""
            userIcon = it.getString("user_icon", "") ?: ""
            // A stored value such as "12;5;" splits into "12", "5" and "". The empty piece is
            // dropped, giving [12, 5].
            subscribedList = (it.getString("subscribed_str", "") ?: "")
                .split(";").filter { id -> id.isNotEmpty() }.map { id -> id.toInt() }
        }
    }

    private fun collectSelectedMedia() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null means nothing is selected yet. A value equal to shownMedia is the same
                // media delivered again after a restart, so it is skipped.
                mediaViewModel.selectedMedia.collect { media ->
                    if (media != null && media != shownMedia) {
                        shownMedia = media
                        setUI(media)
                        preparePlayer(media)
                        RefreshRelatedMediaTask(this@MediaViewerFragment)()
                    }
                }
            }
        }
    }

    private fun collectRelatedMedia() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mediaViewModel.relatedMediaListData.collect {
                    // READY is the reset value, so setRelatedVideoListEmpty empties the list at
                    // once. Any status other than SUCCESS or READY leaves the current items shown.
                    if (it.status == Result.Status.SUCCESS || it.status == Result.Status.READY) {
                        relatedAdapter?.elements = it.data?.elements ?: emptyList()
                        relatedAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun setUI(media: Media) {
        binding.title.text = media.title
        binding.videoDescription.text = getString(
            R.string.videoviewer_video_description,
            humanizeViewsCount(media.views_count),
            humanizeLocalDateTime(media.date_added, requireContext())
        )
        binding.userFullName.text = media.user_full_name
        binding.userInfo.text = getString(R.string.subscribers_count, media.user_subscribers_count)
        if (media.user_icon != "") {
            Picasso.get().load(media.user_icon).transform(CircleTransform()).into(binding.userIcon)
        }
        if (userIcon != "") {
            Picasso.get().load(userIcon).transform(CircleTransform()).into(binding.commentsUserIcon)
        }

        // These buttons are nullable bindings, present only in some layout variants. Where they
        // are absent, no like listener is set.
        binding.likeButton?.text = getString(R.string.likes_title, media.likes_count.toString())
        binding.dislikeButton?.text = getString(R.string.dislikes_title, media.dislikes_count.toString())
        // Likes and comments are kept per media model: "video" for type 1, "audio" for type 2.
        val model = if (mediaViewModel.selectedType.value == 2) "audio" else "video"
        binding.likeButton?.setOnClickListener {
            // A last argument of 1 marks a like; the dislike listener below sends 0.
            likeViewModel.addLike(APP_LABEL, model, media.id, userKey, 1)
        }
        binding.dislikeButton?.setOnClickListener {
            likeViewModel.addLike(APP_LABEL, model, media.id, userKey, 0)
        }

        // The label reflects the ids read from preferences when the view was created.
        binding.userSubscribe.text = if (subscribedList.contains(media.user_id))
            getString(R.string.subscribed_title) else getString(R.string.subscribe_title)
        binding.userSubscribe.setOnClickListener {
            mediaViewModel.subscribeUser(userKey, media.user_id)
        }
        binding.userContainer.setOnClickListener { goToUserAccount(media) }
        binding.userIcon.setOnClickListener { goToUserAccount(media) }

        binding.addCommentTextLabel.text =
            "${getString(R.string.comments_add_comment_title)} (${media.comments_count})"
        binding.commentsBlock.setOnClickListener {
            val commentsListFragment = CommentsListFragment()
            // The comments dialog learns which object to show only from these arguments: the app
            // label "media", the model chosen above and the media id.
            commentsListFragment.arguments = Bundle().apply {
                putString("current_app_label", APP_LABEL)
                putString("current_model", model)
                putInt("current_object_id", media.id)
            }
            // Shown on the activity's fragment manager rather than this dialog's child manager, so
            // it opens as a separate dialog.
            commentsListFragment.show(requireActivity().supportFragmentManager, commentsListFragment.tag)
        }
    }

    private fun preparePlayer(media: Media) {
        // One player serves every media shown in this view. The seek buttons move by 5 s either
        // way.
        if (player == null) {
            player = ExoPlayer.Builder(requireContext())
                .setSeekBackIncrementMs(5000)
                .setSeekForwardIncrementMs(5000)
                .build()
        }
        player?.let {
            it.setMediaItem(MediaItem.fromUri(media.url))
            it.seekTo(0)
            it.playWhenReady = true
            // playWhenReady is set before prepare, so playback begins as soon as the item is
            // ready.
            it.prepare()
        }
        binding.player.player = player
        // Keeps the screen on while the viewer plays; releasePlayer clears the flag.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun releasePlayer() {
        player?.release()
        player = null
        // Cleared with the player so that a recreated view treats the still-selected media as new
        // and loads it again.
        shownMedia = null
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Opens the author's channel: the activity's UserContentViewModel is told whose channel it is,
     * the viewer closes, and the activity's navigation goes to the channel screen.
     */
    private fun goToUserAccount(media: Media) {
        // The delegate returns the activity's instance, so the values set here outlive this
        // dialog.
        val userContentViewModel: UserContentViewModel by activityViewModels()
        userContentViewModel.apply {
            currentUser = media.user_id
            currentTab = 0
            currentType = 0
            userFullName = media.user_full_name
            userImageUrl = media.user_icon
            userSubscribersCount = media.user_subscribers_count
        }
        // Requires the activity's primary navigation fragment to be a NavHostFragment; otherwise
        // the cast throws. The controller is obtained before dismiss() is called.
        val navController = (requireActivity().supportFragmentManager.primaryNavigationFragment
                as NavHostFragment).navController
        dismiss()
        // "media" is the default graph and uses the directions from the media list. Any other
        // value set through setCurrentGraph navigates by the channelsflow deep link.
        if (mediaViewModel.currentGraph.value == "media") {
            navController.navigate(MediaListFragmentDirections.actionMediaToUserContent())
        } else {
            navController.navigate(Uri.parse("channelsflow://channel"))
        }
    }

    override fun clickOnMediaListElement(media: Media, type: Int) {
        // Related items were fetched with the current type, so the tapped one keeps that type.
        mediaViewModel.select(media, mediaViewModel.selectedType.value)
        // Resetting to READY empties the related list through collectRelatedMedia until the new
        // selection refreshes it.
        mediaViewModel.setRelatedVideoListEmpty()
    }

    fun showMessage(msg: String?) {
        // A null message shows nothing. Tapping the OK! action only closes the snackbar.
        msg?.let {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                .setAction("OK!") {}
                .show()
        }
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroyView() {
        // The player is released with the view and is rebuilt only when a media is shown again.
        releasePlayer()
        super.onDestroyView()
    }

    companion object {
        const val APP_LABEL = "media"
    }
}
