/*
 * Builds a form for adding a video lesson, with title, text, an active switch, a row of numbered
 * circles for choosing the sort order, and pickers for a poster image and a video file. Every edit
 * sends a full snapshot of the form to AddVideoLessonViewModel through formDataChanged, and the
 * save button calls updateVideoData. A picked image is found on disk through MediaStore, turned
 * upright using its EXIF orientation, scaled down, saved again as a JPEG and uploaded. A picked
 * video's path is stored and uploaded as it is. onCreateView must run first, because it sets
 * binding, which the collectors started in onViewCreated and the picker callbacks depend on.
 */
package com.brimevik.smotrofon.ui.user.lesson.add.video

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.database.Cursor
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
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.databinding.CircularTextViewBinding
import com.brimevik.smotrofon.databinding.FragmentCourseVideolessonAddBinding
import com.brimevik.smotrofon.ui.mainnavhost.MainViewModel
import com.brimevik.smotrofon.ui.user.profile.ProfileFragment
import com.brimevik.smotrofon.util.CircularTextView
import com.brimevik.smotrofon.util.afterTextChanged
import com.brimevik.smotrofon.util.calculateInSampleSize
import com.brimevik.smotrofon.util.visible
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddVideoLessonFragment : Hilt_AddVideoLessonFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentCourseVideolessonAddBinding

    /**
     * Scoped to this fragment, so sortOrder, key and the form state survive configuration changes
     * while the view is rebuilt.
     */
    val viewModel: AddVideoLessonViewModel by viewModels()
    val mainActivityViewModel: MainViewModel by activityViewModels()
    internal val args: AddVideoLessonFragmentArgs by navArgs()

    /**
     * Both launchers are registered as fields because the Activity Result API requires
     * registration before the fragment is created; results arrive in selectImage and selectVideo.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> selectImage(result) }
    private val resultVideoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> selectVideo(result) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCourseVideolessonAddBinding.inflate(
            layoutInflater,
            container,
            false
        )

        // A sortOrder of 0 means no position has been chosen yet, so the default puts the new
        // lesson after the existing ones, e.g. lessonsCount 4 gives 5; a value kept in the view
        // model is not overwritten.
        if (viewModel.sortOrder == 0)
            viewModel.sortOrder = args.lessonsCount + 1

        // Falls back to an empty key when the activity is gone or the preference is absent.
        val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE)
        viewModel.key = sharedPref?.getString("key", "") ?: ""

        // The form-state block at the end of this method sets these fields again.
        binding.title.setText(viewModel.currentVideoItem?.title ?: "")
        binding.text.setText(viewModel.currentVideoItem?.text ?: "")
        // Lets the text field scroll inside a scrolling parent: the parent may not intercept while
        // the finger is down, and it may again after ACTION_UP. Returning false leaves normal
        // handling to the field.
        binding.text.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK removes the pointer-index bits, so multi-touch events still match
            // ACTION_UP.
            when (event.action.and(MotionEvent.ACTION_MASK)) {
                MotionEvent.ACTION_UP -> {
                    v.performClick()
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }

        // The button and the card share one behaviour: they open the image picker only when
        // ProfileFragment.hasPermissions passes, and otherwise show a snackbar.
        binding.addPosterButton.setOnClickListener {
            if (ProfileFragment.hasPermissions(requireContext()))
                openSelectImageForResult()
            else
                showMessage(getString(R.string.permissions_not_granted))
        }

        binding.posterCard.setOnClickListener {
            if (ProfileFragment.hasPermissions(requireContext()))
                openSelectImageForResult()
            else
                showMessage(getString(R.string.permissions_not_granted))
        }

        // Same check for the video picker, from both the button and the card.
        binding.addVideoButton.setOnClickListener {
            if (ProfileFragment.hasPermissions(requireContext()))
                openSelectVideoForResult()
            else
                showMessage(getString(R.string.permissions_not_granted))
        }

        binding.videoCard.setOnClickListener {
            if (ProfileFragment.hasPermissions(requireContext()))
                openSelectVideoForResult()
            else
                showMessage(getString(R.string.permissions_not_granted))
        }

        // subscribeUI sets this listener again, with the same effect.
        binding.isActive.setOnCheckedChangeListener { _, _ ->
            formDataChanged()
        }

        // Sort order views get ids offset by 1000000 so the selected one can be found again
        (1..(args.lessonsCount + 1)).forEach { order ->
            val itemBinding = CircularTextViewBinding.inflate(
                LayoutInflater.from(context), null, false
            )
            itemBinding.sortOrder.text = order.toString()
            itemBinding.sortOrder.setStrokeWidth(0)
            // Each circle's id, minus BASE_ID, gives its order number, e.g. id 1000003 means
            // position 3.
            itemBinding.sortOrder.setOnClickListener {
                // A tap on the circle that is already selected does nothing, which also skips the
                // pulse animation.
                if (viewModel.sortOrder == it.id - BASE_ID)
                    return@setOnClickListener

                // One stroke colour serves both the new and the old circle; only the fill changes
                // between them.
                val strokeColor = COLOR_STROKE
                var backColor = COLOR_ACTIVE

                (it as CircularTextView).apply {
                    this.setStrokeColor(strokeColor)
                    this.setSolidColor(backColor)
                }

                // The same variable is reused to give the old circle the inactive fill.
                backColor = COLOR_INACTIVE

                // Look up the previously selected circle before sortOrder is overwritten below,
                // since its id is derived from the old value (sortOrder + BASE_ID).
                val oldSortView =
                    binding.sortOrderList.findViewById<CircularTextView>(viewModel.sortOrder + BASE_ID)
                oldSortView?.apply {
                    this.setStrokeColor(strokeColor)
                    this.setSolidColor(backColor)
                }

                // This is stored only after the old circle has been reset.
                viewModel.sortOrder = (it.id - BASE_ID)

                // Briefly scales the tapped circle from 1.0 to 1.2 and back to 1.0 over 300 ms.
                val scaleDownX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.2f, 1.0f)
                val scaleDownY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.2f, 1.0f)
                val scaleDown = ObjectAnimator.ofPropertyValuesHolder(it, scaleDownX, scaleDownY)
                scaleDown.duration = 300

                scaleDown.start()
            }
            // Only the circle matching the current sortOrder starts highlighted; if sortOrder lies
            // outside 1..lessonsCount+1, none is.
            if (viewModel.sortOrder == order) {
                itemBinding.sortOrder.setStrokeColor(COLOR_STROKE)
                itemBinding.sortOrder.setSolidColor(COLOR_ACTIVE)
            } else {
                itemBinding.sortOrder.setStrokeColor(COLOR_STROKE)
                itemBinding.sortOrder.setSolidColor(COLOR_INACTIVE)
            }
            // The click handler and findViewById both depend on this id, so no other view in
            // sortOrderList may use an id in this range.
            itemBinding.sortOrder.id = BASE_ID + order
            itemBinding.sortOrder.visible(true)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes raw pixels, so the margin does not scale with screen density.
            layoutParams.setMargins(CIRCULAR_BUTTON_MARGIN, CIRCULAR_BUTTON_MARGIN, CIRCULAR_BUTTON_MARGIN, CIRCULAR_BUTTON_MARGIN)
            itemBinding.sortOrder.layoutParams = layoutParams

            binding.sortOrderList.addView(itemBinding.root)
        }

        // Refills the fields from the latest form state; a null state leaves both text fields
        // empty and the switch off.
        with(viewModel.updateCourseLessonVideoFormState.value) {
            binding.title.setText(this?.title)
            binding.text.setText(this?.text)
            binding.isActive.isChecked = this?.isActive ?: false
        }

        return binding.root
    }

    /**
     * Every collector is started on viewLifecycleOwner, so it is cancelled when the view is
     * destroyed and started again with the next view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeUI()
        formStateCollect()
        updateCollect()
        uploadPosterCollect()
        uploadVideoCollect()
    }

    /**
     * Reads all three inputs on every change, so the view model always gets the whole form, not
     * just the field that changed.
     */
    internal fun formDataChanged() {
        viewModel.formDataChanged(
            binding.title.text.toString(),
            binding.text.text.toString(),
            binding.isActive.isChecked
        )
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

        binding.save.setOnClickListener {
            viewModel.updateVideoData()
        }
    }

    private fun formStateCollect() {
        // Unlike the other collectors, this one also runs while the view is stopped, until the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateCourseLessonVideoFormState.collect(FormStateCollector(this@AddVideoLessonFragment))
        }
    }

    private fun updateCollect() {
        // repeatOnLifecycle runs the block each time the view reaches STARTED and cancels it on
        // stop, so results are handled only while the view is visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                UpdateResultObserver(this@AddVideoLessonFragment).observe()
            }
        }
    }

    private fun uploadPosterCollect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                uploadPosterCollectBody(this@AddVideoLessonFragment)
            }
        }
    }

    private fun uploadVideoCollect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                uploadVideoCollectBody(this@AddVideoLessonFragment)
            }
        }
    }

    private fun openSelectImageForResult() {
        // The picked image's content URI comes back through resultLauncher into selectImage.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        resultLauncher.launch(intent)
    }

    private fun openSelectVideoForResult() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        intent.type = "video/*"
        resultVideoLauncher.launch(intent)
    }

    /**
     * The timestamp makes each name unique to the millisecond; the file sits in the public
     * Pictures folder, and only the URI's path is used later.
     */
    private fun generateFileUri(): Uri {
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "cache_pac_" + System.currentTimeMillis() + ".jpeg"
        )
        Log.e(TAG, "Generated fileName = $file")
        return Uri.fromFile(file)
    }

    @Suppress("DEPRECATION")
    private fun selectImage(result: ActivityResult) {
        // A cancelled or failed pick does nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // The target file name is made before anything is known to succeed, but it is only
            // used if success becomes true.
            val uriToSave = generateFileUri()

            var success = false

            if (data != null) {
                val selectedImage = data.data
                // The DATA column gives a filesystem path; when the cursor has no row or no such
                // column the path is null and nothing is uploaded.
                val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                val cursor: Cursor = requireContext().contentResolver.query(
                    selectedImage!!,
                    filePathColumn,
                    null,
                    null,
                    null
                )!!
                val hasRow = cursor.moveToFirst()
                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                val picturePath =
                    if (hasRow && columnIndex >= 0) cursor.getString(columnIndex) else null
                println("DATA PICTURE PATH $picturePath")
                cursor.close()
                if (picturePath != null) {
                    // Only the three pure rotations are handled; other orientations, or an EXIF
                    // read that fails, leave rotate at 0.
                    var rotate = 0
                    try {
                        val exif = ExifInterface(picturePath)
                        val orientation = exif.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL
                        )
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
                    }
                    val matrix = Matrix()
                    matrix.postRotate(rotate.toFloat())
                    // Two-pass decode: the first pass reads only the dimensions, and
                    // calculateInSampleSize uses them to choose a sample size for a 1280×1280
                    // target, so the full image is never loaded.
                    val bmOptions = BitmapFactory.Options()
                    bmOptions.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(picturePath, bmOptions)
                    bmOptions.inSampleSize =
                        calculateInSampleSize(bmOptions, 1280, 1280)
                    bmOptions.inJustDecodeBounds = false
                    Log.e("PATH", picturePath)
                    // If decoding fails, the method returns before anything is uploaded.
                    var photo = BitmapFactory.decodeFile(picturePath, bmOptions) ?: return
                    // Applies the rotation; filter=true smooths the pixels as they are turned.
                    photo = Bitmap.createBitmap(
                        photo,
                        0,
                        0,
                        photo.width,
                        photo.height,
                        matrix,
                        true
                    )
                    var out: FileOutputStream? = null
                    try {
                        out = FileOutputStream(uriToSave.path)
                        // Re-encodes the image as JPEG at quality 70; success is set only if no
                        // exception is thrown.
                        photo.compress(Bitmap.CompressFormat.JPEG, 70, out)
                        success = true
                    } catch (e: Exception) {
                        e.localizedMessage?.let { Log.e("ERROR", it) }
                        e.printStackTrace()
                    } finally {
                        try {
                            out?.close()
                        } catch (e: IOException) {
                            e.localizedMessage?.let { Log.e("ERROR", it) }
                            e.printStackTrace()
                        }
                    }
                }
            }
            // view model's image must be set before uploadMediaPoster runs.
            if (success) {
                uriToSave.path?.let {
                    viewModel.image = it
                    viewModel.uploadMediaPoster()
                }
            }

            println("RESULT $result")
            println("RESULT ${uriToSave.path}")
            println("RESULT: $data")
        }
    }

    @Suppress("DEPRECATION")
    private fun selectVideo(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // Uses the same path lookup as selectImage, through the DATA column of the picked
            // video's URI.
            if (data != null) {
                val selectedVideo = data.data
                val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                val cursor: Cursor = requireContext().contentResolver.query(
                    selectedVideo!!,
                    filePathColumn,
                    null,
                    null,
                    null
                )!!
                val hasRow = cursor.moveToFirst()
                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                val videoPath =
                    if (hasRow && columnIndex >= 0) cursor.getString(columnIndex) else null
                println("DATA PICTURE PATH $videoPath")
                cursor.close()
                if (videoPath != null) {
                    // Stores the path in the view model, hides the add button, and starts the
                    // upload with args.id as the lesson identifier argument.
                    viewModel.currentVideoPath = videoPath
                    binding.addVideoButton.visible(false)
                    viewModel.uploadVideo(0, 0, args.id, 0)
                }
            }

            println("RESULT $result")
            println("RESULT: $data")
        }
    }

    /**
     * A null message shows nothing. The OK action has an empty handler, so tapping it only
     * dismisses the snackbar.
     */
    fun showMessage(msg: String?) {
        msg?.let{
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                .setAction("OK!") {

                }
                .show()
        }
    }
}

/**
 * Colours are #AARRGGBB strings: alpha 77 makes the fills partly transparent, and alpha 00 makes
 * the stroke invisible.
 */
const val COLOR_ACTIVE = "#7754B435"
const val COLOR_INACTIVE = "#77777777"
const val COLOR_STROKE = "#00FFFFFF"
/**
 * Added to an order number to form a circle's view id.
 */
const val BASE_ID = 1000000
/**
 * Used in pixels, not dp.
 */
const val CIRCULAR_BUTTON_MARGIN = 10
