/*
 * Shows a channel as three tabs in a ViewPager2 fed by UserContentAdapter, with titles attached by
 * TabLayoutMediator. The selected tab lives in the activity-scoped UserContentViewModel. That lets
 * the tab be restored when the view is rebuilt, and lets the screen that opens the channel preset
 * it. onResume shows the action bar titled with the owner's name from the same view model.
 */
package com.brimevik.smotrofon.ui.channels.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.databinding.UserContentFragmentBinding
import com.brimevik.smotrofon.ui.channels.content.about.AboutFragment
import com.brimevik.smotrofon.util.visible

/**
 * One channel: its videos, its audios and about, for the user held in the activity-scoped
 * UserContentViewModel.
 */
class UserContentFragment : Fragment() {

    /**
     * Nullable and cleared in onDestroyView so the fragment does not hold views after they are
     * gone; the !! uses hold only between onCreateView and onDestroyView.
     */
    private var binding: UserContentFragmentBinding? = null
    private val userContentViewModel: UserContentViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserContentFragmentBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            usersListHeader.visible(false)
            pager.adapter = UserContentAdapter(this@UserContentFragment)
            // Title order matches the pages: 0 videos, 1 audios, 2 about.
            val tabTitles = arrayListOf(
                getString(R.string.user_content_tab_videos),
                getString(R.string.user_content_tab_audios),
                getString(R.string.user_content_tab_about)
            )
            TabLayoutMediator(tabLayout, pager) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
            // Jumps straight to the tab stored in the view model without animating through the
            // others; for example, a stored 2 opens about.
            pager.setCurrentItem(userContentViewModel.currentTab, false)
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Every swipe or tab tap is written back, so the tab survives this view being
                    // destroyed when the user navigates away.
                    userContentViewModel.currentTab = position
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
        (requireActivity() as AppCompatActivity).supportActionBar?.title = userContentViewModel.userFullName
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    class UserContentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Fixed at three pages to match tabTitles; changing one means changing the other, or
         * tabTitles[position] goes out of range.
         */
        override fun getItemCount(): Int = 3
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // Positions 0 and 1 are passed on as the media type, so page 0 lists videos and
                // page 1 audios; any other position is the about page.
                0, 1 -> UserVideoListFragment.newInstance(position)
                else -> AboutFragment()
            }
        }
    }
}
