/*
 * Drives a CameraX recording screen. bindCamera() obtains and caches the camera provider, reads
 * the lens's supported SDR qualities and binds a preview and a VideoCapture to the view lifecycle;
 * the lens button and the quality list both rebind through it. startRecording() writes to a new
 * MediaStore video entry. captureListener updates the elapsed seconds and, on finalize, resets the
 * UI and either shows the error or navigates with the output Uri. currentRecording is non-null
 * only between start and finalize, which locks quality changes while recording.
 */
package com.brimevik.smotrofon.ui.shorts.capture

import android.content.ContentValues
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.DynamicRange
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.concurrent.futures.await
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.databinding.FragmentCaptureBinding
import com.brimevik.smotrofon.util.visible
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Records a short with CameraX (preview, front/back camera, quality, audio on/off) into the
 * MediaStore, then opens the filter screen with the recording's Uri.
 */
class CaptureFragment : Fragment() {

    private var _binding: FragmentCaptureBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; captureListener checks _binding because
     * events can arrive after the view is gone.
     */
    private val binding get() = _binding!!

    private var cameraProvider: ProcessCameraProvider? = null
    private var videoCapture: VideoCapture<Recorder>? = null
    private var currentRecording: Recording? = null
    /**
     * The camera button toggles this; qualityIndex then goes back to 0 because the other lens may
     * offer a different list.
     */
    private var lensFacingBack = true
    private var qualities: List<Quality> = emptyList()
    /**
     * This is an index into qualities; when it is out of range, bindCamera falls back to
     * Quality.HD.
     */
    private var qualityIndex = 0

    /**
     * Built lazily on the first recording, when the fragment is sure to have a context.
     */
    private val mainThreadExecutor by lazy { ContextCompat.getMainExecutor(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCaptureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.captureButton.setOnClickListener { startRecording() }
        // stop() only requests the end; the later Finalize event clears currentRecording and
        // restores the UI.
        binding.stopButton.setOnClickListener { currentRecording?.stop() }
        binding.cameraButton.setOnClickListener {
            lensFacingBack = !lensFacingBack
            qualityIndex = 0
            bindCamera()
        }
        binding.qualitySelection.layoutManager = LinearLayoutManager(requireContext())
        setRecordingUI(false)
        bindCamera()
    }

    private fun cameraSelector() =
        if (lensFacingBack) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA

    private fun bindCamera() {
        // Runs in the view's lifecycle scope, so a pending bind is cancelled with the view. The
        // provider is fetched once and cached, and a failed fetch leaves it null so the next bind
        // tries again.
        viewLifecycleOwner.lifecycleScope.launch {
            // CameraX fails to start on a device without a usable camera.
            val provider = cameraProvider ?: try {
                ProcessCameraProvider.getInstance(requireContext()).await().also { cameraProvider = it }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the coroutine is not logged and handled as a camera
                // failure by the catch below.
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "CameraX initialization failed", e)
                null
            }
            val selector = cameraSelector()
            if (provider == null || !provider.hasCamera(selector)) {
                showStatus(getString(R.string.capture_no_camera))
                binding.captureButton.isEnabled = false
                return@launch
            }
            try {
                // Everything is unbound first, so a rebind for another lens or quality replaces
                // the earlier use cases instead of adding to them.
                provider.unbindAll()
                val cameraInfo = provider.getCameraInfo(selector)
                // Qualities depend on the selected camera, so the list and its adapter are rebuilt
                // on every bind.
                qualities = Recorder.getVideoCapabilities(cameraInfo).getSupportedQualities(DynamicRange.SDR)
                setQualityList()
                // With qualities [FHD, HD, SD] and qualityIndex 1, the recorder uses HD; an empty
                // list yields null and therefore HD.
                val quality = qualities.getOrNull(qualityIndex) ?: Quality.HD
                val recorder = Recorder.Builder()
                    .setQualitySelector(QualitySelector.from(quality))
                    .build()
                val capture = VideoCapture.withOutput(recorder)
                val preview = Preview.Builder().build()
                    .apply { surfaceProvider = binding.previewView.surfaceProvider }
                provider.bindToLifecycle(viewLifecycleOwner, selector, preview, capture)
                // Set only after a successful bind, so startRecording() does nothing until the
                // camera is ready.
                videoCapture = capture
                binding.captureButton.isEnabled = true
                showStatus(getString(R.string.capture_ready))
            } catch (e: Exception) {
                Log.e(TAG, "Use case binding failed", e)
                binding.captureButton.isEnabled = false
                showStatus(getString(R.string.capture_no_camera))
            }
        }
    }

    private fun setQualityList() {
        binding.qualitySelection.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).apply {
                    text = qualities[position].toString()
                    isSelected = position == qualityIndex
                    setOnClickListener {
                        // Taps are ignored while recording or on the row already selected, so
                        // there is no rebind mid-recording or for no change.
                        if (currentRecording == null && qualityIndex != position) {
                            qualityIndex = position
                            bindCamera()
                        }
                    }
                }
            }

            override fun getItemCount() = qualities.size
        }
    }

    private fun startRecording() {
        // Returns without recording before the first successful bind.
        val capture = videoCapture ?: return
        // A timestamp down to milliseconds keeps the names of consecutive recordings apart;
        // Locale.US keeps the digits ASCII.
        val name = "CameraX-recording-" +
                SimpleDateFormat(FILENAME_FORMAT, Locale.US).format(System.currentTimeMillis()) + ".mp4"
        val contentValues = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, name)
        }
        val outputOptions = MediaStoreOutputOptions.Builder(
            requireActivity().contentResolver,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        ).setContentValues(contentValues).build()
        val pending = capture.output.prepareRecording(requireActivity(), outputOptions)
        // Audio is recorded only when the switch is on at the moment recording starts; the switch
        // is disabled while recording.
        if (binding.audioSelection.isChecked) pending.withAudioEnabled()
        currentRecording = pending.start(mainThreadExecutor, captureListener)
        setRecordingUI(true)
    }

    /**
     * Shows the recording's progress; when it is finalized without error the filter screen opens
     * with the recorded video.
     */
    internal val captureListener = Consumer<VideoRecordEvent> { event ->
        if (_binding == null) return@Consumer
        // 12,500,000,000 recorded nanoseconds show as 12, because toSeconds truncates.
        val seconds = TimeUnit.NANOSECONDS.toSeconds(event.recordingStats.recordedDurationNanos)
        binding.captureStatusSeconds.text = getString(R.string.capture_seconds, seconds)
        if (event is VideoRecordEvent.Finalize) {
            currentRecording = null
            setRecordingUI(false)
            // Both checks must hold for the error message; any other finalize passes the output
            // Uri to the editor.
            if (event.hasError() && event.error != VideoRecordEvent.Finalize.ERROR_NONE) {
                showStatus(getString(R.string.capture_error, event.error))
            } else {
                openEditVideo(event.outputResults.outputUri)
            }
        }
    }

    private fun openEditVideo(uri: Uri) {
        // The Uri is passed under the "uri" key, the same key EditVideoFragmentArgs reads.
        findNavController().navigate(R.id.action_captureVideo_to_editVideo, bundleOf("uri" to uri))
    }

    private fun setRecordingUI(recording: Boolean) {
        binding.captureButton.visible(!recording)
        binding.stopButton.visible(recording)
        binding.cameraButton.isEnabled = !recording
        binding.audioSelection.isEnabled = !recording
        binding.captureStatusTitle.visible(recording)
        binding.captureStatusSeconds.visible(recording)
    }

    private fun showStatus(text: String) {
        binding.captureStatus.text = text
    }

    /**
     * The action bar is hidden while this screen is in front and shown again in onStop.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
    }

    override fun onDestroyView() {
        // This ends a recording still running when the view goes. Its Finalize event then arrives
        // with _binding null and is ignored, so no navigation follows.
        currentRecording?.stop()
        currentRecording = null
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "CaptureFragment"
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
    }
}
