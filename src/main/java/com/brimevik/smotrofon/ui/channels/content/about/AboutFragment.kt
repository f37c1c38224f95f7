/*
 * Fills the about page once, in onCreateView, from UserContentViewModel's userFullName,
 * userSubscribersCount and userImageUrl. An empty image URL shows the placeholder drawable. A
 * non-empty one is loaded by Picasso and cropped to a circle by CircleTransform. Values changed
 * later in the view model appear only when the view is created again.
 */
package com.brimevik.smotrofon.ui.channels.content.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.databinding.AboutFragmentBinding
import com.brimevik.smotrofon.ui.channels.content.UserContentViewModel
import com.brimevik.smotrofon.util.CircleTransform
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint

/**
 * The channel's "about" page: the owner's image, name and subscriber count.
 */
@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment() {

    private val userContentViewModel: UserContentViewModel by activityViewModels()
    private lateinit var binding: AboutFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AboutFragmentBinding.inflate(layoutInflater, container, false)
        binding.title.text = userContentViewModel.userFullName
        // The count is formatted into the subscribers_count string resource, so that resource must
        // take one integer argument.
        binding.userInfo.text = getString(R.string.subscribers_count, userContentViewModel.userSubscribersCount)
        if (userContentViewModel.userImageUrl.isNotEmpty()) {
            Picasso.get().load(userContentViewModel.userImageUrl).transform(CircleTransform()).into(binding.image)
        } else {
            binding.image.setImageResource(R.drawable.placeholder)
        }
        return binding.root
    }
}
