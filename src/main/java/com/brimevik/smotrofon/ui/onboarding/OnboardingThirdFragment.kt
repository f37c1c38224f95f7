/*
 * Builds the third and last onboarding page, filling its own layout's header, description and
 * image from fixed resources. No binding field or other state is kept, so the pager can recreate
 * the page at any time.
 */
package com.brimevik.smotrofon.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.databinding.OnboardingElementLayout3Binding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Page 3 of the onboarding pager.
 */
@AndroidEntryPoint
class OnboardingThirdFragment : Hilt_OnboardingThirdFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment system attaches the returned root to
        // the container.
        val binding = OnboardingElementLayout3Binding.inflate(inflater, container, false)
        binding.onboardElementHeader.setText(R.string.onboarding_header_3)
        binding.onboardElementDescription.setText(R.string.onboarding_description_3)
        binding.onboardElementImage.setImageResource(R.drawable.placeholder)
        return binding.root
    }
}
