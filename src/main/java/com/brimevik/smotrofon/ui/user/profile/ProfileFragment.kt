/*
 * Profile screen for the logged-in user. The login key is read from the activity's private
 * preferences. Without a key the screen goes to login. With one, it wires buttons to the other
 * profile screens, starts collecting ProfileViewModel's user result and only then requests the
 * user's data. A successful result fills in name, coin balance, subscriber count and avatar.
 * Logout drops the key and user id from the same preferences, and a companion helper checks media
 * permissions.
 */
package com.brimevik.smotrofon.ui.user.profile

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.databinding.FragmentProfileBinding
import com.brimevik.smotrofon.ui.channels.content.UserContentViewModel
import com.brimevik.smotrofon.util.CircleTransform
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    lateinit var binding: FragmentProfileBinding
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Activity-scoped, so it outlives this fragment while the user moves between screens.
     */
    private val userContentViewModel: UserContentViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key yields the "" default, so one comparison below covers the logged-out case.
        val key = requireActivity().getPreferences(Context.MODE_PRIVATE).getString("key", "") ?: ""
        // Without a login key the profile has nothing to show, so the login screen opens.
        if (key == "") {
            findNavController().navigate(ProfileFragmentDirections.actionProfileToLogin())
            // Returning here skips wiring and loading, so no request is made without a key.
            return
        }
        subscribeUI()
        currentUserCollect()
        viewModel.getCurrentUserData(key)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.bottom_nav_profile)
    }

    private fun subscribeUI() {
        // The subscriber lists read whose they are from the activity-scoped UserContentViewModel.
        val userId = requireActivity().getPreferences(Context.MODE_PRIVATE).getInt("user_id", 0)
        binding.apply {
            videolist.setOnClickListener {
                findNavController().navigate(ProfileFragmentDirections.actionProfileToVideolist())
            }
            audiolist.setOnClickListener {
                findNavController().navigate(ProfileFragmentDirections.actionProfileToAudiolist())
            }
            coursesList.setOnClickListener {
                findNavController().navigate(ProfileFragmentDirections.actionProfileToProfileCoursesListScreen())
            }
            userDisciplinesList.setOnClickListener {
                findNavController().navigate(ProfileFragmentDirections.actionProfileToUserDisciplines())
            }
            settings.setOnClickListener {
                findNavController().navigate(ProfileFragmentDirections.actionProfileToSettings())
            }
            subscribers.setOnClickListener {
                // userId was read once in subscribeUI, 0 if none was stored, and is handed over
                // just before navigating.
                userContentViewModel.currentUser = userId
                findNavController().navigate(ProfileFragmentDirections.actionProfileToSubscribers())
            }
            subscribed.setOnClickListener {
                userContentViewModel.currentUser = userId
                findNavController().navigate(ProfileFragmentDirections.actionProfileToSubscribed())
            }
            logout.setOnClickListener {
                // Removing the key is what makes the next visit to this screen redirect to login.
                requireActivity().getPreferences(Context.MODE_PRIVATE).edit()
                    .remove("key").remove("user_id").apply()
                findNavController().navigate(ProfileFragmentDirections.actionProfileToLogin())
            }
        }
    }

    private fun currentUserCollect() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Only a SUCCESS with non-null data changes the views; other results leave what was
            // shown before.
            viewModel.currentUserResult.collect { result ->
                if (result.status == Result.Status.SUCCESS && result.data != null) {
                    val user = result.data
                    binding.username.text = user.user_full_name
                    binding.coinsCount.text = user.balance.toString()
                    binding.subscribersCount.text = user.subscribers_count.toString()
                    // An empty icon string skips loading and leaves the avatar as is. Otherwise
                    // Picasso shows the placeholder while loading and applies CircleTransform.
                    if (user.user_icon != "")
                        Picasso.get().load(user.user_icon)
                            .placeholder(R.drawable.placeholder)
                            .transform(CircleTransform())
                            .into(binding.avatar)
                }
            }
        }
    }

    companion object {
        /**
         * Whether the media permissions this Android version asks for are all granted.
         */
        fun hasPermissions(context: Context): Boolean {
            // API 33 (TIRAMISU) and later check PERMISSIONS_REQUIRED_33, older versions
            // PERMISSIONS_REQUIRED.
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) PERMISSIONS_REQUIRED_33 else PERMISSIONS_REQUIRED
            // all() stops at the first permission not granted and is true for an empty list.
            return permissions.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
        }
    }
}
