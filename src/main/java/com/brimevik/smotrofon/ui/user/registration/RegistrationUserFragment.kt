/*
 * A registration screen that mirrors every edit of seven form fields into RegistrationViewModel
 * and reacts to two flows it collects: the form state, which enables the button and sets field
 * errors, and the registration result, which drives progress, messages, storing the user and
 * leaving the screen. The previous back stack entry's SavedStateHandle carries
 * REGISTRATION_SUCCESSFUL, reset to false when the view is created and set to true just before
 * popping on success. A profile picture goes through a permission check and the system picker,
 * then is resolved to a file path through the MediaStore DATA column. It is rotated by its EXIF
 * orientation, downsampled, re-encoded as JPEG into the public Pictures directory, and its path is
 * kept in the view model so the preview can be restored when the view is rebuilt.
 */
package com.brimevik.smotrofon.ui.user.registration

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.models.UserLogin
import com.brimevik.smotrofon.databinding.FragmentRegistrationBinding
import com.brimevik.smotrofon.util.afterTextChanged
import com.brimevik.smotrofon.util.calculateInSampleSize
import com.brimevik.smotrofon.util.visible
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RegistrationUserFragment : Hilt_RegistrationUserFragment() {

    /**
     * Assigned in onCreateView, so every other method here must run after the view is inflated or
     * the lateinit access throws.
     */
    lateinit var binding: FragmentRegistrationBinding
    /**
     * Scoped to this fragment through viewModels(), so the form state and selectedImagePath
     * outlive view recreation and are read back by setFormData.
     */
    private val registrationViewModel: RegistrationViewModel by viewModels()
    /**
     * Belongs to the previous back stack entry, not this one, so the screen that opened
     * registration can read the success flag after this one is popped.
     */
    lateinit var savedStateHandle: SavedStateHandle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRegistrationBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The non-null assertion requires that this fragment was reached by navigating from
        // another destination.
        savedStateHandle = findNavController().previousBackStackEntry!!.savedStateHandle
        // Starts false on every view creation, so the caller only sees true if the SUCCESS branch
        // of registrationCollect runs.
        savedStateHandle[REGISTRATION_SUCCESSFUL] = false
        binding.license.text = Html.fromHtml(String.format(getString(R.string.license_link)))
        binding.license.setOnClickListener {
            findNavController().navigate(RegistrationUserFragmentDirections.actionRegistrationToLicense())
        }
        // Restoring text before subscribeUI attaches the afterTextChanged listeners means these
        // setText calls do not send a formDataChanged snapshot back to the view model.
        setFormData()
        subscribeUI()
        // Both collectors run in the view lifecycle scope, so they stop when the view is destroyed
        // and start again with the next view.
        registrationFormStateCollect()
        registrationCollect()
    }

    private fun setFormData() {
        // An empty path means no picture has been stored yet. A path whose file no longer exists
        // leaves the preview unchanged.
        if (registrationViewModel.selectedImagePath.isNotEmpty()) {
            val imageFile = File(registrationViewModel.selectedImagePath)
            if (imageFile.exists()) {
                val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
                binding.image.setImageBitmap(bitmap)
            }
        }
        // Fields are refilled from the view model's current form state, so text entered before a
        // configuration change comes back.
        binding.firstname.setText(registrationViewModel.registrationFormState.value.firstname)
        binding.lastname.setText(registrationViewModel.registrationFormState.value.lastname)
        binding.email.setText(registrationViewModel.registrationFormState.value.email)
        binding.password.setText(registrationViewModel.registrationFormState.value.password)
        binding.about.setText(registrationViewModel.registrationFormState.value.about)
        binding.interests.setText(registrationViewModel.registrationFormState.value.interests)
        binding.youtube.setText(registrationViewModel.registrationFormState.value.youtube)
    }

    private fun subscribeUI() {
        binding.apply {
            // firstname
            firstname.afterTextChanged {
                formDataChanged()
            }

            // lastname
            lastname.afterTextChanged {
                formDataChanged()
            }

            // email
            email.afterTextChanged {
                formDataChanged()
            }

            // password
            password.afterTextChanged {
                formDataChanged()
            }

            // about
            about.afterTextChanged {
                formDataChanged()
            }

            // interests
            interests.afterTextChanged {
                formDataChanged()
            }

            // youtube
            youtube.afterTextChanged {
                formDataChanged()
            }

            // Returning false leaves the action unconsumed, so the default handling of the Done
            // key still runs after the optional registration.
            youtube.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        // Checking the button's enabled flag, which the form-state collector keeps
                        // in sync with isDataValid, stops the keyboard action from bypassing
                        // validation.
                        if (registration.isEnabled)
                            startRegistration()
                    }
                }
                false
            }

            selectImageButton.setOnClickListener {
                openSelectImageForResult()
            }

            registration.setOnClickListener {
                startRegistration()
            }
        }
    }

    private fun startRegistration() {
        // Progress is shown at once rather than waiting for a LOADING emission from the result
        // flow.
        visible(binding.prependProgress, true)
        visible(binding.appendProgress, true)
        registrationViewModel.registration()
    }

    /**
     * Any single field change sends all seven current values, so the view model always validates a
     * complete snapshot of the form.
     */
    private fun formDataChanged() {
        binding.apply {
            registrationViewModel.registrationDataChanged(
                firstname.text.toString(),
                lastname.text.toString(),
                email.text.toString(),
                password.text.toString(),
                about.text.toString(),
                interests.text.toString(),
                youtube.text.toString()
            )
        }
    }

    private fun registrationFormStateCollect() {
        viewLifecycleOwner.lifecycleScope.launch {
            registrationViewModel.registrationFormState.collect { registrationFormState ->
                binding.apply {
                    // The button follows isDataValid on every emission, including the first one
                    // collected after the view is rebuilt.
                    registration.isEnabled = registrationFormState.isDataValid
                    // Error fields hold string resource ids. A null id clears the message, and
                    // only these four fields ever show an error on this screen.
                    if (registrationFormState.firstnameError != null) {
                        firstnameLayout.error = requireActivity().getString(registrationFormState.firstnameError)
                    } else {
                        firstnameLayout.error = null
                    }
                    if (registrationFormState.lastnameError != null) {
                        lastnameLayout.error = requireActivity().getString(registrationFormState.lastnameError)
                    } else {
                        lastnameLayout.error = null
                    }
                    if (registrationFormState.emailError != null) {
                        emailLayout.error = requireActivity().getString(registrationFormState.emailError)
                    } else {
                        emailLayout.error = null
                    }
                    if (registrationFormState.passwordError != null) {
                        passwordLayout.error = requireActivity().getString(registrationFormState.passwordError)
                    } else {
                        passwordLayout.error = null
                    }
                }
            }
        }
    }

    private fun registrationCollect() {
        viewLifecycleOwner.lifecycleScope.launch {
            registrationViewModel.registrationResult.collect { registrationResult ->
                println("RESULT ${registrationResult.data}")
                when (registrationResult.status) {
                    Result.Status.LOADING -> {
                        visible(binding.prependProgress, true)
                        visible(binding.appendProgress, true)
                    }
                    Result.Status.SUCCESS -> {
                        // A SUCCESS status alone is not enough: the data must be present and its
                        // result must be true, otherwise the email error message is shown and the
                        // screen stays open.
                        if (registrationResult.data != null && registrationResult.data?.result == true) {
                            showMessage(activity?.getString(R.string.login_success))
                            saveUserData(registrationResult.data)
                            // The flag is written before popBackStack so the previous entry
                            // already holds true when it becomes visible again.
                            savedStateHandle[REGISTRATION_SUCCESSFUL] = true
                            findNavController().popBackStack()
                        } else {
                            showMessage(requireActivity().getString(R.string.registration_email_error))
                        }
                        visible(binding.prependProgress, false)
                        visible(binding.appendProgress, false)
                    }
                    Result.Status.ERROR -> {
                        showMessage(requireActivity().getString(R.string.registration_error))
                        visible(binding.prependProgress, false)
                        visible(binding.appendProgress, false)
                    }
                    else -> {
                        visible(binding.prependProgress, false)
                        visible(binding.appendProgress, false)
                    }
                }
            }
        }
    }

    /**
     * Returns true only when both storage permissions are granted. Otherwise it requests both with
     * request code 1 and returns false, so the picker opens only on a later tap once they are
     * granted.
     */
    private fun isAllPermissionsGranted(): Boolean {
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            Log.v(ContentValues.TAG,"Permission is granted")
            return true
        } else {
            Log.v(ContentValues.TAG,"Permission is revoked")
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 1
            )
            return false
        }
    }

    fun openSelectImageForResult() {
        Log.e("START SELECTING", "IMG")
        if (isAllPermissionsGranted()) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
            selectImage.launch(intent)
        }
    }

    /**
     * Registered as a property initializer, during fragment construction, because
     * registerForActivityResult must be called before the fragment is started.
     */
    private var selectImage: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // The target file name is generated for every OK result. The file itself appears
                // only if compression below succeeds.
                val docFileUri = generateFileUri()
                // Becomes true only after compress returns without throwing. Every other path
                // leaves the stored image path and the preview untouched.
                var success = false
                if (data != null) {
                    // The DATA column gives a file path. If it is null, nothing is decoded or
                    // written, and success stays false.
                    val filePathColumn = arrayOf<String>(MediaStore.Images.Media.DATA)
                    // Get the cursor
                    val cursor: Cursor? = requireContext().contentResolver.query(data.data!!, filePathColumn, null, null, null)
                    // Move to first row
                    val hasRow = cursor!!.moveToFirst()
                    // getColumnIndex returns -1 when the column is absent, which together with an
                    // empty cursor yields a null path.
                    val columnIndex: Int = cursor.getColumnIndex(filePathColumn[0])
                    val picturePath: String? =
                        if (hasRow && columnIndex >= 0) cursor.getString(columnIndex) else null
                    println("DATA PICTURE PATH $picturePath")
                    cursor.close()
                    if (picturePath != null) {
                        val exif: ExifInterface
                        var rotatedBitmap: Bitmap? = null
                        // Stays 0 if reading EXIF throws, so the picture is then kept unrotated.
                        var degree = 0
                        try {
                            exif = ExifInterface(picturePath)
                            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                            // Only the three plain rotations are mapped. Mirrored and all other
                            // orientation values give 0, which makes the matrix an identity.
                            degree = if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                                90
                            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                                180
                            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                                270
                            } else {
                                0
                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                        val matrix = Matrix()
                        matrix.postRotate(degree.toFloat())
                        // Target bounds passed to calculateInSampleSize, which works from the size
                        // measured by the bounds-only decode.
                        val pictureWidth = 1280
                        val pictureHeight = 1280
                        val options: BitmapFactory.Options = BitmapFactory.Options()
                        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight
                        // without allocating pixels, which is what the sample size is computed
                        // from.
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(picturePath, options)
                        // Calculate inSampleSize
                        options.inSampleSize = calculateInSampleSize(options, pictureWidth, pictureHeight)
                        // Decode bitmap with inSampleSize set
                        options.inJustDecodeBounds = false
                        Log.e("PATH", picturePath)
                        // BitmapFactory returns null when the file cannot be decoded. This then
                        // leaves the whole callback, so success stays false and the old preview
                        // remains.
                        rotatedBitmap = BitmapFactory.decodeFile(picturePath, options)
                            ?: return@registerForActivityResult
                        // Applies the rotation with filtering. For example, a 1280x960 picture
                        // with degree 90 becomes 960x1280, while degree 0 returns the same
                        // dimensions.
                        rotatedBitmap = Bitmap.createBitmap(
                            rotatedBitmap,
                            0,
                            0,
                            rotatedBitmap.width,
                            rotatedBitmap.height,
                            matrix,
                            true
                        )
                        var fileOutputStream: FileOutputStream? = null
                        try {
                            fileOutputStream = FileOutputStream(docFileUri.path)
                            // Re-encodes as JPEG at quality 70 regardless of whether the source
                            // was PNG or JPEG.
                            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream)
                            success = true
                        } catch (exception: Exception) {
                            exception.localizedMessage?.let { Log.e("ERROR", it) }
                            exception.printStackTrace()
                        } finally {
                            // Closing in finally releases the stream even when compress throws. A
                            // failing close is only logged and does not change success.
                            try {
                                fileOutputStream?.close()
                            } catch (exception: IOException) {
                                exception.localizedMessage?.let { Log.e("ERROR", it) }
                                exception.printStackTrace()
                            }
                        }
                    }
                }
                // Only a successful write replaces selectedImagePath and the preview, so the view
                // model never points to a file this callback failed to write.
                if (success && docFileUri.path != null) {
                    registrationViewModel.selectedImagePath = docFileUri.path!!
                    val imageFile = File(docFileUri.path!!)
                    if (imageFile.exists()) {
                        val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
                        binding.image.setImageBitmap(bitmap)
                    }
                }
                println("RESULT $result")
                println("RESULT ${docFileUri.path}")
                println("RESULT: $data")
            }
        }

    private fun generateFileUri(): Uri {
        // A timestamp makes each pick a new file name. Earlier files written here are not removed
        // by this class.
        val fileName = "cache_pac_${System.currentTimeMillis()}.jpeg"
        // Files go to the shared public Pictures directory, which is why both external storage
        // permissions are checked before picking.
        val file: File = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName)
        Log.e(ContentValues.TAG, "Generated fileName = $file")
        return Uri.fromFile(file)
    }

    /**
     * Writes the returned user's fields under fixed keys into the hosting activity's private
     * preferences. Nothing is written if the activity is detached or the user is null, and apply()
     * saves asynchronously.
     */
    fun saveUserData(user: UserLogin?) {
        val sharedPref: SharedPreferences? = activity?.getPreferences(Context.MODE_PRIVATE)
        with(sharedPref?.edit()) {
            if (this != null && user != null) {
                putString("key", user.key)
                putString("username", user.username)
                putString("firstname", user.firstname)
                putString("lastname", user.lastname)
                putString("email", user.email)
                putString("description", user.description)
                putString("phone", user.phone)
                putString("site", user.site)
                putInt("user_id", user.user_id)
                putString("user_icon", user.user_icon)
                putInt("videos_count", user.videos_count)
                putInt("audios_count", user.audios_count)
                putInt("disciplines_count", user.disciplines_count)
                putInt("courses_count", user.courses_count)
                putString("user_full_name", user.user_full_name)
                putString("about", user.about)
                putString("interests", user.interests)
                putString("youtube", user.youtube)
                apply()
            }
        }
    }

    /**
     * A null message shows nothing. The snackbar is anchored to the registration button, and its
     * OK action has an empty body, so tapping it only dismisses the snackbar.
     */
    fun showMessage(msg: String?) {
        msg?.let {
            Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG).setAnchorView(binding.registration).setAction("OK!") {
            }.show()
        }
    }

    companion object {
        /**
         * Key shared with the previous destination's SavedStateHandle to report whether
         * registration finished.
         */
        const val REGISTRATION_SUCCESSFUL = "REGISTRATION_SUCCESSFUL"
    }
}
