/*
 * Hosts the onboarding pager. onViewCreated attaches an adapter of PAGES pages, adds one dot per
 * page and, on each page change, dims every dot but the selected one. Skip and close share finish,
 * which writes the flag into the activity's private preferences first and only then navigates.
 */
package com.brimevik.smotrofon.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.databinding.OnboardingLayoutBinding
import com.brimevik.smotrofon.ui.MainActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown at the first start: three pages in a pager with a dot per page. Skip or close stores that
 * the onboarding was shown and goes on to the media screen; it is not shown again.
 */
@AndroidEntryPoint
class OnboardingFragment : Hilt_OnboardingFragment() {

    private var _binding: OnboardingLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = OnboardingLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = PagesAdapter(this)
        // One dot per page, from the same PAGES the adapter reports, so dot i matches page i.
        repeat(PAGES) {
            binding.viewPagerCountProgress.addView(TextView(requireContext()).apply { text = "●" })
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                for (i in 0 until binding.viewPagerCountProgress.childCount) {
                    // Example: on page 1 of 3, dots 0 and 2 get alpha 0.3 and dot 1 gets 1.
                    binding.viewPagerCountProgress.getChildAt(i).alpha = if (i == position) 1f else 0.3f
                }
            }
        })
        binding.skip.setOnClickListener { finish() }
        binding.closeButton.setOnClickListener { finish() }
    }

    private fun finish() {
        // getPreferences uses a file tied to this activity class, so the flag is seen only through
        // the same activity's preferences.
        requireActivity().getPreferences(Context.MODE_PRIVATE).edit()
            .putBoolean(MainActivity.ONBOARDING_SHOWN, true).apply()
        findNavController().navigate(R.id.action_onboarding_to_mediaScreen)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private class PagesAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount() = PAGES

        /**
         * Any position other than 0 or 1 gives the third page; with three items that is only
         * position 2.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> OnboardingFirstFragment()
            1 -> OnboardingSecondFragment()
            else -> OnboardingThirdFragment()
        }
    }

    companion object {
        private const val PAGES = 3
    }
}
