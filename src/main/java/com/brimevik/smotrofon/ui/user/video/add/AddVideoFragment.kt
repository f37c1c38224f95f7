/*
 * Screen for adding a video, working through AddVideoViewModel. Picker results are turned into
 * file paths, and the video is uploaded chunk by chunk, with this fragment's collector requesting
 * each next chunk. The poster upload and the save each report through their own Result flow. The
 * save button needs both a valid form and videoUploaded, so the title and text can only be saved
 * once the last chunk has been accepted; the key is read in onCreateView, before any upload can
 * start, and a successful save flags the profile video list for reload and pops this screen.
 */
package com.brimevik.smotrofon.ui.user.video.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.databinding.FragmentUserVideoAddBinding
import com.brimevik.smotrofon.ui.mainnavhost.MainViewModel
import com.brimevik.smotrofon.ui.user.profile.ProfileFragment
import com.brimevik.smotrofon.util.afterTextChanged
import com.brimevik.smotrofon.util.loadImage
import com.brimevik.smotrofon.util.visible
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Adds a video: the picked file is uploaded in chunks at once, a picked poster follows once the
 * video has its id, and save stores the title and text.
 */
@AndroidEntryPoint
class AddVideoFragment : Hilt_AddVideoFragment() {

    internal lateinit var binding: FragmentUserVideoAddBinding
    internal val viewModel: AddVideoViewModel by viewModels()
    private val mainActivityViewModel: MainViewModel by activityViewModels()
    /**
     * Set only when the server reports the last chunk. It lives in this fragment instance, not in
     * the view model.
     */
    private var videoUploaded = false

    /**
     * Both launchers are registered as property initializers, before the fragment is created, as
     * the Activity Result API requires, and are reused for every pick.
     */
    private val imageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> selectImage(result) }
    private val videoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> selectVideo(result) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserVideoAddBinding.inflate(layoutInflater, container, false)
        // A detached activity or a missing preferences entry both leave the key empty.
        viewModel.key = activity?.getPreferences(Context.MODE_PRIVATE)?.getString("key", "") ?: ""

        // The form state may be null before any edit, and setText then shows empty text.
        binding.title.setText(viewModel.updateVideoFormState.value?.title)
        binding.text.setText(viewModel.updateVideoFormState.value?.text)
        // Enabled later only by the collectors below, once the form is valid and the upload has
        // finished.
        binding.save.isEnabled = false

        binding.addVideoButton.setOnClickListener { pick(videoLauncher, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*") }
        binding.videoCard.setOnClickListener { pick(videoLauncher, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*") }
        binding.addPosterButton.setOnClickListener { pick(imageLauncher, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*") }
        binding.posterCard.setOnClickListener { pick(imageLauncher, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*") }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.afterTextChanged { formDataChanged() }
        binding.text.afterTextChanged { formDataChanged() }
        binding.save.setOnClickListener { viewModel.updateVideoData() }

        viewLifecycleOwner.lifecycleScope.launch {
            // A null state, present before any edit, leaves the button and the error texts
            // untouched.
            viewModel.updateVideoFormState.collect { state ->
                if (state == null) return@collect
                // Example: a valid title and text with the upload still running gives false, while
                // the same form after is_end gives true.
                binding.save.isEnabled = state.isDataValid && videoUploaded
                binding.titleLayout.error = state.titleError?.let { getString(it) }
                binding.textLayout.error = state.textError?.let { getString(it) }
            }
        }
        // These three stop below STARTED and restart on return, and a StateFlow replays its latest
        // value on restart. That replay is why handled save results and poster errors are cleared.
        collect { uploadVideoCollect() }
        collect { uploadPosterCollect() }
        collect { updateCollect() }
    }

    private fun collect(block: suspend () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
        }
    }

    private fun formDataChanged() {
        viewModel.formDataChanged(binding.title.text.toString(), binding.text.text.toString())
    }

    private suspend fun uploadVideoCollect() {
        viewModel.uploadVideoResult.collect { result ->
            when (result.status) {
                Result.Status.LOADING -> {
                    binding.videoProgress.visible(true)
                    binding.videoLoadingStatus.text = getString(R.string.video_to_upload_loading)
                }
                Result.Status.SUCCESS -> {
                    val data = result.data
                    // A reply with result false is handled like an ERROR status.
                    if (data != null && data.result) {
                        viewModel.videoId = data.id
                        // Each chunk's answer starts the next one until the server reports the end.
                        if (!data.is_end) {
                            viewModel.uploadVideo(data.nextChunk, data.id)
                        } else {
                            videoUploaded = true
                            binding.videoProgress.visible(false)
                            binding.videoLoadingStatus.text = getString(R.string.video_to_upload_loaded)
                            // Only a poster result still at READY is sent here, meaning none has
                            // started or one was cleared. A poster already loading or loaded is
                            // therefore not uploaded twice.
                            if (viewModel.uploadMediaPosterResult.value.status == Result.Status.READY) {
                                viewModel.uploadMediaPoster()
                            }
                            // Set here because the form collector reacts only to form changes, and
                            // videoUploaded is not part of the form.
                            binding.save.isEnabled = viewModel.updateVideoFormState.value?.isDataValid == true
                        }
                    } else {
                        binding.videoProgress.visible(false)
                        binding.videoLoadingStatus.text = getString(R.string.video_to_upload_loading_error)
                    }
                }
                Result.Status.ERROR -> {
                    binding.videoProgress.visible(false)
                    binding.videoLoadingStatus.text = getString(R.string.video_to_upload_loading_error)
                }
                else -> {}
            }
        }
    }

    private suspend fun uploadPosterCollect() {
        viewModel.uploadMediaPosterResult.collect { result ->
            when (result.status) {
                Result.Status.LOADING -> {
                    binding.posterProgress.visible(true)
                    binding.posterLoadingStatus.text = getString(R.string.poster_to_upload_loading)
                }
                Result.Status.SUCCESS -> {
                    binding.posterProgress.visible(false)
                    if (result.data?.result == true) {
                        binding.poster.loadImage(result.data.image)
                        binding.posterLoadingStatus.text = getString(R.string.poster_to_upload_loaded)
                    } else {
                        binding.posterLoadingStatus.text = getString(R.string.poster_to_upload_loading_error)
                    }
                }
                Result.Status.ERROR -> {
                    binding.posterProgress.visible(false)
                    binding.posterLoadingStatus.text = getString(R.string.poster_to_upload_loading_error)
                    // Back at READY, the poster is sent again when the video upload ends, and a
                    // restarted collector does not show this error twice.
                    viewModel.clearUploadPosterResult()
                }
                else -> {}
            }
        }
    }

    private suspend fun updateCollect() {
        viewModel.updateVideoResult.collect { result ->
            when (result.status) {
                Result.Status.LOADING -> {
                    binding.prependProgress.visible(true)
                    binding.appendProgress.visible(true)
                }
                Result.Status.SUCCESS -> {
                    binding.prependProgress.visible(false)
                    binding.appendProgress.visible(false)
                    // Cleared before navigating, so a restarted collector cannot repeat the
                    // message or pop a second time.
                    viewModel.clearVideoResult()
                    if (result.data?.result == true) {
                        showMessage(getString(R.string.edit_video_save_success))
                        // MainViewModel is scoped to the activity, so the flag survives this
                        // fragment leaving the back stack.
                        mainActivityViewModel.NEED_TO_RELOAD_PROFILE_VIDEO_LIST = true
                        findNavController().popBackStack()
                    } else {
                        showMessage(getString(R.string.edit_video_save_error))
                    }
                }
                Result.Status.ERROR -> {
                    binding.prependProgress.visible(false)
                    binding.appendProgress.visible(false)
                    showMessage(getString(R.string.edit_video_save_error))
                    viewModel.clearVideoResult()
                }
                else -> {}
            }
        }
    }

    private fun pick(launcher: androidx.activity.result.ActivityResultLauncher<Intent>, uri: Uri, type: String) {
        if (ProfileFragment.hasPermissions(requireContext())) {
            // The picker is limited to the given media store collection and MIME type.
            launcher.launch(Intent(Intent.ACTION_PICK, uri).setType(type))
        } else {
            showMessage(getString(R.string.permissions_not_granted))
        }
    }

    /**
     * The file path of a picked item, read from the DATA column.
     */
    private fun pathOf(result: ActivityResult): String? {
        val uri = result.data?.data
        // A cancelled pick or a reply without a URI gives null, and the callers then do nothing.
        if (result.resultCode != Activity.RESULT_OK || uri == null) return null
        val column = arrayOf(MediaStore.MediaColumns.DATA)
        // use closes the cursor on every path, and an empty cursor gives null.
        return requireContext().contentResolver.query(uri, column, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(column[0])) else null
        }
    }

    private fun selectVideo(result: ActivityResult) {
        val path = pathOf(result) ?: return
        // Set before uploadVideo(), which is called without a path of its own.
        viewModel.currentVideoPath = path
        binding.addVideoButton.visible(false)
        viewModel.uploadVideo()
    }

    private fun selectImage(result: ActivityResult) {
        val path = pathOf(result) ?: return
        viewModel.image = path
        // Resets an earlier SUCCESS or ERROR to READY, so the end-of-upload check in
        // uploadVideoCollect counts this image as not yet sent.
        viewModel.clearUploadPosterResult()
        // Before the video has its id the poster waits for the end of the upload.
        viewModel.uploadMediaPoster()
    }

    private fun showMessage(msg: String) {
        // Tapping OK only dismisses the bar, since its handler is empty.
        Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG).setAction("OK!") {}.show()
    }
}
