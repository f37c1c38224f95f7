package com.brimevik.smotrofon.ui.courses.coursescontenttab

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
import com.brimevik.smotrofon.ui.courses.courseslist.CoursesListFragment
import com.brimevik.smotrofon.ui.courses.lessonslist.CoursesLessonsListFragment
import com.brimevik.smotrofon.ui.courses.locallessonslist.LocalCoursesLessonsListFragment
import com.brimevik.smotrofon.ui.courses.usercourseslist.UserCoursesListFragment

/**
 * Hosts a four-page pager (all courses, my courses, course lessons, downloaded course lessons)
 * whose tab titles come from string resources, restoring the last selected tab on resume.
 */
class CoursesContentFragment : Fragment() {
    class ContentPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Must equal the number of entries in tabLabels, because the mediator indexes that list by
         * page position.
         */
        override fun getItemCount(): Int = 4
        override fun createFragment(position: Int): Fragment {
            // Page order must match label order: 0 is all courses, 1 is the user's courses, 2 the
            // course lessons catalogue, 3 the downloaded course lessons.
            return when (position) {
                0 -> CoursesListFragment()
                1 -> UserCoursesListFragment()
                2 -> CoursesLessonsListFragment()
                else -> LocalCoursesLessonsListFragment()
            }
        }
    }

    private var binding: UserContentFragmentBinding? = null
    /**
     * Activity-scoped, so the remembered tab outlives this fragment's view and instance.
     */
    private val coursesContentViewModel: CoursesContentViewModel by activityViewModels()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = UserContentFragmentBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabLayout = binding!!.tabLayout
        // Passing the fragment ties the page fragments to this fragment's child lifecycle.
        val adapter = ContentPagerAdapter(this)
        val pager = binding!!.pager
        pager.adapter = adapter
        val tabLabels = ArrayList<String>()
        tabLabels.add(getString(R.string.courses_content_tab_all_courses))
        tabLabels.add(getString(R.string.courses_content_tab_my_courses))
        tabLabels.add(getString(R.string.courses_tab_title_all_items))
        tabLabels.add(getString(R.string.courses_tab_title_local_items))
        TabLayoutMediator(tabLayout, pager) { tab, position -> tab.text = tabLabels[position] }.attach()
        // Saved so onResume can restore the selected page.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                coursesContentViewModel.currentTab = position
            }
        })
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.bottom_nav_courses)
        val tabLayout = binding!!.tabLayout
        val pager = binding!!.pager

        // getTabAt returns null for an index outside 0..3, and the !! then throws.
        tabLayout.getTabAt(coursesContentViewModel.currentTab)!!.select()
        // Without animation, so returning to the screen does not visibly scroll from page 0.
        pager.setCurrentItem(coursesContentViewModel.currentTab, false)
        // re-apply the page transform once the pager has been laid out
        pager.post {
            pager.requestTransform()
        }
    }
}
