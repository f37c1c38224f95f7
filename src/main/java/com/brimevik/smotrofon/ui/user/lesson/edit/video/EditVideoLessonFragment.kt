/*
 * Shows and edits one video lesson. The form is filled from the view model's element, which is
 * taken from the navigation argument only when the view model has none yet. A row of numbered
 * circles picks the lesson's sort order. A picked poster image is rotated, downscaled and saved as
 * a JPEG, then uploaded. Title, text and active changes go to viewModel.formDataChanged. The
 * form-state flow it drives enables Save and shows field errors. Save and upload results come back
 * through two flows collected while the view is started. Each handled result is cleared and the
 * shared MainViewModel is told to reload the lesson list.
 */
package com.brimevik.smotrofon.ui.user.lesson.edit.video

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.databinding.CircularTextViewBinding
import com.brimevik.smotrofon.databinding.FragmentCourseVideolessonEditBinding
import com.brimevik.smotrofon.ui.mainnavhost.MainViewModel
import com.brimevik.smotrofon.ui.user.profile.ProfileFragment
import com.brimevik.smotrofon.util.CircularTextView
import com.brimevik.smotrofon.util.RoundedRectTransform
import com.brimevik.smotrofon.util.afterTextChanged
import com.brimevik.smotrofon.util.calculateInSampleSize
import com.brimevik.smotrofon.util.visible
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * Hilt injects the view models. The activity-scoped MainViewModel is shared with other screens,
 * while EditVideoLessonViewModel belongs to this fragment alone.
 */
@AndroidEntryPoint
class EditVideoLessonFragment : Hilt_EditVideoLessonFragment() {

    /**
     * Assigned in onCreateView and read by every collector and by showMessage, so none of them may
     * run before the view is inflated.
     */
    internal lateinit var binding: FragmentCourseVideolessonEditBinding

    /**
     * Fragment-scoped, so the edited element, including a changed sortOrder, survives the view
     * being recreated.
     */
    internal val viewModel: EditVideoLessonViewModel by viewModels()
    /**
     * Used here only to raise NEED_TO_RELOAD_PROFILE_COURSE_LESSON_LIST after a successful save or
     * poster upload.
     */
    internal val mainActivityViewModel: MainViewModel by activityViewModels()

    private val args: EditVideoLessonFragmentArgs by navArgs()

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires; every picker result goes to selectImage.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        selectImage(result)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter,
        // without attaching to the container.
        binding = FragmentCourseVideolessonEditBinding.inflate(layoutInflater, container, false)

        val preferences = activity?.getPreferences(Context.MODE_PRIVATE)
        // Falls back to an empty string when there is no activity or no stored value.
        viewModel.key = preferences?.getString("key", "") ?: ""

        // Copying the argument only when the view model has nothing yet keeps unsaved edits from
        // being reset by the original argument on recreation.
        if (viewModel.element == null) {
            viewModel.element = args.element
        }

        binding.title.setText(viewModel.element?.title ?: "")

        val text = binding.text
        text.setText(viewModel.element?.text ?: "")

        // Keep the parent from intercepting scroll gestures while the text field is touched
        text.setOnTouchListener { v: View, motionEvent: MotionEvent ->
            v.parent.requestDisallowInterceptTouchEvent(true)

            // The mask drops the pointer-index bits, so ACTION_UP is matched for any pointer.
            when (motionEvent.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> {
                    v.performClick()
                    // Releasing the lock on finger-up lets the parent scroll normally again after
                    // the text field is touched.
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the text field still handle the touch itself, such as cursor
            // placement and its own scrolling.
            false
        }

        binding.isActive.isChecked = viewModel.element?.isActive ?: false

        // A non-empty image URL is loaded with the placeholder shown until it arrives; otherwise
        // the placeholder drawable is drawn with the same rounded transform.
        if (viewModel.element?.image != "") {
            Picasso.get()
                .load(viewModel.element?.image)
                .placeholder(R.drawable.placeholder)
                .transform(RoundedRectTransform())
                .into(binding.poster)
        } else {
            Picasso.get()
                .load(R.drawable.placeholder)
                .transform(RoundedRectTransform())
                .into(binding.poster)
        }

        // The button and the card behave the same: open the picker if the permissions are granted,
        // otherwise show a snackbar.
        binding.addPosterButton.setOnClickListener {
            if (ProfileFragment.hasPermissions(requireContext())) {
                openSelectImageForResult()
            } else {
                showMessage(getString(R.string.permissions_not_granted))
            }
        }
        binding.posterCard.setOnClickListener {
            if (ProfileFragment.hasPermissions(requireContext())) {
                openSelectImageForResult()
            } else {
                showMessage(getString(R.string.permissions_not_granted))
            }
        }

        // A local copy lets the compiler smart-cast the nullable view-model property inside this
        // block.
        val element = viewModel.element

        if (element != null) {
            // An inactive lesson gets one extra position to choose from
            var count = element.lessonsCount;
            // For example, lessonsCount 4 gives circles 1..4 for an active lesson and 1..5 for an
            // inactive one; an active lesson with a count of 0 gives an empty range and no
            // circles.
            if (!element.isActive) {
                count += 1
            }

            for (item in 1..count) {

                // Inflated without a parent, so the layout params have to be set by hand below
                // before adding the circle to the list.
                val view = CircularTextViewBinding.inflate(
                    LayoutInflater.from(context),
                    null,
                    false
                )
                view.sortOrder.text = item.toString()
                view.sortOrder.strokeWidth = 0
                // The handler re-reads viewModel.element at tap time instead of using the element
                // captured when the circles were built.
                view.sortOrder.setOnClickListener {
                    // View ids are the sort order offset by 1000000
                    val element = viewModel.element
                    if (element != null) {
                        // Subtracting the BASE_ID offset turns the tapped view's id back into its
                        // position, e.g. id 1000003 means position 3. Tapping the position that is
                        // already selected does nothing.
                        if (element.sortOrder != (it.id - BASE_ID)) {
                            // The cast holds because this listener is only set on sortOrder views.
                            val pressedOver = it as CircularTextView
                            pressedOver.setStrokeColor(COLOR_STROKE)
                            pressedOver.setSolidColor(COLOR_ACTIVE)
                            // The previously chosen circle is found by its id; it is null when the
                            // old sortOrder is outside 1..count, and then nothing is reset.
                            val prevOver =
                                binding.sortOrderList.findViewById<CircularTextView>(element.sortOrder + BASE_ID)
                            if (prevOver != null) {
                                prevOver.setStrokeColor(COLOR_STROKE)
                                prevOver.setSolidColor(COLOR_INACTIVE)
                            }
                            // The new position is stored only on the element held by the view
                            // model, so it is sent with the next save rather than immediately.
                            element.sortOrder = pressedOver.id - BASE_ID
                            // A 300 ms pulse scales the tapped circle from 1 to 1.2 and back to 1
                            // on both axes.
                            ObjectAnimator.ofPropertyValuesHolder(
                                it,
                                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f, 1f),
                                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f, 1f)
                            ).apply {
                                duration = 300
                                start()
                            }
                        }
                    }
                }

                // The initial highlight mirrors the click logic: only the circle equal to the
                // current sortOrder gets the active fill.
                if (element.sortOrder == item) {
                    view.sortOrder.setStrokeColor(COLOR_STROKE)
                    view.sortOrder.setSolidColor(COLOR_ACTIVE)
                } else {
                    view.sortOrder.setStrokeColor(COLOR_STROKE)
                    view.sortOrder.setSolidColor(COLOR_INACTIVE)
                }

                // The id must match item + BASE_ID because the click handler and the
                // previous-circle lookup both decode it; item 3 becomes 1000003.
                view.sortOrder.id = item + BASE_ID

                view.sortOrder.visible(true)

                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // LayoutParams margins are in pixels, so each circle gets 10 px on every side
                // whatever the screen density.
                layoutParams.setMargins(CIRCULAR_BUTTON_MARGIN, CIRCULAR_BUTTON_MARGIN, CIRCULAR_BUTTON_MARGIN, CIRCULAR_BUTTON_MARGIN)
                view.sortOrder.layoutParams = layoutParams
                binding.sortOrderList.addView(view.root)
            }
        }

        // Pushes the prefilled values once, so the Save button and error state are correct before
        // the user types anything.
        formDataChanged()

        return binding.root
    }


    /**
     * The collectors start here because they need the view lifecycle owner, which exists only once
     * the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUI()
        formStateCollect()
        updateCollect()
        uploadPosterCollect()
    }


    /**
     * Always sends all three fields together, so the view model validates the whole form on every
     * change.
     */
    private fun formDataChanged() {
        val title = binding.title.text.toString()
        val text = binding.text.text.toString()
        viewModel.formDataChanged(title, text, binding.isActive.isChecked)
    }


    private fun subscribeUI() {
        binding.title.afterTextChanged {
            formDataChanged()
        }
        binding.text.afterTextChanged {
            formDataChanged()
        }
        binding.isActive.setOnCheckedChangeListener { _, _ ->
            formDataChanged()
        }
        // Only starts the save; its outcome arrives through updateVideoResult, handled in
        // updateCollect.
        binding.save.setOnClickListener {
            viewModel.updateVideoData()
        }
    }

    private fun formStateCollect() {
        // This collection runs for as long as the view lifecycle exists and, unlike the two below,
        // is not paused while stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateVideoFormState.collect { state ->

                binding.save.isEnabled = state.isDataValid

                // The errors are string resource ids; null clears the error shown on the input
                // layout.
                if (state.titleError != null) {
                    binding.titleLayout.error = requireActivity().getString(state.titleError)
                } else {
                    binding.titleLayout.error = null
                }

                if (state.textError != null) {
                    binding.textLayout.error = requireActivity().getString(state.textError)
                } else {
                    binding.textLayout.error = null
                }

            }
        }
    }

    private fun updateCollect() {
        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on the next start.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Start collecting from the Flow
                viewModel.updateVideoResult.collect { result ->
                    when (result.status) {
                        // Both progress indicators are shown for the whole save and hidden again
                        // in every other branch.
                        Result.Status.LOADING -> {
                            println("RESULT LOADING")
                            binding.prependProgress.visible(true)
                            binding.appendProgress.visible(true)
                        }
                        Result.Status.SUCCESS -> {
                            // A SUCCESS status with a false result flag is still shown to the user
                            // as a save error.
                            if ((result.data?.result == true)) {
                                showMessage(
                                    activity?.getString(R.string.edit_video_save_success)
                                )
                                // Marks the shared flag only when the server reports success, so
                                // other screens reload the lesson list.
                                mainActivityViewModel.NEED_TO_RELOAD_PROFILE_COURSE_LESSON_LIST =
                                    true
                            } else {
                                showMessage(requireActivity().getString(R.string.edit_video_save_error))
                            }
                            binding.prependProgress.visible(false)
                            binding.appendProgress.visible(false)
                            // Every non-loading branch clears the result in the view model once it
                            // has been handled.
                            viewModel.clearVideoResult()
                            // Set for any SUCCESS status, including a false result flag, but not
                            // for ERROR.
                            viewModel.needToRefreshData = true

                        }
                        Result.Status.ERROR -> {
                            showMessage(requireActivity().getString(R.string.edit_video_save_error))
                            binding.prependProgress.visible(false)
                            binding.appendProgress.visible(false)
                            viewModel.clearVideoResult()
                        }
                        else -> {
                            binding.prependProgress.visible(false)
                            binding.appendProgress.visible(false)
                            viewModel.clearVideoResult()
                        }
                    }
                }
            }
        }
    }

    /**
     * Same collection pattern as updateCollect, applied to the poster upload result.
     */
    private fun uploadPosterCollect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Start collecting from the Flow
                viewModel.uploadMediaPosterResult.collect { result ->
                    when (result.status) {
                        Result.Status.LOADING -> {
                            println("RESULT LOADING")
                            binding.posterProgress.visible(true)
                        }
                        Result.Status.SUCCESS -> {
                            if ((result.data?.result == true)) {

                                // The poster view is switched to the image URL returned by the
                                // server, not to the local file.
                                Picasso.get()
                                    .load(result.data?.image)
                                    .placeholder(R.drawable.placeholder)
                                    .transform(RoundedRectTransform())
                                    .into(binding.poster)
                                showMessage(
                                    activity?.getString(R.string.edit_video_save_success)
                                )
                                binding.posterLoadingStatus.text =
                                    getString(R.string.poster_to_upload_loaded)


                                mainActivityViewModel.NEED_TO_RELOAD_PROFILE_COURSE_LESSON_LIST = true
                            } else {
                                showMessage(requireActivity().getString(R.string.edit_video_save_error))
                            }
                            binding.posterProgress.visible(false)
                            viewModel.clearUploadPosterResult()
                            viewModel.needToRefreshData = true
                        }
                        // Unlike SUCCESS, an error leaves needToRefreshData unchanged and shows
                        // the loading-error status text.
                        Result.Status.ERROR -> {
                            showMessage(requireActivity().getString(R.string.edit_video_save_error))
                            binding.posterProgress.visible(false)
                            viewModel.clearUploadPosterResult()
                            binding.posterLoadingStatus.text =
                                getString(R.string.poster_to_upload_loading_error)
                        }
                        else -> {
                            binding.posterProgress.visible(false)
                            viewModel.clearUploadPosterResult()
                        }
                    }
                }
            }
        }
    }

    fun openSelectImageForResult() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
        resultLauncher.launch(intent)
    }

    /**
     * Only builds a file URI with a timestamped name in the public Pictures directory; the file
     * itself is created later by FileOutputStream.
     */
    private fun generateFileUri(): Uri {

        val file = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ),
            "cache_pac_" + System.currentTimeMillis() + ".jpeg"
        )
        Log.e(ContentValues.TAG, "Generated fileName = $file")
        return Uri.fromFile(file)
    }

    /**
     * The chosen image is resolved to a file path through the MediaStore DATA column, rotated by
     * its EXIF tag, downsampled, and written as a JPEG at quality 70. Only a successful write sets
     * viewModel.image and starts the upload; any earlier failure ends quietly without an upload.
     */
    private fun selectImage(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val returnedIntent = result.data
            var isSave = false
            var outFileUri = generateFileUri()
            if (returnedIntent != null) {

                //Get image path from uri
                val contentURI: Uri? = returnedIntent.data
                val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                val cursor = requireContext().contentResolver.query(
                    contentURI!!,
                    filePathColumn, null, null, null
                )
                // An empty cursor or a missing DATA column (index -1) gives a null path, which
                // skips all processing.
                val hasRow = cursor!!.moveToFirst()
                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                val pictureFilePath =
                    if (hasRow && columnIndex >= 0) cursor.getString(columnIndex) else null
                println("DATA PICTURE PATH " + pictureFilePath)


                // The cursor is closed as soon as the path is read, before the slow decoding
                // starts.
                cursor.close()


                if (pictureFilePath != null) {
                    // Rotation taken from the EXIF orientation tag
                    val exif: ExifInterface?
                    var rotate = 0
                    // Only the three rotation tags set an angle; normal, flipped or unreadable
                    // EXIF leaves 0.
                    try {
                        exif = ExifInterface(pictureFilePath)
                        val orientation =
                            exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                        if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                            rotate = 270
                        }
                        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                            rotate = 180
                        }
                        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                            rotate = 90
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        rotate = 0
                    }
                    val matrix = Matrix()
                    // An angle of 0 gives an identity matrix, so createBitmap copies the image
                    // without turning it.
                    matrix.postRotate(rotate.toFloat())
                    // Two-pass decode: the first pass reads only the dimensions so the sample size
                    // can aim at about 1280×1280 before any pixels are loaded.
                    val bounds = BitmapFactory.Options()
                    bounds.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(pictureFilePath, bounds)
                    bounds.inSampleSize = calculateInSampleSize(bounds, 1280, 1280)
                    bounds.inJustDecodeBounds = false

                    Log.e("PATH", pictureFilePath)

                    // If the file cannot be decoded, the method returns and nothing is saved or
                    // uploaded.
                    val srcBitmap =
                        BitmapFactory.decodeFile(pictureFilePath, bounds) ?: return //load the bitmap from its path


                    // The filter flag smooths the rotated pixels; a 90 or 270 degree turn swaps
                    // the output width and height.
                    val rotatedBitmap = Bitmap.createBitmap(
                        srcBitmap,
                        0,
                        0,
                        srcBitmap.width,
                        srcBitmap.height,
                        matrix,
                        true

                    )

                    var fos: FileOutputStream? = null

                    try {
                        fos = FileOutputStream(outFileUri.path)
                        rotatedBitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            70,
                            fos
                        )
                        // Set once compress returns without throwing; the boolean that compress
                        // returns is not checked.
                        isSave = true


                    } catch (e: Exception) {
                        if (e.localizedMessage != null) {
                            Log.e("ERROR", e.localizedMessage)
                        }
                        e.printStackTrace()
                    } finally {
                        // The stream is closed in finally, so the file handle is released whether
                        // or not the write failed.
                        try {
                            fos?.close()
                        } catch (e1: IOException) {
                            if (e1.localizedMessage != null) {
                                Log.e("ERROR", e1.localizedMessage)
                            }
                            e1.printStackTrace()
                        }
                    }
                }
                if (isSave) {

                    // For a file URI the path is the absolute file path, which is what the view
                    // model uploads.
                    outFileUri.path?.let {
                        viewModel.image = it
                        viewModel.uploadMediaPoster()
                    }
                }
            }
        }
    }

    /**
     * A null message is ignored, which covers activity?.getString returning null when the fragment
     * is detached.
     */
    internal fun showMessage(msg: String?) {
        if (msg != null) {
            Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
                .setAction("OK!") { }
                .show()
        }
    }

}

/**
 * Offset added to each position to form a circle's view id, so circles 1..count get ids 1000001
 * upward.
 */
const val BASE_ID = 1000000

/**
 * Used as pixels on all four sides of every circle.
 */
const val CIRCULAR_BUTTON_MARGIN = 10

const val COLOR_INACTIVE = "#77777777"

const val COLOR_ACTIVE = "#7754B435"

/**
 * The same stroke color is set on both selected and unselected circles, so only the fill color
 * marks the chosen position.
 */
const val COLOR_STROKE = "#00FFFFFF"
