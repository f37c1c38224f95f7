/*
 * Builds the first onboarding page by inflating its own layout and filling the header, description
 * and image from fixed resources. It keeps no state or binding field, so the pager in
 * OnboardingFragment can destroy and recreate it freely.
 */
package com.brimevik.smotrofon.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.databinding.OnboardingElementLayout1Binding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Page 1 of the onboarding pager.
 */
@AndroidEntryPoint
class OnboardingFirstFragment : Hilt_OnboardingFirstFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        val binding = OnboardingElementLayout1Binding.inflate(inflater, container, false)
        binding.onboardElementHeader.setText(R.string.onboarding_header_1)
        binding.onboardElementDescription.setText(R.string.onboarding_description_1)
        binding.onboardElementImage.setImageResource(R.drawable.placeholder)
        return binding.root
    }
}
