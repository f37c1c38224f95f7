/*
 * Plays a picked video in ExoPlayer and lets the user re-encode it through a GL filter before
 * passing it to the next screen. Tapping a thumbnail in the effects row picks a VideoFilterType by
 * the thumbnail's tag. The original args.uri is then rendered with Mp4Composer into a new file in
 * the public Movies folder, which is registered with MediaStore and played; tag 0 goes back to the
 * original instead. isWorking stays set while a render runs and blocks filter changes and the done
 * button. currentVideoUri holds whatever is on screen and is what done forwards.
 */
package com.brimevik.smotrofon.ui.shorts.editvideo

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.AlertDialog
import android.content.ContentValues
import android.content.pm.ActivityInfo
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.allViews
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daasuu.mp4compose.composer.Mp4Composer
import com.daasuu.mp4compose.filter.GlFilter
import com.daasuu.mp4compose.filter.GlFilterGroup
import com.daasuu.mp4compose.filter.GlMonochromeFilter
import com.daasuu.mp4compose.filter.GlVignetteFilter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.brimevik.smotrofon.databinding.FragmentEditVideoBinding
import com.brimevik.smotrofon.util.visible
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class EditVideoFragment : Fragment() {

    private val args: EditVideoFragmentArgs by navArgs()
    private var binding: FragmentEditVideoBinding? = null
    private var player: ExoPlayer? = null
    private var mp4Composer: Mp4Composer? = null
    /**
     * Set right after a render starts and cleared on the UI thread when the composer reports
     * completion, cancellation or failure.
     */
    private var isWorking: Boolean = false
    /**
     * Starts as the navigation argument, becomes the MediaStore uri of each finished render, and
     * is reset to args.uri when tag 0 is chosen.
     */
    private var currentVideoUri: Uri? = null

    /**
     * Indexed by thumbnail tag, so tag n selects filters[n]; DEFAULT at index 0 is never rendered
     * because tag 0 takes the revert path.
     */
    private val filters: ArrayList<VideoFilterType> = arrayListOf(
        VideoFilterType.DEFAULT,
        VideoFilterType.FIRST,
        VideoFilterType.SECOND,
        VideoFilterType.THIRD,
        VideoFilterType.FOURTH,
        VideoFilterType.FIFTH
    )
    /**
     * changeFilter replaces this before every render, so this initial group never reaches the
     * composer.
     */
    private var glFilter: GlFilter = GlFilterGroup(GlMonochromeFilter(), GlVignetteFilter())
    /**
     * Tag of the last accepted thumbnail; tapping the same thumbnail again does nothing.
     */
    private var currentFilterId = 0
    private var filterDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken in onCreate so the starting video is known before the view and player exist.
        currentVideoUri = args.uri
        // Portrait is locked for the screen's lifetime and released again in onDestroyView.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentEditVideoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            close.setOnClickListener {
                findNavController().navigateUp()
            }
            done.setOnClickListener{
                lifecycleScope.launch {
                    // A tap during a render is dropped, so the uri forwarded is never one that is
                    // about to be replaced.
                    if(isWorking) return@launch

                    currentVideoUri?.let {
                        findNavController().navigate(
                            EditVideoFragmentDirections.actionEditVideoToAddShortVideo(
                                it
                            )
                        )
                    }
                }
            }

            // Seek back and forward step by 5000 ms.
            this@EditVideoFragment.player = ExoPlayer.Builder(requireContext())
                .setSeekBackIncrementMs(5000)
                .setSeekForwardIncrementMs(5000).build()
            this@EditVideoFragment.binding?.player?.player = this@EditVideoFragment.player
            getUriAndShowVideo()
            // Every ImageView under the effects row gets a listener; its tag must parse as an Int
            // in 0..5, or toInt or the filters lookup throws when it is tapped.
            effectsContainerLinearLayout.allViews.forEach { view ->
                if (view is ImageView) {
                    view.setOnClickListener {
                        // Example: with currentFilterId 0, tapping the thumbnail tagged 3 sets
                        // currentFilterId to 3 and renders with filters[3], which is THIRD.
                        if(currentFilterId != view.tag.toString().toInt()) {
                            // This check sits inside the changed-tag branch, so a tap during a
                            // render leaves currentFilterId and the animation untouched.
                            if(isWorking) return@setOnClickListener
                            if(view.tag.toString().toInt() == 0) {
                                currentFilterId = 0
                                currentVideoUri = args.uri
                                getUriAndShowVideo()
                            } else {
                                currentFilterId = view.tag.toString().toInt()
                                changeFilter(filters[view.tag.toString().toInt()])
                            }
                            // The pulse runs only when the selection was accepted.
                            ObjectAnimator.ofPropertyValuesHolder(
                                view,
                                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f, 0.9f, 1f),
                                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f, 0.9f, 1f)
                            ).apply {
                                duration = 300
                                start()
                            }
                        }
                    }
                }
            }
            effects.setOnClickListener{
                // Toggles the effects row by passing the opposite of its current visibility.
                effectsContainer.visible(!effectsContainer.isVisible)
            }
        }
    }

    private fun getUriAndShowVideo() {
        currentVideoUri?.let {
            // Above API 28 the uri is played directly. On 28 and below it is turned into a file
            // path, scanned, and the uri the scanner returns is played.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                showVideo(it)
            } else {
                getAbsolutePathFromUri(it)?.let { path ->
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(path),
                        null
                    ) { _, newUri ->
                        run {
                            if (newUri != null) {
                                // lifecycleScope runs on the main dispatcher, so showVideo reaches
                                // the player from the main thread even though the scan callback
                                // arrives elsewhere. If the path or the scanned uri is null,
                                // nothing is played.
                                lifecycleScope.launch {
                                    showVideo(newUri)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun changeFilter(filter: VideoFilterType) {
        glFilter = VideoFilterType.createGlFilter(filter, requireContext())
        // The source is always the untouched args.uri, not currentVideoUri, so filters replace one
        // another instead of stacking. If no path can be resolved, no render starts, but glFilter
        // and currentFilterId have already changed.
        this.getAbsolutePathFromUri(args.uri)?.let {
            renderVideoIntoMp4(
                it,
                getVideoFilePath()
            )
        }
    }

    private fun showVideo(uri: Uri) {
        val mediaItem = MediaItem.fromUri(uri)
        // The player is reached through the view binding; the order is set item, rewind, allow
        // autoplay, then prepare so playback begins once buffered. The keep-screen-on flag is not
        // cleared anywhere in this class.
        binding?.player?.player?.setMediaItem(mediaItem)
        binding?.player?.player?.seekTo(0)
        binding?.player?.player?.playWhenReady = true
        binding?.player?.player?.prepare()
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    /**
     * Reads the DATA column, which holds a file-system path. It returns null when the query yields
     * no cursor. An empty cursor makes getString throw a RuntimeException, which is logged and
     * also turned into null; the cursor is closed in every case.
     */
    private fun getAbsolutePathFromUri(contentUri: Uri): String? {
        var cursor: Cursor? = null
        return try {
            cursor = requireContext().contentResolver.query(
                contentUri,
                arrayOf(MediaStore.Images.Media.DATA),
                null,
                null,
                null
            )

            if (cursor == null) {
                return null
            }
            val columnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(columnIndex)
        } catch (e: RuntimeException) {
            Log.e(
                "VideoViewerFragment",
                String.format(
                    "Failed in getting absolute path for Uri %s with Exception %s",
                    contentUri.toString(),
                    e.toString()
                )
            )
            null
        } finally {
            cursor?.close()
        }
    }

    private fun getFileSizeFromUri(contentUri: Uri): Long? {
        val cursor = requireContext().contentResolver.query(contentUri, null, null, null, null)
            ?: return null
        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
        cursor.moveToFirst()
        cursor.use {
            return cursor.getLong(sizeIndex)
        }
    }

    private fun renderVideoIntoMp4(
        filePath: String,
        destPath: String
    ) {
        // The composer reads filePath and writes destPath through glFilter. Its listener callbacks
        // are switched to the UI thread with runOnUiThread, and they skip the UI work when the
        // fragment has no activity.
        mp4Composer = Mp4Composer(filePath, destPath)
            .filter(glFilter)
            .listener(object : Mp4Composer.Listener {
                override fun onProgress(progress: Double) {
                    activity?.runOnUiThread {
                        // progress is a fraction, so 0.427 becomes 42 after truncation by toInt.
                        binding?.progress?.progress = (progress * 100).toInt()
                        binding?.statusPercents?.text = "${(progress * 100).toInt()}%"
                    }
                }

                override fun onCurrentWrittenVideoTime(timeUs: Long) {}

                override fun onCompleted() {
                    // MediaStore insertion and the currentVideoUri update happen on the listener
                    // thread. If the insert returns null, currentVideoUri becomes null and done
                    // then navigates nowhere.
                    var newUri = addVideoToMedia(destPath)
                    currentVideoUri = newUri
                    activity?.runOnUiThread {
                        newUri?.let { showVideo(it) }
                        binding?.progress?.visible(false)
                        binding?.statusPercents?.visible(false)
                        binding?.statusPercents?.text = ""
                        isWorking = false
                        ObjectAnimator.ofPropertyValuesHolder(
                            binding?.player,
                            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.9f, 1.2f, 1f),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.9f, 1.2f, 1f)
                        ).apply {
                            duration = 600
                            start()
                        }
                    }
                }

                // On cancel or failure only the progress UI and isWorking are reset;
                // currentVideoUri keeps the last good video while currentFilterId keeps the new
                // tag.
                override fun onCanceled() {
                    activity?.runOnUiThread {
                        binding?.progress?.visible(false)
                        binding?.statusPercents?.visible(false)
                        binding?.statusPercents?.text = ""
                        isWorking = false
                    }
                }

                override fun onFailed(exception: Exception?) {
                    activity?.runOnUiThread {
                        binding?.progress?.visible(false)
                        binding?.statusPercents?.visible(false)
                        binding?.statusPercents?.text = ""
                        isWorking = false
                    }
                }
            })
            .start()
        // Marks the fragment busy and shows progress as soon as start returns.
        isWorking = true
        binding?.progress?.visible(true)
        binding?.statusPercents?.visible(true)
    }

    fun addVideoToMedia(videoPath: String): Uri? {
        // The title comes from the current time to the millisecond, so two renders in different
        // milliseconds get different titles.
        val displayName = "CameraX-recording-" + SimpleDateFormat(FILENAME_FORMAT, Locale.US)
            .format(System.currentTimeMillis())
            .plus(".mp4")
        val contentValues = ContentValues(3)
        contentValues.put(MediaStore.Video.Media.TITLE, displayName)
        contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        // DATA ties the new row to the rendered file. insert returns the row's content uri, or
        // null when nothing was added.
        contentValues.put(MediaStore.Video.Media.DATA, videoPath)

        return requireContext().contentResolver
            .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
    }

    private fun getAndroidMoviesFolder(): File {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
    }


    private fun getVideoFilePath(): String {
        // The timestamp is taken separately from the one in addVideoToMedia, so the file name and
        // the MediaStore title can differ by a few milliseconds.
        return getAndroidMoviesFolder().absolutePath + "/" + "CameraX-recording-" + SimpleDateFormat(
            FILENAME_FORMAT,
            Locale.US
        )
            .format(System.currentTimeMillis()) + ".mp4"
    }


    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
        println("POSITION ${player?.duration} == ${player?.currentPosition}")
        player?.apply {
            // Clamps a position past the end back to the duration before resuming.
            if(currentPosition > duration)
                seekTo(duration)
        }

        player?.play()
    }

    override fun onPause() {
        super.onPause()

        player?.pause()
    }

    override fun onDestroyView() {
        // Clearing the binding first makes composer callbacks that arrive later skip their view
        // updates. The composer is then cancelled, the player released and dropped, and the
        // orientation lock undone.
        binding = null
        mp4Composer?.cancel()
        player?.release()
        player = null
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onDestroyView()
    }

    companion object {
        /**
         * Date pattern with milliseconds, shared by the output file name and the MediaStore title.
         */
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
    }
}
