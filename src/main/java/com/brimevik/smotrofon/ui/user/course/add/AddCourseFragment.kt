/*
 * Collects the fields of a course-creation form and, on every edit, pushes a full snapshot of them
 * to AddCourseViewModel. The view model's form state, add result, poster upload result and group
 * list are each collected by a helper while the view exists. In onCreateView the fields are
 * refilled from the last form state, so their content survives the view being recreated. A poster
 * is picked from the gallery, downsampled, turned upright from its EXIF orientation, written as
 * JPEG to a new file in the public Pictures directory, and then handed to the view model for
 * upload. The group is picked in a bottom sheet that belongs to the activity, and the back button
 * hides that sheet before it leaves the screen.
 */
package com.brimevik.smotrofon.ui.user.course.add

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
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ListView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.databinding.FragmentUserCourseAddBinding
import com.brimevik.smotrofon.ui.adapters.BottomSheetGroupsListBaseAdapter
import com.brimevik.smotrofon.ui.mainnavhost.MainViewModel
import com.brimevik.smotrofon.ui.user.profile.ProfileFragment
import com.brimevik.smotrofon.util.afterTextChanged
import com.brimevik.smotrofon.util.calculateInSampleSize
import com.brimevik.smotrofon.util.visible
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * Hilt injects this fragment through the generated base class Hilt_AddCourseFragment.
 */
@AndroidEntryPoint
class AddCourseFragment : Hilt_AddCourseFragment() {
    /**
     * Assigned in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentUserCourseAddBinding

    /**
     * Scoped to the fragment, so form state and groups outlive the view and are used to refill it
     * in onCreateView.
     */
    val viewModel: AddCourseViewModel by viewModels()
    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that
     * activity.
     */
    val mainActivityViewModel: MainViewModel by activityViewModels()
    /**
     * Stays null until the group sheet is first opened; the back handler checks for null before
     * using it.
     */
    var sheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Holds the one callback registered on the activity's sheet, so it can be removed before a new
     * one is added and when this view is destroyed.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentUserCourseAddBinding.inflate(layoutInflater, container, false)

        // Tied to viewLifecycleOwner, so it is removed with the view; it is created enabled and so
        // takes every back press while the view is alive.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Example: with the sheet expanded, the first back press hides it, and a
                    // second press finds it HIDDEN and pops the back stack.
                    if (sheetBehavior != null && (sheetBehavior!!.state != BottomSheetBehavior.STATE_HIDDEN)) {
                        sheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
                    } else {
                        findNavController().popBackStack()
                    }
                }
            })

        // A missing activity or a missing "key" preference both give an empty string.
        val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE)
        viewModel.key = sharedPref?.getString("key", "") ?: ""
        // Groups are fetched only when the view model holds none, so recreating the view does not
        // fetch them again.
        if (viewModel.groups.isEmpty()) {
            viewModel.getAllGroupsListData(sharedPref?.getString("key", "") ?: "")
        }
        // A chosen position, 0 included, shows that group's name.
        if (viewModel.currentGroupPosition > -1) {
            binding.titleCourses.text = viewModel.groups[viewModel.currentGroupPosition].name
        }

        // Stops the parent from intercepting the gesture, so the description field gets the moves
        // itself; the parent may intercept again from ACTION_UP.
        binding.description.setOnTouchListener { view, motionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (motionEvent.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                view.performClick()
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event to the field's own handling, such as cursor
            // placement.
            return@setOnTouchListener false
        }

        // The poster button and the poster card run the same check; without permissions only a
        // snackbar is shown.
        binding.addPosterButton.setOnClickListener {

            if (ProfileFragment.hasPermissions(requireContext())) {
                openSelectImageForResult()
            } else showMessage(getString(R.string.permissions_not_granted))

        }

        binding.posterCard.setOnClickListener {
            if (ProfileFragment.hasPermissions(requireContext())) {
                openSelectImageForResult()
            } else showMessage(getString(R.string.permissions_not_granted))
        }

        // Hiding the price field does not clear it, so formDataChanged still sends its number
        // while the course is unpaid.
        binding.isPaid.setOnCheckedChangeListener { _, isChecked ->
            binding.priceLayout.visible(isChecked)
            formDataChanged()
        }

        binding.isActive.setOnCheckedChangeListener { _, _ ->
            formDataChanged()
        }

        // The group field does not take typing; it opens the bottom sheet.
        binding.coursesList.setOnClickListener {
            println("PRE SELECT GROUP")
            showSelectGroupBottomSheet()
        }

        // A null form state gives null texts, a price of "0" and unchecked boxes.
        binding.title.setText(viewModel.addCourseFormState.value?.title)
        binding.description.setText(viewModel.addCourseFormState.value?.text)
        binding.whatToLearn.setText(viewModel.addCourseFormState.value?.whatToLearn)
        binding.audience.setText(viewModel.addCourseFormState.value?.audience)
        binding.requirements.setText(viewModel.addCourseFormState.value?.requirements)
        binding.price.setText((viewModel.addCourseFormState.value?.price ?: 0).toString())
        // The check listeners are already set at this point, so these two assignments call
        // formDataChanged, which reads the texts just restored. The text watchers are only added
        // later, in onViewCreated.
        binding.isActive.isChecked = viewModel.addCourseFormState.value?.isActive ?: false
        binding.isPaid.isChecked = viewModel.addCourseFormState.value?.isPaid ?: false

        binding.priceLayout.visible(binding.isPaid.isChecked)
        // The poster card is shown only once the view model holds courseData.
        binding.posterCard.visible(viewModel.courseData != null)

        // Save starts enabled only if a form state exists.
        binding.save.isEnabled= viewModel.addCourseFormState.value != null

        return binding.root
    }

    /**
     * The arguments are positional, and requirements comes before audience here, so the order must
     * match the view model's signature. A price that is empty or not an integer, such as "12a", is
     * sent as 0.
     */
    fun formDataChanged() {
        viewModel.formDataChanged(
            binding.title.text.toString(),
            binding.description.text.toString(),
            binding.whatToLearn.text.toString(),
            binding.requirements.text.toString(),
            binding.audience.text.toString(),
            binding.isPaid.isChecked,
            binding.isActive.isChecked,
            binding.price.text.toString().toIntOrNull() ?: 0
        )
    }

    /**
     * The collectors start here, after binding exists, because they write to the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUI()
        formStateCollect()
        addCourseCollect()
        uploadPosterCollect()
        groupsListCollect()
    }

    /**
     * The sheet outlives this view, so its callback is removed before super tears the view down.
     */
    override fun onDestroyView() {
        sheetCallback?.let { sheetBehavior?.removeBottomSheetCallback(it) }
        sheetCallback = null
        super.onDestroyView()
    }

    /**
     * Save passes no field values, so the view model uses the state it was last given.
     */
    private fun subscribeUI() {
        binding.apply {
            title.afterTextChanged {
                formDataChanged()
            }
            description.afterTextChanged {
                formDataChanged()
            }
            whatToLearn.afterTextChanged {
                formDataChanged()
            }
            requirements.afterTextChanged {
                formDataChanged()
            }
            audience.afterTextChanged {
                formDataChanged()
            }
            price.afterTextChanged {
                formDataChanged()
            }
            save.setOnClickListener {
                viewModel.addCourseData()
            }
        }
    }

    /**
     * Unlike the three collectors below, this one also runs while the view is stopped; it is
     * cancelled only when the view's scope ends.
     */
    private fun formStateCollect() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.addCourseFormState.collect(AddCourseFormStateCollector(this@AddCourseFragment))
        }
    }

    /**
     * repeatOnLifecycle starts the collection each time the view reaches STARTED and cancels it on
     * STOPPED.
     */
    private fun groupsListCollect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                collectGroupsList(this@AddCourseFragment)
            }
        }
    }

    private fun addCourseCollect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                collectAddCourseResult(this@AddCourseFragment)
            }
        }
    }

    private fun uploadPosterCollect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                UploadPosterCollectLambda(this@AddCourseFragment)()
            }
        }
    }

    /**
     * Registered in a field initializer, so it happens before the fragment is started, as the
     * Activity Result API requires.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            var hasPic = false
            val data: Intent? = result.data
            // The target file name is made before it is known whether any picture will be written.
            var image: Uri? = generateFileUri()
            if (data != null) {
                val selectedImage = data.data
                // The DATA column gives a file path, which ExifInterface and
                // BitmapFactory.decodeFile need; an empty cursor or a missing column gives a null
                // path, and then nothing is processed.
                val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                val cursor: Cursor = requireContext().contentResolver.query(selectedImage!!, filePathColumn,
                    null, null, null)!!
                val hasRow = cursor.moveToFirst()
                val columnIndex: Int = cursor.getColumnIndex(filePathColumn[0])
                val picturePath: String? =
                    if (hasRow && columnIndex >= 0) cursor.getString(columnIndex) else null
                println("DATA PICTURE PATH $picturePath")
                cursor.close()
                if (picturePath != null) {
                    // Only the three rotation values map to degrees; any other orientation, or a
                    // failed EXIF read, leaves 0 and decoding goes on.
                    var rotate = 0
                    try {
                        val exif = ExifInterface(
                            picturePath
                        )
                        val orientation: Int = exif.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
                        )
                        if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotate = 270
                        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotate = 180
                        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotate = 90
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }


                    val matrix = Matrix()
                    matrix.postRotate(rotate.toFloat())

                    // This first pass only fills outWidth and outHeight, without allocating
                    // pixels.
                    val options = BitmapFactory.Options().apply {
                        // First decode with inJustDecodeBounds=true to check dimensions
                        inJustDecodeBounds = true
                    }
                    BitmapFactory.decodeFile(picturePath, options)

                    // Calculate inSampleSize
                    options.inSampleSize = calculateInSampleSize(options, 1280, 1280)

                    // Decode bitmap with inSampleSize set
                    options.inJustDecodeBounds = false
                    Log.e("PATH", picturePath)
                    // If decoding fails, the lambda returns and nothing is uploaded.
                    val compressBitmap: Bitmap? = BitmapFactory.decodeFile(picturePath, options)
                        ?: return@registerForActivityResult
                    // The matrix applies the EXIF rotation; for example, 90 degrees turns 1000×750
                    // into 750×1000. The last argument turns on filtering.
                    val rotated: Bitmap = Bitmap.createBitmap(compressBitmap!!, 0, 0, compressBitmap.width, compressBitmap.height, matrix, true)
                    var out: FileOutputStream? = null
                    try {
                        // The image is written to the file generated above at JPEG quality 70;
                        // hasPic is set only if no exception is thrown.
                        out = FileOutputStream(image?.path)
                        rotated.compress(Bitmap.CompressFormat.JPEG, 70, out)
                        hasPic = true
                    } catch (e: java.lang.Exception) {
                        e.localizedMessage?.let { Log.e("ERROR", it) }
                        e.printStackTrace()

                    } finally {
                        // Closing in finally releases the stream even when compress throws.
                        try {
                            out?.close()
                        } catch (e: IOException) {
                            e.localizedMessage?.let { Log.e("ERROR", it) }
                            e.printStackTrace()
                        }
                    }
                }
            }
            // The path is stored in viewModel.image and uploaded only after the file was written.
            if (hasPic) {
                image?.path?.let {
                    viewModel.image = it
                    viewModel.uploadCoursePosterData(it)
                }
            }
            println("RESULT $result")
            println("RESULT ${image?.path}")
            println("RESULT: $data")
        }

    }

    /**
     * Opens the external image collection for picking, with the type limited to images.
     */
    private fun openSelectImageForResult() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        resultLauncher.launch(intent)
    }

    /**
     * The sheet views belong to the activity's layout and are looked up again on every opening.
     */
    private fun showSelectGroupBottomSheet() {
        val sharedPref = requireActivity().getPreferences(Context.MODE_PRIVATE)
        var sheetPosition = viewModel.currentGroupPosition
        val iconClose = requireActivity().findViewById<ImageButton>(R.id.icon_clear_down)
        val bottomSheetLayout = requireActivity().findViewById<FrameLayout>(R.id.bottom_sheet)
        sheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
        // Dragging is off, and the callback below forces any drag back to expanded.
        sheetBehavior?.isDraggable = false
        val bottomSheetListView = requireActivity().findViewById<ListView>(R.id.bottom_sheet_list_main)
        // The previous callback is removed first, so opening the sheet again does not stack
        // callbacks.
        sheetCallback?.let { sheetBehavior?.removeBottomSheetCallback(it) }
        sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The offset runs from 0 when collapsed to 1 when expanded, so the icon turns from
                // 0 to 180 degrees; 0.5 gives 90.
                iconClose.rotation = slideOffset * 180
            }
        }.also { sheetBehavior?.addBottomSheetCallback(it) }
        // The adapter receives the current position along with the groups.
        val adapter = BottomSheetGroupsListBaseAdapter(requireContext(), viewModel.groups, sheetPosition)
        adapter.setListener(SelectGroupBottomSheetListener(sharedPref, this, adapter))
        bottomSheetListView.adapter = adapter
        bottomSheetLayout.visible(true)
        println("ADD COURSE SELECT GROUP")

        // The state is set only if the sheet is not already expanded.
        if (sheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        iconClose.setOnClickListener {
            if (sheetBehavior?.state != BottomSheetBehavior.STATE_HIDDEN) {
                sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    /**
     * The current time in milliseconds gives each pick a new file name. Uri.fromFile builds a file
     * URI whose path is the absolute path that FileOutputStream opens.
     */
    private fun generateFileUri(): Uri {
        val fileName = "cache_pac_" + System.currentTimeMillis() + ".jpeg"
        val storageDir: File = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        val file = File(storageDir, fileName)
        Log.e(ContentValues.TAG, "Generated fileName = $file")
        return Uri.fromFile(file)
    }

    /**
     * A null message shows nothing; the "OK!" action does nothing beyond dismissing the snackbar.
     */
    fun showMessage(msg: String?) {
        msg?.let {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).setAction("OK!") {}.show()
        }
    }

}
