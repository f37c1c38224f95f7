/*
 * Shows a lessons screen with a horizontal strip of user headers above a tabbed pager of lesson
 * lists. When the view is created it builds the strip adapter, links the pager to the tab bar,
 * starts collecting header results from an activity-scoped view model and then asks that model to
 * load the headers. The shared model records the selected tab on every page change, and onResume
 * restores it, so the tab is kept when the user leaves and comes back. Tapping a header copies
 * that user's details into a second activity-scoped model and then navigates by deep link, so the
 * target screen reads the details from that model.
 */
package com.brimevik.smotrofon.ui.lessons.contenttab

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.models.User
import com.brimevik.smotrofon.databinding.UserContentFragmentBinding
import com.brimevik.smotrofon.ui.channels.content.UserContentViewModel
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.ui.lessons.lessonslist.LessonsListFragment
import com.brimevik.smotrofon.ui.lessons.locallessonslist.LocalLessonsListFragment

class LessonsContentFragment : Fragment(), OnClickListItemElement<User> {

    /**
     * Scoped to the activity, so currentTab and the header flow outlive this fragment's view.
     */
    private val lessonsContentViewModel: LessonsContentViewModel by activityViewModels()
    private lateinit var binding: UserContentFragmentBinding
    private lateinit var recyclerView: RecyclerView
    /**
     * Starts empty. Its whole element list is replaced when a successful response arrives.
     */
    lateinit var adapter : UsersListHeaderRecyclerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = UserContentFragmentBinding.inflate(layoutInflater, container, false)

        recyclerView = binding.usersListHeader
        adapter = UsersListHeaderRecyclerAdapter(listOf(), this)

        recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabLayout = binding.tabLayout

        val pagerAdapter = ContentPagerAdapter(this)
        val viewPager: ViewPager2 = binding.pager
        viewPager.adapter = pagerAdapter

        val tabTitles = ArrayList<String>()
        tabTitles.add(getString(R.string.lessons_tab_title_all_items))
        tabTitles.add(getString(R.string.lessons_tab_title_local_items))
        tabTitles.add(getString(R.string.courses_content_tab_all_courses))
        tabTitles.add(getString(R.string.courses_content_tab_my_courses))
        tabTitles.add(getString(R.string.courses_tab_title_all_items))
        tabTitles.add(getString(R.string.courses_tab_title_local_items))
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // The collector only runs while the view is at least STARTED. Results it receives go into
        // the strip adapter.
        getUserListHeaderCollect()
        lessonsContentViewModel.getUsersListHeader()

        // Fires for every selection, including the one onResume triggers when it restores the tab,
        // so the stored index always matches the visible page.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                lessonsContentViewModel.currentTab = position
            }
        })
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.bottom_nav_lessons)
        val tabLayout = binding.tabLayout
        val viewPager = binding.pager

        // currentTab must be a valid tab index (0 or 1 with two pages). Otherwise getTabAt returns
        // null and the !! throws.
        val tab = tabLayout.getTabAt(lessonsContentViewModel.currentTab)!!
        tab.select()
        // Passing false jumps straight to the restored page instead of animating through the pages
        // between.
        viewPager.setCurrentItem(lessonsContentViewModel.currentTab, false)
        // Posted so it runs after the pending layout pass. requestTransform then reapplies the
        // page transform for the restored position.
        viewPager.post(viewPager::requestTransform)
    }

    class ContentPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * TabLayoutMediator makes one tab per adapter item, so only the first two titles (lessons
         * and downloaded lessons) are shown.
         */
        override fun getItemCount(): Int = 2

        /**
         * Position 0 gives the full lessons list. Any other position gives the local lessons list.
         */
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                LessonsListFragment()
            } else {
                LocalLessonsListFragment()
            }
        }
    }

    private fun getUserListHeaderCollect() {
        // repeatOnLifecycle starts the collection each time the view reaches STARTED and cancels
        // it when the view drops below. Because it uses the view's lifecycle scope, it ends when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                lessonsContentViewModel.getUsersListHeaderResponseData.collect { result ->
                    when (result.status) {
                        Result.Status.SUCCESS -> {
                            // Only a SUCCESS with non-null data whose result flag is true updates
                            // the strip. Loading, errors and false results leave the previous list
                            // on screen.
                            if (result.data != null) {
                                if (result.data.result) {
                                    println(result.data.elements)
                                    adapter.elements = result.data.elements
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Writes the tapped user's id, name, icon and subscriber count into the shared channel model.
     * It also resets that model's tab and type to 0, so the channel screen opens on its first tab.
     */
    override fun clickOnListItemElement(element: User, type: Int, position: Int) {
        val userContentViewModel: UserContentViewModel by activityViewModels()
        userContentViewModel.currentUser = element.user_id
        userContentViewModel.currentTab = 0
        userContentViewModel.currentType = 0
        userContentViewModel.userFullName = element.user_full_name
        userContentViewModel.userImageUrl = element.user_icon
        userContentViewModel.userSubscribersCount = element.subscribers_count

        // The destination is resolved from this URI through the navigation graph's deep links, not
        // from a direct action id.
        val url = "channelsflow://channel"
        val uri = Uri.parse(url)
        findNavController().navigate(uri)
    }
}
