/*
 * Lets the user edit an existing course: it fills a form from the view model's course and groups,
 * sends every field change to the view model for validation, and saves through editCourseData.
 * Text and checkbox listeners all call formDataChanged, which hands the view model a full snapshot
 * of the form each time. A poster is picked from the gallery, read through its file path, rotated
 * by its EXIF tag, downscaled, written as a new JPEG and uploaded. The group is chosen in a bottom
 * sheet that lives in the activity layout, and a back press closes that sheet before it leaves the
 * screen.
 */
package com.brimevik.smotrofon.ui.user.course.edit

import android.app.Activity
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
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ListView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.databinding.FragmentUserCourseEditBinding
import com.brimevik.smotrofon.ui.adapters.BottomSheetGroupsListBaseAdapter
import com.brimevik.smotrofon.ui.mainnavhost.MainViewModel
import com.brimevik.smotrofon.ui.user.profile.ProfileFragment
import com.brimevik.smotrofon.util.afterTextChanged
import com.brimevik.smotrofon.util.calculateInSampleSize
import com.brimevik.smotrofon.util.loadImage
import com.brimevik.smotrofon.util.visible

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditCourseFragment : Hilt_EditCourseFragment() {

    internal val viewModel: EditCourseViewModel by viewModels()
    internal val mainActivityViewModel : MainViewModel by activityViewModels()
    internal val args: EditCourseFragmentArgs by navArgs()

    private var formDataStatus = false

    internal lateinit var binding: FragmentUserCourseEditBinding

    /**
     * Stays null until the group sheet is first opened; the back handler uses that null to decide
     * whether there is a sheet to hide.
     */
    internal var sheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Kept so it can be removed before a new one is added and again in onDestroyView. The sheet
     * belongs to the activity's views and outlives this fragment's view, so callbacks would
     * otherwise pile up across repeated opens.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPreferences = activity?.getPreferences(Context.MODE_PRIVATE)
        // The stored key is read once per fragment instance and passed to the group list request
        // below.
        viewModel.key = sharedPreferences?.getString("key", "") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUserCourseEditBinding.inflate(layoutInflater, container, false)
        // The form is only filled when the view model already holds both the groups and the
        // course. Otherwise loading of the groups starts, and the form container keeps its
        // inflated state.
        if (
            viewModel.groups.isEmpty() ||
            viewModel.course == null
        ) {
            viewModel.getAllGroupsListData(viewModel.key)
        } else {
            viewModel.course?.let { course ->

                viewModel.currentGroupPosition = getPositionByGroupId(course.groupId)
                binding.titleCourses.setText(course.groupName)

                binding.price.setText(course.price.toString())
                binding.title.setText(course.title)
                binding.description.setText(course.text)
                binding.whatToLearn.setText(course.whatLearn)
                binding.requirements.setText(course.requirements)
                binding.audience.setText(course.audience)

                binding.isActive.isChecked = course.isActive
                binding.isPaid.isChecked = course.isPaid
                // The price field is shown only for a paid course.
                binding.priceLayout visible binding.isPaid.isChecked

                course.icon?.let { binding.poster.loadImage(it) }
            }
            binding.formContainer visible true
        }
        // Save starts enabled only if a form state has already been emitted.
        binding.save.isEnabled = viewModel.editCourseFormState.value != null

        // The callback is tied to viewLifecycleOwner, so it goes away with this view. A back press
        // closes an open sheet first and pops the back stack only when no sheet is showing.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (sheetBehavior != null && sheetBehavior?.state != BottomSheetBehavior.STATE_HIDDEN) {
                        sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    } else {
                        findNavController().popBackStack()
                    }
                }
            })
        // While a finger is down on the description, the parent may not intercept the touch (for
        // example to scroll). On ACTION_UP interception is allowed again. Returning false lets the
        // field still handle the event itself.
        binding.description.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                v.performClick()
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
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
        // Toggling paid shows or hides the price and re-validates the form, because the price only
        // matters when the course is paid.
        binding.isPaid.setOnCheckedChangeListener { _, isChecked ->
            binding.priceLayout visible isChecked
            formDataChanged()
        }
        binding.isActive.setOnCheckedChangeListener { _, _ -> formDataChanged() }
        binding.coursesList.setOnClickListener {
            println("PRE SELECT GROUP")
            showSelectGroupBottomSheet()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every subscription and collector reads binding, so they start only once the view exists.
        subscribeUI()
        editCourseCollect()
        uploadPosterCollect()
        groupsListCollect()
        getCourseDataCollect()
        formStateCollect()
    }

    override fun onDestroyView() {
        sheetCallback?.let { sheetBehavior?.removeBottomSheetCallback(it) }
        sheetCallback = null
        super.onDestroyView()
    }

    private fun subscribeUI() {
        binding.title.afterTextChanged { formDataChanged() }
        binding.description.afterTextChanged { formDataChanged() }
        binding.whatToLearn.afterTextChanged { formDataChanged() }
        binding.requirements.afterTextChanged { formDataChanged() }
        binding.audience.afterTextChanged { formDataChanged() }
        binding.price.afterTextChanged { formDataChanged() }
        binding.save.setOnClickListener {
            viewModel.editCourseData()
        }
    }

    /**
     * An empty or non-numeric price becomes 0. For example "12a" becomes 0 and "150" becomes 150.
     */
    internal fun formDataChanged() {
        viewModel.formDataChanged(
            title = binding.title.text.toString(),
            text = binding.description.text.toString(),
            whatToLearn = binding.whatToLearn.text.toString(),
            requirements = binding.requirements.text.toString(),
            audience = binding.audience.text.toString(),
            price = binding.price.text.toString().toIntOrNull() ?: 0,
            isPaid = binding.isPaid.isChecked,
            isActive = binding.isActive.isChecked
        )
    }

    private fun formStateCollect() {
        // This collector is not wrapped in repeatOnLifecycle, so it keeps collecting while the
        // view's scope is alive, even when the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.editCourseFormState.collect(FormStateCollector(this@EditCourseFragment))
        }
    }

    private fun groupsListCollect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) { collectGroupsList() }
        }
    }

    private fun getCourseDataCollect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) { collectCourseData() }
        }
    }

    private fun editCourseCollect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) { collectEditCourseResult(this@EditCourseFragment) }
        }
    }

    private fun uploadPosterCollect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uploadCoursePosterResult.collect(UploadPosterCollector(this@EditCourseFragment))
            }
        }
    }

    /**
     * Registering as a property initializer happens before the fragment is created, which the
     * Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> selectImage(result) }

    private fun openSelectImageForResult() {
        // Opens the gallery picker over external images; the result goes to selectImage.
        val pickPhoto = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        pickPhoto.type = "image/*"
        resultLauncher.launch(pickPhoto)
    }

    private fun showSelectGroupBottomSheet() {
        val sharedPreferences = requireActivity().getPreferences(Context.MODE_PRIVATE)

        val currentGroupPosition: Int =
            viewModel.currentGroupPosition

        // The close button, the sheet and its list are looked up in the activity, not in this
        // fragment's binding.
        val actionClose = requireActivity().findViewById<ImageButton>(R.id.icon_clear_down)
        val bottomSheetGroup: FrameLayout = requireActivity().findViewById(R.id.bottom_sheet)
        sheetBehavior = BottomSheetBehavior.from(bottomSheetGroup)
        // Dragging is turned off, and the callback below snaps any drag back to expanded. The
        // sheet can only be closed by the close button, a back press or code.
        sheetBehavior?.isDraggable = false
        val listView: ListView = requireActivity().findViewById(R.id.bottom_sheet_list_main)
        sheetCallback?.let { sheetBehavior?.removeBottomSheetCallback(it) }
        sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset runs from 1 when expanded, through 0 when collapsed, to -1 when
                // hidden. The icon therefore turns from 180 degrees to 0 and then to -180.
                actionClose.rotation = slideOffset * 180
            }
        }.also { sheetBehavior?.addBottomSheetCallback(it) }
        // A new adapter is built on each open, marking the view model's current group position.
        val listAdapter =  BottomSheetGroupsListBaseAdapter(
            requireContext(), viewModel.groups, currentGroupPosition
        )
        listAdapter.setListener(SelectGroupClickListener(sharedPreferences, this@EditCourseFragment, listAdapter))
        listView.adapter = listAdapter
        bottomSheetGroup visible true
        if (sheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED)
            sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        actionClose.setOnClickListener {
            if (sheetBehavior?.state != BottomSheetBehavior.STATE_HIDDEN)
                sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * The current time in milliseconds makes each pick write to its own file. Only the path of the
     * returned file Uri is used later.
     */
    private fun generateFileUri(): Uri {
        val rootPath  = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val fileName = "cache_pac_${System.currentTimeMillis()}.jpeg"
        val fileCache = File(rootPath, fileName)
        Log.e("ContentValues", "Generated fileName = $fileCache")
        return Uri.fromFile(fileCache)
    }

    private fun selectImage(result: ActivityResult) {
        // This becomes true only after the bitmap is written without an exception; nothing is
        // uploaded otherwise.
        var isComplete = false
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val uri = generateFileUri()

            if (data != null) {
                val selectedImage = data.data
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                val cursor = requireContext().contentResolver.query(
                    selectedImage!!, projection, null, null, null
                )

                // If the query returns no cursor or no row, picturePath is null and the pick is
                // dropped.
                val hasRow = cursor?.moveToFirst() == true
                val id = projection[0]
                val columnIndex: Int = cursor?.getColumnIndex(id) ?: -1
                val picturePath: String? = if (hasRow) cursor?.getString(columnIndex) else null
                cursor?.close()
                if (picturePath != null) {
                    // Rotation angle taken from the EXIF orientation tag
                    var orientation = 0
                    try {
                        val exif = ExifInterface(picturePath)
                        val exifOrientation: Int = exif.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL
                        )
                        // Only these three tags set a rotation. Any other value, including the
                        // mirrored ones, leaves 0, and a failed EXIF read also leaves 0.
                        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) orientation = 270
                        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) orientation = 180
                        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) orientation = 90
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val matrix = Matrix()
                    matrix.postRotate(orientation.toFloat())
                    val options = BitmapFactory.Options()
                    // The first pass reads only the image size. calculateInSampleSize then picks a
                    // sample size for a 1280x1280 target. With a sample size of 4, a 4000x3000
                    // photo decodes at 1000x750.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(picturePath, options)
                    options.inSampleSize = options.calculateInSampleSize(1280, 1280)
                    options.inJustDecodeBounds = false
                    Log.e("PATH", picturePath)
                    // If decoding fails, the method returns without writing or uploading anything.
                    var bitmap: Bitmap = BitmapFactory.decodeFile(picturePath, options) ?: return
                    // Applies the EXIF rotation, with filtering turned on. A 1000x750 bitmap
                    // tagged ROTATE_90 becomes 750x1000.
                    bitmap = Bitmap.createBitmap(
                        bitmap, 0, 0, bitmap.width, bitmap.height,
                        matrix, true
                    )
                    var outputStream: FileOutputStream? = null
                    try {
                        outputStream = FileOutputStream(uri.path)
                        // The photo is written back as JPEG at quality 70.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream)
                        isComplete = true
                    } catch (e: Exception) {
                        e.localizedMessage?.let { message -> Log.e("ERROR", message) }
                        e.printStackTrace()
                    } finally {
                        // The stream is closed whether or not the compress step failed; a failure
                        // on close is only logged.
                        if (outputStream != null) {
                            try {
                                outputStream.close()
                            } catch (e: IOException) {
                                e.localizedMessage?.let { message -> Log.e("ERROR", message) }
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            if (isComplete) {
                // The same written path is stored as the view model's image and used for the
                // upload.
                uri.path?.let { path ->
                    viewModel.image = path
                    viewModel.uploadCoursePosterData(path)
                }
            }
        }
    }

    /**
     * A linear scan that returns the first index whose group id matches, or -1 if none does or the
     * list is empty.
     */
    internal fun getPositionByGroupId(id: Int): Int{
        for (i in 0 until viewModel.groups.size){
            if (viewModel.groups[i].id == id) return i
        }
        return -1
    }

    /**
     * A null message shows nothing. The empty action only gives the user a button that dismisses
     * the snackbar.
     */
    internal fun showMessage(msg: String?) {
        msg?.let { message ->
            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                .setAction("OK!") { }.show()
        }
    }
}
