/*
 * Runs the screen for editing a video's title, text and poster, using view models shared with the
 * host activity. onCreateView fills the form from viewModel.currentVideoItem and wires the poster
 * picker, and onViewCreated starts collectors that turn the view model's form state, save result
 * and poster upload result into button state, field errors, progress bars and snackbars. Saving
 * goes through viewModel.updateVideoData. A picked poster goes through resultLauncher to
 * selectImage, which fixes the EXIF rotation, downsamples, writes a JPEG file and then calls
 * setImage before uploadMediaPoster.
 */
package com.brimevik.smotrofon.ui.user.video.edit

import android.app.Activity
import android.content.ContentValues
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.databinding.FragmentUserVideoEditBinding
import com.brimevik.smotrofon.ui.mainnavhost.MainViewModel
import com.brimevik.smotrofon.ui.user.profile.ProfileFragment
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

@AndroidEntryPoint
class EditVideoFragment : Hilt_EditVideoFragment() {

    /**
     * Scoped to the activity, so currentVideoItem and the key set here come from, and stay shared
     * with, other fragments of the same activity.
     */
    internal val viewModel: EditVideoViewModel by activityViewModels()
    private val args: EditVideoFragmentArgs by navArgs()
    internal val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; every listener and collector below reads it, so they must only run
     * after that.
     */
    private lateinit var binding: FragmentUserVideoEditBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View?
    {
        binding = FragmentUserVideoEditBinding.inflate(layoutInflater, container, false)

        // The key comes from the activity's private preferences under "key", and the view model
        // always receives a non-null string, including when the fragment has no activity and
        // preferences is null.
        val preferences = activity?.getPreferences(Context.MODE_PRIVATE)
        val key = preferences?.getString("key", "")
        if (key != null) {
            viewModel.setKey(key)
        } else {
            viewModel.setKey("")
        }

        // With no current item both fields start blank.
        binding.title.setText(viewModel.currentVideoItem?.title ?: "")

        binding.text.setText(viewModel.currentVideoItem?.text ?: "")

        // While a finger is on the text field, the parent is asked not to intercept touches so the
        // field can scroll inside a scrolling parent. On ACTION_UP the click is reported and
        // interception is allowed again. ACTION_MASK strips the pointer index bits so multi-touch
        // UP codes compare correctly.
        binding.text.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.performClick()
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event to the text field's own handling.
            false
        }

        val posterLarge = viewModel.currentVideoItem?.poster_large
        // A non-empty poster URL is loaded with the placeholder shown meanwhile; an empty one
        // shows only the placeholder, both with rounded corners.
        if (posterLarge != "")
            Picasso.get().load(posterLarge)
                .placeholder(R.drawable.placeholder)
                .transform(RoundedRectTransform())
                .into(binding.poster)
        else
            Picasso.get().load(R.drawable.placeholder)
                .transform(RoundedRectTransform())
                .into(binding.poster)

        // The button and the poster itself behave the same: the picker opens only when
        // ProfileFragment.hasPermissions passes, otherwise a snackbar explains why.
        binding.addPosterButton.setOnClickListener {
            if (ProfileFragment.hasPermissions(requireContext())) openSelectImageForResult()
            else showMessage(getString(R.string.permissions_not_granted))
        }

        binding.poster.setOnClickListener {
            if (ProfileFragment.hasPermissions(requireContext())) openSelectImageForResult()
            else showMessage(getString(R.string.permissions_not_granted))
        }

        // Validates the prefilled values once, so the save button and errors are right before the
        // user types anything.
        viewModel.formDataChanged(binding.title.text.toString(), binding.text.text.toString())

        return binding.root
    }

    /**
     * The collectors start here, on viewLifecycleOwner, so they end together with this view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUI()
        formStateCollect()
        updateCollect()
        uploadPosterCollect()
    }

    private fun subscribeUI() {
        // A change in either field revalidates both values together.
        binding.title.afterTextChanged { viewModel.formDataChanged(binding.title.text.toString(), binding.text.text.toString()) }
        binding.text.afterTextChanged { viewModel.formDataChanged(binding.title.text.toString(), binding.text.text.toString()) }

        binding.save.setOnClickListener {
            viewModel.updateVideoData()
        }
    }

    private fun formStateCollect() {

        // Collected without repeatOnLifecycle, so form state is applied for as long as the view
        // exists, stopped or not.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateVideoFormState.collect { state ->

                binding.save.isEnabled = state.isDataValid

                if (state.titleError != null) {
                    // titleError and textError hold string resource ids that are resolved to text
                    // here.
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
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // stops.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {

                viewModel.updateVideoResult.collect { result ->

                    when (result.status) {

                        Result.Status.SUCCESS -> {
                            // SUCCESS still depends on the server's result flag: only true shows
                            // success and asks mainViewModel to reload the profile video list. In
                            // both cases the progress bars are hidden, the result is cleared and
                            // the view model is told to refresh its data.
                            if (result?.data?.result == true) {
                                showMessage(activity?.getString(R.string.edit_video_save_success))
                                mainViewModel.NEED_TO_RELOAD_PROFILE_VIDEO_LIST = true
                            } else {
                                showMessage(requireActivity().getString(R.string.edit_video_save_error))
                            }

                            visible(binding.prependProgress, false)
                            visible(binding.appendProgress, false)
                            viewModel.clearVideoResult()
                            viewModel.setNeedToRefreshData(true)
                        }

                        // Unlike SUCCESS, an error does not set the refresh flag.
                        Result.Status.ERROR -> {
                            showMessage(requireActivity().getString(R.string.edit_video_save_error))
                            visible(binding.prependProgress, false)
                            visible(binding.appendProgress, false)
                            viewModel.clearVideoResult()
                        }

                        // LOADING shows both progress bars and keeps the result, so a later status
                        // replaces it.
                        Result.Status.LOADING -> {
                            println("RESULT LOADING")
                            visible(binding.prependProgress, true)
                            visible(binding.appendProgress, true)
                        }

                        // READY hides the bars without clearing the result.
                        Result.Status.READY -> {
                            visible(binding.prependProgress, false)
                            visible(binding.appendProgress, false)
                        }

                        else -> {
                            // Any other status hides the bars and clears the result.
                            visible(binding.prependProgress, false)
                            visible(binding.appendProgress, false)
                            viewModel.clearVideoResult()
                        }
                    }

                }

            }
        }
    }

    private fun uploadPosterCollect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {

                viewModel.uploadMediaPosterResult.collect { result ->

                    when (result.status) {

                        Result.Status.SUCCESS -> {
                            if (result?.data?.result == true) {
                                // The poster is redrawn from the image URL returned by the upload,
                                // so the new poster shows without reloading the item.
                                Picasso.get().load(result.data?.image)
                                    .placeholder(R.drawable.placeholder)
                                    .transform(RoundedRectTransform())
                                    .into(binding.poster)
                                showMessage(activity?.getString(R.string.edit_video_save_success))
                                mainViewModel.NEED_TO_RELOAD_PROFILE_VIDEO_LIST = true
                            } else {
                                showMessage(requireActivity().getString(R.string.edit_video_save_error))
                            }

                            visible(binding.posterProgress, false)
                            viewModel.clearUploadPosterResult()
                            viewModel.setNeedToRefreshData(true)
                        }

                        Result.Status.ERROR -> {
                            showMessage(requireActivity().getString(R.string.edit_video_save_error))
                            visible(binding.posterProgress, false)
                            viewModel.clearUploadPosterResult()
                        }

                        Result.Status.LOADING -> {
                            println("RESULT LOADING")
                            visible(binding.posterProgress, true)
                        }

                        else -> {
                            visible(binding.posterProgress, false)
                            viewModel.clearUploadPosterResult()
                        }

                    }

                }

            }
        }
    }

    /**
     * ACTION_PICK limited to images, and EXTRA_MIME_TYPES narrows the choice to JPEG and PNG; the
     * answer arrives in selectImage through resultLauncher.
     */
    fun openSelectImageForResult() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
        resultLauncher.launch(intent)
    }

    /**
     * Each call names a new file from the current time in milliseconds, for example
     * cache_pac_123456.jpeg, in the public Pictures directory. The file is only created later when
     * FileOutputStream opens it, and uri.path gives back its absolute path.
     */
    private fun generateFileUri(): Uri {
        val fileName = "cache_pac_" + System.currentTimeMillis() + ".jpeg"
        val file =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                fileName)
        Log.e(ContentValues.TAG, "Generated fileName = $file")
        return Uri.fromFile(file)
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is started, as the Activity Result API needs.
     */
    private var resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            selectImage(result)
        }

    private fun selectImage(result: ActivityResult) {
        // A cancelled pick does nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            var success = false
            val uri = generateFileUri()

            if (data != null) {
                val selectedImage: Uri = data.data!!

                // The picked image's file path is read from the MediaStore DATA column; no row or
                // no such column gives a null path, so nothing is written and success stays false.
                val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                val cursor: Cursor? = requireContext().contentResolver.query(selectedImage,
                    filePathColumn, null, null, null)
                val hasRow = cursor!!.moveToFirst()
                val columnIndex: Int = cursor.getColumnIndex(filePathColumn[0])
                val picturePath: String? =
                    if (hasRow && columnIndex >= 0) cursor.getString(columnIndex) else null
                println("DATA PICTURE PATH $picturePath")
                cursor.close()

                if (picturePath != null) {

                    // Only the three pure rotations map to an angle; normal, flipped and
                    // transposed orientations, or an EXIF read that throws, leave 0.
                    var rotate = 0
                    try {
                        val exif =
                            ExifInterface(picturePath) // Отримуємо орієнтацію фото з EXIF, щоб повернути його (90-180-270)
                        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL)
                        rotate = 0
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

                    // Two-pass decode: the first pass reads only the dimensions, from which the
                    // sample size for a 1280 by 1280 target is chosen. BitmapFactory rounds
                    // inSampleSize down to a power of two, so a 4000 by 3000 photo with size 2
                    // decodes to 2000 by 1500.
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(picturePath, options)
                    options.inSampleSize = calculateInSampleSize(options, 1280, 1280)
                    options.inJustDecodeBounds = false

                    Log.e("PATH", picturePath)
                    val bitmap = BitmapFactory.decodeFile(picturePath, options)
                    // The matrix rotation swaps sides for 90 and 270, so that 2000 by 1500 bitmap
                    // becomes 1500 by 2000; filtering smooths the result. A failed decode leaves
                    // this null.
                    val rotatedBitmap = bitmap?.let {
                        Bitmap.createBitmap(it,
                            0,
                            0,
                            it.width,
                            it.height,
                            matrix,
                            true)
                    }

                    var fOut: FileOutputStream? = null
                    try {
                        // A null bitmap goes to the same catch as write errors, keeping success
                        // false.
                        if (rotatedBitmap == null) throw IOException("Image could not be decoded")
                        fOut = FileOutputStream(uri.path)

                        // JPEG at quality 70, and success is set only once compress has returned
                        // without throwing.
                        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fOut)
                        success = true
                    } catch (e: Exception) {
                        e.localizedMessage?.let { Log.e("ERROR", it) }
                        e.printStackTrace()
                    } finally {
                        // Closing is guarded separately, so a failing close is logged but leaves
                        // success as it was.
                        try {
                            fOut?.close()
                        } catch (e: IOException) {
                            e.localizedMessage?.let { Log.e("ERROR", it) }
                            e.printStackTrace()
                        }
                    }
                }

            }

            // The upload starts only after a file was written; setImage must store the path first
            // because uploadMediaPoster takes no arguments.
            if (success) {
                uri.path?.let {
                    viewModel.setImage(it)
                    viewModel.uploadMediaPoster()
                }
            }

            println("RESULT $result")
            println("RESULT ${uri.path}")
            println("RESULT: $data")
        }
    }

    /**
     * Null messages, as from activity?.getString on a detached fragment, are skipped. The OK
     * action has an empty handler, so tapping it only dismisses the snackbar.
     */
    internal fun showMessage(msg: String?) {
        if (msg != null) {
            Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
                .setAction("OK!") {  }
                .show()
        }
    }

}
