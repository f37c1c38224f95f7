/*
 * Lets the user title a picked video, shows a poster frame taken from it and uploads both, then
 * saves the video's data. The view model holds the shared state (key, file paths, video id), so it
 * survives the fragment's view being rebuilt. Tapping save starts a chain of steps. The video
 * upload collector asks for each next chunk until the last one arrives, then starts the poster
 * upload. The poster collector then starts the data update, and the update collector finally pops
 * back to the media screen.
 */
package com.brimevik.smotrofon.ui.shorts.addvideo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.snackbar.Snackbar
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.databinding.FragmentShortVideoAddBinding
import com.brimevik.smotrofon.util.afterTextChanged
import com.brimevik.smotrofon.util.getAbsolutePathFromUri
import com.brimevik.smotrofon.util.visible

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddShortVideoFragment : Hilt_AddShortVideoFragment() {

    /**
     * Scoped to this fragment, so values such as currentImagePath outlive view re-creation, and
     * onViewCreated relies on that to skip frame extraction.
     */
    private val viewModel: AddShortVideoViewModel by viewModels()

    /**
     * args.uri points at the chosen video; it is turned into a file path both for the poster frame
     * and for the upload.
     */
    private val args: AddShortVideoFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView before any collector or listener is started, since all of them
     * touch views through it.
     */
    lateinit var binding: FragmentShortVideoAddBinding


    /**
     * Copies the string stored under "key" in the activity's private preferences into the view
     * model, using "" when there is no activity or no stored value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = activity?.getPreferences(Context.MODE_PRIVATE)
        val key = prefs?.getString("key", "")
        viewModel.key = key ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShortVideoAddBinding.inflate(
            inflater,
            container,
            false
        )
        // Every collector and listener is wired here after inflation and scoped to the view's
        // lifecycle, so each new view gets its own set.
        formStateCollect()
        subscribeUI()
        uploadVideoCollect()
        updateCollect()
        uploadPosterCollect()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts back a title already held in the form state, so a rebuilt view shows what the user
        // typed.
        viewModel.updateVideoFormState.value?.let {
            binding.title.setText(it.title)
        }
        // The frame is pulled from the video only once; later views reuse the saved JPEG.
        if (viewModel.currentImagePath == null) {
            // If the URI can't be turned into a path, no poster is made and currentImagePath stays
            // null, so the poster upload is skipped later.
            val path = getAbsolutePathFromUri(args.uri, requireContext()) ?: return
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(path)
            // The time is in microseconds, so this asks for a frame right at the start of the
            // video.
            val bitmap: Bitmap? = mediaMetadataRetriever.getFrameAtTime(1)
            if (bitmap != null)  {
                val imagePath = generateFilePath()
                val saved = saveBitmapToFile(bitmap, imagePath)
                binding.poster.setImageBitmap(bitmap)
                // The frame is shown even if writing it failed, but the path is kept only on
                // success, so a failed write leaves nothing to upload as the poster.
                if (saved) viewModel.currentImagePath = imagePath
            }
        } else {
            val bitmap = BitmapFactory.decodeFile(viewModel.currentImagePath)
            binding.poster.setImageBitmap(bitmap)
        }

    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
    }

    private fun subscribeUI() {
        // Every title edit is revalidated by the view model, and the verdict returns through
        // updateVideoFormState.
        afterTextChanged(binding.title) {
            viewModel.formDataChanged(
                binding.title.text.toString(),
            )
        }
        // If the URI can't be resolved, the tap does nothing. Otherwise the button is disabled at
        // once so a second tap can't start a second upload, and the first chunk is requested with
        // no chunk or id.
        binding.save.setOnClickListener {
            getAbsolutePathFromUri(args.uri, requireContext())?.let { path ->
                viewModel.currentVideoPath = path
                binding.save.isEnabled = false
                viewModel.uploadVideo()
            }
        }
    }

    private fun formStateCollect() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateVideoFormState.collect {
                // A null state means nothing has been validated yet, so the button and the error
                // are left as they are. titleError holds a string resource id.
                if (it != null) {
                    binding.save.isEnabled = it.isDataValid
                    if (it.titleError != null)
                        binding.titleLayout.error =
                            requireActivity().getString(it.titleError)
                    else
                        binding.titleLayout.error = null
                }
            }
        }
    }

    private fun uploadVideoCollect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uploadVideoResult.collect { result ->
                    when (result.status) {
                        Result.Status.LOADING -> {
                            println("RESULT LOADING")
                            binding.save.isEnabled = false
                            visible(binding.progress, true)
                            binding.videoLoadingStatus.text = getString(R.string.video_to_upload_loading)
                            visible(binding.videoLoadingStatus, true)
                            // Grows the status label from zero to full height over 200 ms.
                            val scaleY: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.videoLoadingStatus, PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f))
                            scaleY.duration = 200
                            scaleY.start()

                        }
                        Result.Status.ERROR -> {
                            showMessage(
                                requireActivity().getString(R.string.edit_video_save_error)
                            )
                            // An error re-enables save so the user can try the whole upload again.
                            binding.save.isEnabled = true
                            visible(binding.progress, false)
                            viewModel.clearVideoResult()
                            binding.videoLoadingStatus.text = getString(R.string.video_to_upload_loading_error)

                        }
                        Result.Status.SUCCESS -> {
                            // Save stays disabled through every chunk and also after a failed
                            // result below. Only an error state or the update step turns it back
                            // on.
                            binding.save.isEnabled = false
                            if (result.data != null && result.data.result) {
                                viewModel.videoId = result.data.id
                                binding.progress.isIndeterminate = false
                                // The size is converted to Float so the division is not an integer
                                // one. For example, 5,000,000 uploaded of 20,000,000 gives 0.25 ×
                                // 100 = 25, shown as 25%.
                                val progress: Float = (result.data.uploaded_bytes / result.data.size.toFloat()) * 100
                                println("PROGRESS $progress : ${result.data}")
                                binding.progress.setProgressCompat(progress.toInt(), true)
                                // Each successful chunk triggers the request for the next one with
                                // the same id. Chunks therefore go up one at a time, driven by
                                // this collector.
                                if (!result.data.is_end) {
                                    viewModel.uploadVideo(
                                        result.data.nextChunk,
                                        result.data.id
                                    )
                                } else {
                                    binding.videoLoadingStatus.text = getString(R.string.video_to_upload_loaded)
                                    // Загружаем постер
                                    if (viewModel.uploadMediaPosterResult.value.status == Result.Status.READY) {
                                        if (viewModel.currentImagePath != null) {
                                            // The saved frame's path is handed over through image
                                            // before the poster upload is started.
                                            viewModel.image = viewModel.currentImagePath!!
                                            viewModel.uploadMediaPoster()
                                        }
                                    }
                                }

                            } else {
                                showMessage(
                                    requireActivity().getString(R.string.edit_video_save_error)
                                )
                            }

                        }
                        else -> {}
                    }

                }
            }
        }
    }

    private fun uploadPosterCollect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The poster collector is the second step of the chain. A successful upload starts
                // the video data update.
                viewModel.uploadMediaPosterResult.collect { result ->
                    when (result.status) {
                        Result.Status.LOADING -> {
                            println("RESULT LOADING")
                            visible(binding.posterProgress, true)
                            visible(binding.posterLoadingStatus, true)
                            binding.posterLoadingStatus.text = getString(R.string.poster_to_upload_loading)
                        }
                        Result.Status.ERROR -> {
                            showMessage(
                                requireActivity().getString(R.string.edit_video_save_error)
                            )
                            visible(binding.posterProgress, false)
                            binding.posterLoadingStatus.text = getString(R.string.poster_to_upload_loading_error)
                        }
                        Result.Status.SUCCESS -> {
                            if (result.data != null && result.data.result) {
                                binding.posterLoadingStatus.text = getString(R.string.poster_to_upload_loaded)
                                // As with the poster, the update starts only while its state is
                                // still READY, so a repeated success does not send it twice.
                                if (viewModel.updateVideoResult.value.status == Result.Status.READY) {
                                    viewModel.updateVideoData()
                                }
                            } else {
                                showMessage(
                                    requireActivity().getString(R.string.edit_video_save_error)
                                )
                            }
                            visible(binding.posterProgress, false)
                        }
                        else -> {
                            // Any other state, such as the initial one, only hides the poster
                            // spinner.
                            visible(binding.posterProgress, false)
                        }
                    }

                }
            }
        }
    }

    private fun updateCollect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The update collector is the last step. It reports the outcome and leaves the
                // screen on success.
                viewModel.updateVideoResult.collect { result ->
                    when (result.status) {
                        Result.Status.LOADING -> {
                            visible(binding.progress, true)
                            visible(binding.posterProgress, true)
                        }
                        Result.Status.ERROR -> {
                            showMessage(
                                requireActivity().getString(R.string.edit_video_save_error)
                            )
                            visible(binding.progress, false)
                            visible(binding.posterProgress, false)
                            binding.save.isEnabled = true
                        }
                        Result.Status.SUCCESS -> {
                            if (result.data != null && result.data.result) {
                                showMessage(
                                    activity?.getString(R.string.edit_video_save_success)
                                )
                                // Waits 300 ms inside this coroutine before navigating. The
                                // message is shown first.
                                delay(300)
                                // Pops back to mediaScreen and keeps it on the stack (inclusive is
                                // false), removing this screen and any above it.
                                findNavController().popBackStack(R.id.mediaScreen, false)
                            } else {
                                showMessage(
                                    requireActivity().getString(R.string.edit_video_save_error)
                                )
                            }
                            visible(binding.progress, false)
                            visible(binding.posterProgress, false)
                            // Save is re-enabled after either outcome of the update.
                            binding.save.isEnabled = true
                        }
                        else -> {
                            visible(binding.progress, false)
                            visible(binding.posterProgress, false)
                        }
                    }

                }
            }
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 70 and returns what compress reports. Any exception is
     * logged and turns into false.
     */
    private fun saveBitmapToFile(bm: Bitmap, path: String): Boolean {
        var fout: FileOutputStream? = null
        try {
            // Create a new image file
            fout = FileOutputStream(path)
            // Save an image to the specified path
            return bm.compress(Bitmap.CompressFormat.JPEG, 70, fout)
        } catch (e: Exception) {
            e.localizedMessage?.let {Log.e("ERROR", it)}
            e.printStackTrace()
            return false
        } finally {
            // Closing runs whether or not compress succeeded. A failure to close is only logged
            // and does not change the returned value.
            try {
                // Close the stream
                fout?.close()
            } catch (e: IOException) {
                e.localizedMessage?.let {Log.e("ERROR", it)}
                e.printStackTrace()
            }
        }
    }

    private fun generateFilePath():
    String {
        // Puts the file in the public Pictures folder under a name stamped with the current
        // milliseconds, e.g. cache_pac_1700000000000.jpeg, so each call yields a new file.
        return File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "cache_pac_${System.currentTimeMillis()}.jpeg"
        ).absolutePath
    }

    /**
     * A null message, as when the activity is gone, shows nothing. The empty "OK!" action only
     * lets the user dismiss the Snackbar.
     */
    private fun showMessage(msg: String?) {
        msg?.let {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                .setAction("OK!") {

                }
                .show()
        }
    }
}
