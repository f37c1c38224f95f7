/*
 * Profile settings screen. On view creation it fills the fields from the activity's private
 * preferences, hands the stored key to SettingsViewModel and starts five collectors tied to the
 * view lifecycle. Edits feed the view model's validation, and the buttons trigger its update and
 * upload calls. saveUsernames and saveUserImage write server replies into the same preference keys
 * read here.
 */
package com.brimevik.smotrofon.ui.user.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.responses.UpdateUsernamesResponse
import com.brimevik.smotrofon.data.responses.UploadUserImageResponse
import com.brimevik.smotrofon.databinding.FragmentProfileSettingsBinding
import com.brimevik.smotrofon.ui.user.profile.ProfileFragment
import com.brimevik.smotrofon.util.RoundedRectTransform
import com.brimevik.smotrofon.util.afterTextChanged
import com.brimevik.smotrofon.util.getAbsolutePathFromUri
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    lateinit var binding: FragmentProfileSettingsBinding
    val viewModel: SettingsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileSettingsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preferences = requireActivity().getPreferences(Context.MODE_PRIVATE)
        // Every request the view model sends carries this key, so it is set before the listeners
        // and collectors start. A missing entry becomes an empty string.
        viewModel.key = preferences.getString("key", "") ?: ""
        binding.apply {
            firstname.setText(preferences.getString("firstname", ""))
            lastname.setText(preferences.getString("lastname", ""))
            about.setText(preferences.getString("about", ""))
            interests.setText(preferences.getString("interests", ""))
            youtube.setText(preferences.getString("youtube", ""))
        }
        val userIcon = preferences.getString("user_icon", "") ?: ""
        // An empty stored icon means no picture was saved, so nothing is loaded and the image view
        // is left as it is.
        if (userIcon != "")
            Picasso.get().load(userIcon)
                .placeholder(R.drawable.placeholder)
                .transform(RoundedRectTransform())
                .into(binding.image)
        // Runs once before the listeners are attached, so the form state matches the prefilled
        // text instead of its empty default.
        usernamesDataChanged()
        subscribeUI()
        // Separate coroutines let the five collections run side by side. All of them are cancelled
        // with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch { collectUsernamesFormState() }
        viewLifecycleOwner.lifecycleScope.launch { collectUpdateUsernames() }
        viewLifecycleOwner.lifecycleScope.launch { collectPasswordFormState() }
        viewLifecycleOwner.lifecycleScope.launch { collectUpdateUserPasswordResult() }
        viewLifecycleOwner.lifecycleScope.launch { collectUploadUserImage() }
    }

    private fun subscribeUI() {
        binding.apply {
            firstname.afterTextChanged { usernamesDataChanged() }
            lastname.afterTextChanged { usernamesDataChanged() }
            about.afterTextChanged { usernamesDataChanged() }
            interests.afterTextChanged { usernamesDataChanged() }
            youtube.afterTextChanged { usernamesDataChanged() }
            password.afterTextChanged { viewModel.passwordDataChanged(password.text.toString()) }
            saveNamesButton.setOnClickListener { viewModel.updateUsernames() }
            savePasswordButton.setOnClickListener { viewModel.updatePassword() }
            editImageButton.setOnClickListener {
                if (ProfileFragment.hasPermissions(requireContext())) openSelectImageForResult()
                else showMessage(getString(R.string.permissions_not_granted))
            }
        }
    }

    private fun usernamesDataChanged() {
        binding.apply {
            viewModel.usernamesDataChanged(
                firstname.text.toString(),
                lastname.text.toString(),
                about.text.toString(),
                interests.text.toString(),
                youtube.text.toString()
            )
        }
    }

    private fun openSelectImageForResult() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
        selectImage.launch(intent)
    }

    /**
     * Registered while the fragment is constructed, since the Activity Result API refuses
     * registration once the fragment is created.
     */
    private val selectImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                // Nothing is uploaded for a cancelled pick, a missing URI, or when
                // getAbsolutePathFromUri returns null.
                getAbsolutePathFromUri(uri, requireContext())?.let { viewModel.uploadUserImage(it) }
            }
        }

    fun saveUsernames(data: UpdateUsernamesResponse) {
        // Reopening the screen shows the server's values, because onViewCreated reads these same
        // keys. user_full_name joins the names with one space, so "x" and "y" become "x y".
        requireActivity().getPreferences(Context.MODE_PRIVATE).edit()
            .putString("firstname", data.firstName)
            .putString("lastname", data.lastName)
            .putString("user_full_name", "${data.firstName} ${data.lastName}")
            .putString("about", data.about)
            .putString("interests", data.interests)
            .putString("youtube", data.youtube)
            .apply()
    }

    fun saveUserImage(data: UploadUserImageResponse) {
        requireActivity().getPreferences(Context.MODE_PRIVATE).edit()
            .putString("user_icon", data.image)
            .apply()
    }

    fun showMessage(msg: String?) {
        // A null message shows nothing. The OK action has an empty handler, so tapping it only
        // dismisses the bar.
        msg?.let {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).setAction("OK!") {}.show()
        }
    }
}
