/*
 * Hosts a two-page ViewPager2 with a tab strip: position 0 shows UserDisciplinesListFragment and
 * every other position shows ChannelsListFragment. onViewCreated attaches the adapter and a
 * TabLayoutMediator that titles the tabs from string resources. onResume then moves both tabs and
 * pager to currentTab, which lives in the activity-scoped ContentViewModel.
 */
package com.brimevik.smotrofon.ui.channels.contenttab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.databinding.UsersContentFragmentBinding
import com.brimevik.smotrofon.ui.channels.list.ChannelsListFragment
import com.brimevik.smotrofon.ui.channels.userdiscipline.list.UserDisciplinesListFragment

class ContentFragment : Fragment() {

    /**
     * Set in onCreateView; the later lifecycle methods dereference it with !!, so they rely on
     * onCreateView having run first.
     */
    private var binding: UsersContentFragmentBinding? = null
    /**
     * activityViewModels scopes this to the host activity, so currentTab outlives this fragment
     * and its view.
     */
    private val contentViewModel: ContentViewModel by activityViewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = UsersContentFragmentBinding.inflate(
                layoutInflater, container, false
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            // Passing the fragment ties the page fragments to its child FragmentManager and
            // lifecycle.
            pager.adapter = ContentPagerAdapter(this@ContentFragment)
            // Order must match ContentPagerAdapter positions: index 0 is disciplines, index 1 is
            // users.
            val tabTitles = arrayListOf<String>(
                    getString(R.string.users_tab_user_disciplines),
                    getString(R.string.users_tab_users)
            )
            TabLayoutMediator(tabLayout, pager) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
        }
    }

    override fun onResume() {
        super.onResume()
        binding!!.run {
            // getTabAt returns null for an index outside 0..1, so currentTab must stay in that
            // range or the !! throws.
            tabLayout.getTabAt(contentViewModel.currentTab)!!.select()
            // Passing false jumps straight to the page without a smooth-scroll animation.
            pager.setCurrentItem(contentViewModel.currentTab, false)
            // Posting defers re-applying the page transformer until after the pending layout pass.
            pager.post{ pager.requestTransform() }
        }
    }

    class ContentPagerAdapter(fragment: Fragment?) : FragmentStateAdapter(fragment!!) {
        /**
         * Fixed at two, matching the two tab titles.
         */
        override fun getItemCount(): Int = 2
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> UserDisciplinesListFragment()
                else -> ChannelsListFragment()
            }
        }
    }
}
