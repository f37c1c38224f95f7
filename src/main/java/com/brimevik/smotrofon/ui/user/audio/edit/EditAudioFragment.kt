/*
 * Fills the form from the shared ViewModel's currentAudioItem and revalidates on every keystroke.
 * It saves title and text for args.id when the button is pressed, while a picked poster goes up at
 * once. The gallery result is resolved to a file path through MediaStore, stored in
 * viewModel.image, and uploaded. Three collectors tie the view to the ViewModel: the form state
 * switches the save button and field errors, and each request result shows progress, then a
 * Snackbar, and is then reset to ready.
 */
package com.brimevik.smotrofon.ui.user.audio.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.databinding.FragmentUserAudioEditBinding
import com.brimevik.smotrofon.ui.user.profile.ProfileFragment
import com.brimevik.smotrofon.util.afterTextChanged
import com.brimevik.smotrofon.util.loadImage
import com.brimevik.smotrofon.util.visible
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Edits the title, text and poster of the audio with args.id; the form starts from the audio the
 * list handed over.
 */
@AndroidEntryPoint
class EditAudioFragment : Hilt_EditAudioFragment() {

    /**
     * Set in onCreateView; any use before that throws.
     */
    internal lateinit var binding: FragmentUserAudioEditBinding
    /**
     * Scoped to the activity, so an item placed there before navigation is visible here and
     * results outlive this fragment's view.
     */
    internal val viewModel: EditAudioViewModel by activityViewModels()
    private val args: EditAudioFragmentArgs by navArgs()

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val imageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val uri = result.data?.data
        // A cancelled pick or a result without a URI is ignored.
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            val column = arrayOf(MediaStore.MediaColumns.DATA)
            // If the query returns no cursor or no row, nothing is uploaded; use closes the cursor
            // either way.
            requireContext().contentResolver.query(uri, column, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val path: String? = cursor.getString(cursor.getColumnIndexOrThrow(column[0]))
                    // A null path ends the flow quietly. A non-null path is uploaded at once
                    // instead of waiting for save.
                    if (path != null) {
                        viewModel.image = path
                        viewModel.uploadAudioPoster(args.id)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserAudioEditBinding.inflate(layoutInflater, container, false)
        // A key that is missing, or an activity that is absent, gives an empty string.
        viewModel.key = activity?.getPreferences(Context.MODE_PRIVATE)?.getString("key", "") ?: ""

        // Pre-filling happens only when an item was set; an empty poster_large shows the
        // placeholder.
        viewModel.currentAudioItem?.let { audio ->
            binding.title.setText(audio.title)
            binding.text.setText(audio.text)
            if (audio.poster_large != "") binding.poster.loadImage(audio.poster_large)
            else binding.poster.setImageResource(R.drawable.placeholder)
        }
        binding.editButton.setOnClickListener {
            // Without the permissions the picker is not opened and only a message is shown.
            if (ProfileFragment.hasPermissions(requireContext())) {
                imageLauncher.launch(
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"))
            } else {
                showMessage(getString(R.string.permissions_not_granted))
            }
        }
        // Validates the pre-filled values once, so the save button and errors match them before
        // any edit.
        viewModel.formDataChanged(binding.title.text.toString(), binding.text.text.toString())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each edit to either field revalidates both fields.
        binding.title.afterTextChanged { formDataChanged() }
        binding.text.afterTextChanged { formDataChanged() }
        // Saves whatever form state the ViewModel holds at the moment of the click.
        binding.save.setOnClickListener { viewModel.updateAudioData(args.id) }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateAudioFormState.collect { state ->
                binding.save.isEnabled = state.isDataValid
                binding.titleLayout.error = state.titleError?.let { getString(it) }
                binding.textLayout.error = state.textError?.let { getString(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and resumes on return. Because StateFlow replays its
            // value, a result that arrived while stopped is shown then.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.updateAudioResult.collect { result ->
                    when (result.status) {
                        Result.Status.LOADING -> binding.prependProgress.visible(true)
                        // SUCCESS and ERROR end the same way. The message depends only on
                        // result.data?.result, so an error without data shows the save error.
                        Result.Status.SUCCESS, Result.Status.ERROR -> {
                            binding.prependProgress.visible(false)
                            showMessage(getString(
                                if (result.data?.result == true) R.string.edit_video_save_success
                                else R.string.edit_video_save_error))
                            // Resetting to ready stops the same result from showing again when
                            // collection restarts.
                            viewModel.clearAudioResult()
                        }
                        else -> {}
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uploadPosterResult.collect { result ->
                    when (result.status) {
                        Result.Status.LOADING -> binding.appendProgress.visible(true)
                        Result.Status.SUCCESS, Result.Status.ERROR -> {
                            binding.appendProgress.visible(false)
                            // On success, the image URL in the response replaces the preview.
                            if (result.data?.result == true) {
                                binding.poster.loadImage(result.data.image)
                                showMessage(getString(R.string.poster_to_upload_loaded))
                            } else {
                                showMessage(getString(R.string.poster_to_upload_loading_error))
                            }
                            // Reset for the same reason as the save result, so a restart does not
                            // repeat the message.
                            viewModel.clearUploadPosterResult()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun formDataChanged() {
        viewModel.formDataChanged(binding.title.text.toString(), binding.text.text.toString())
    }

    private fun showMessage(msg: String) {
        // The OK action has an empty handler and only dismisses the Snackbar.
        Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG).setAction("OK!") {}.show()
    }
}
