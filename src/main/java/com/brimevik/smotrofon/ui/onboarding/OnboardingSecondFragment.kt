/*
 * Builds the second onboarding page from its own layout, setting a fixed header, description and
 * image. It keeps no state or binding field, so the pager in OnboardingFragment can destroy and
 * recreate it freely.
 */
package com.brimevik.smotrofon.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.databinding.OnboardingElementLayout2Binding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Page 2 of the onboarding pager.
 */
@AndroidEntryPoint
class OnboardingSecondFragment : Hilt_OnboardingSecondFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        val binding = OnboardingElementLayout2Binding.inflate(inflater, container, false)
        binding.onboardElementHeader.setText(R.string.onboarding_header_2)
        binding.onboardElementDescription.setText(R.string.onboarding_description_2)
        binding.onboardElementImage.setImageResource(R.drawable.placeholder)
        return binding.root
    }
}
