/*
 * Gates the capture screen behind the permissions in MediaListFragment.CAPTURE_PERMISSIONS.
 * onCreate skips the request when all of them are already held. Otherwise the launcher's callback
 * goes on to capture only when every requested permission was granted, and in any other case shows
 * a toast and navigates up.
 */
package com.brimevik.smotrofon.ui.shorts.capture

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.ui.media.list.MediaListFragment

/**
 * Asks for the camera and the microphone, then goes on to the capture screen; refused, it goes
 * back.
 */
class PermissionsFragment : Fragment() {

    /**
     * Registered as a property initializer, because the activity result API requires registration
     * before the fragment is started.
     */
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.all { it }) {
                // Reached only when every entry in the result map is true; one denial, such as
                // camera granted and microphone denied, takes the else branch.
                navigateToCapture()
            } else {
                Toast.makeText(requireContext(), R.string.permissions_not_granted, Toast.LENGTH_LONG).show()
                findNavController().navigateUp()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (hasPermissions(requireContext())) {
            navigateToCapture()
        } else {
            permissionsLauncher.launch(MediaListFragment.CAPTURE_PERMISSIONS)
        }
    }

    private fun navigateToCapture() {
        findNavController().navigate(R.id.action_permissionsScreen_to_captureVideo)
    }

    companion object {
        fun hasPermissions(context: Context) = MediaListFragment.CAPTURE_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
