/*
 * Shows one lesson and acts on it. The fragment starts a Room lookup by ident and fills the
 * counters from navigation arguments, and it lets the user like, dislike, open comments, or either
 * download or begin the lesson. The begin button's job follows lessonData: SUCCESS navigates to
 * the steps screen, and any other state starts a download. Both ViewModels are activity-scoped, so
 * their state outlives this fragment. onViewCreated collects lesson state, download percent and
 * like results only while the view is STARTED.
 */
package com.brimevik.smotrofon.ui.lessons.lessoninfo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.databinding.LessonInfoFragmentBinding
import com.brimevik.smotrofon.ui.courses.lessoninfo.loadLessonImage
import com.brimevik.smotrofon.ui.lessons.comments.CommentsListFragment
import com.brimevik.smotrofon.ui.like.LikesViewModel
import com.brimevik.smotrofon.util.visible
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch

/**
 * A lesson's info: download it for offline use, like or dislike it, open its comments and begin
 * its steps once downloaded.
 */
@AndroidEntryPoint
class LessonInfoFragment : Hilt_LessonInfoFragment() {
    private val lessonViewModel: LessonInfoViewModel by activityViewModels()
    private val likesViewModel: LikesViewModel by activityViewModels()
    private val args: LessonInfoFragmentArgs by navArgs()
    private lateinit var binding: LessonInfoFragmentBinding
    /**
     * Login key read from the activity's private preferences. An empty value makes sendLike prompt
     * for login instead of sending.
     */
    private var key: String = ""
    /**
     * Unpack folder under filesDir; for example, ident 7 gives lessons/l_7. The downloaded-lessons
     * adapter builds the same path to find icons.
     */
    private lateinit var lessonDir: File

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LessonInfoFragmentBinding.inflate(inflater, container, false)
        key = requireActivity().getPreferences(Context.MODE_PRIVATE).getString("key", "") ?: ""
        lessonDir = File(requireContext().filesDir, "lessons/l_${args.ident}")
        // getLesson returns early when this ident is already loaded with SUCCESS, so recreating
        // the view does not reset lessonData.
        lessonViewModel.getLesson(args.ident, lessonDir)
        // These counters come from the list screen's arguments and change only when a like for
        // this objectId succeeds.
        binding.likeButton.text = args.likesCount.toString()
        binding.dislikeButton.text = args.dislikesCount.toString()
        binding.youtube.count = args.commentsCounter
        // sendLike passes its number to addLike as userResult: 1 for the like button and 0 for the
        // dislike button.
        binding.likeButton.setOnClickListener { sendLike(1) }
        binding.dislikeButton.setOnClickListener { sendLike(0) }
        binding.youtube.setOnClickListener {
            val commentsListFragment = CommentsListFragment()
            commentsListFragment.arguments = Bundle().apply {
                putString("current_app_label", "lessons")
                putString("current_model", "lesson")
                putInt("current_object_id", args.objectId)
            }
            // Comments open as a dialog on the activity's fragment manager, addressed by app
            // label, model and objectId.
            commentsListFragment.show(requireActivity().supportFragmentManager, commentsListFragment.tag)
        }
        binding.begin.setOnClickListener {
            // While LOADING, collectLesson disables this button, so a second download cannot start
            // from here.
            if (lessonViewModel.lessonData.value.status == Result.Status.SUCCESS) {
                findNavController().navigate(
                    LessonInfoFragmentDirections.actionLessonInfoToStepsInfo(args.ident, args.objectId, args.commentsCounter)
                )
            } else {
                lessonViewModel.downloadLesson(args.ident, lessonDir)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collector needs its own child coroutine because collect never returns. All
                // of them are cancelled when the view drops below STARTED and are restarted when
                // it comes back.
                launch { collectLesson() }
                launch {
                    lessonViewModel.downloadProgress.collect {
                        binding.loadingProgress.text = getString(R.string.lesson_download_progress, it)
                    }
                }
                launch {
                    likesViewModel.addLikeResponseData.collect {
                        // Like results are shared across the activity, so results for other
                        // objects are ignored here.
                        if (it.status == Result.Status.SUCCESS && it.data?.object_id == args.objectId) {
                            binding.likeButton.text = it.data.likes_count.toString()
                            binding.dislikeButton.text = it.data.dislikes_count.toString()
                        }
                        // A finished result is cleared so that it is not applied again when this
                        // collector restarts. LOADING results are left in place.
                        if (it.status == Result.Status.SUCCESS || it.status == Result.Status.ERROR)
                            likesViewModel.clearAddLikeResult()
                    }
                }
            }
        }
    }

    /**
     * The return type is Nothing because collecting a StateFlow never completes; this coroutine
     * ends only when it is cancelled.
     */
    private suspend fun collectLesson(): Nothing = lessonViewModel.lessonData.collect {
        // While LOADING, the spinners and percentage are shown and the button is disabled. For
        // example, READY labels the button as download, and SUCCESS labels it as begin and fills
        // the description.
        val loading = it.status == Result.Status.LOADING
        binding.loading.visible(loading)
        binding.loadingProgress.visible(loading)
        binding.prependProgress.visible(loading)
        binding.begin.isEnabled = !loading
        binding.begin.text = getString(
            if (it.status == Result.Status.SUCCESS) R.string.lesson_begin else R.string.lesson_download
        )
        when (it.status) {
            Result.Status.SUCCESS -> it.data?.let { lesson ->
                binding.description.text = getString(R.string.lesson_description, lesson.title, lesson.text)
                // The icon is read from the ViewModel's lessonDir, which is the folder of the
                // lesson that lessonData currently describes.
                binding.img.loadLessonImage(lessonViewModel.lessonDir, "icon.${lesson.iconExtension}")
            }
            // An ERROR state stays in lessonData until another load or download, so each
            // re-collection shows this snackbar again.
            Result.Status.ERROR -> Snackbar.make(
                binding.root, getString(R.string.lesson_download_error), Snackbar.LENGTH_LONG
            ).show()
            else -> {}
        }
    }

    private fun sendLike(userResult: Int) {
        // Without a key no request is sent; the user only sees the login prompt.
        if (key.isEmpty()) Snackbar.make(binding.root, getString(R.string.need_to_login), Snackbar.LENGTH_LONG).show()
        else likesViewModel.addLike("lessons", "lesson", args.objectId, key, userResult)
    }
}
