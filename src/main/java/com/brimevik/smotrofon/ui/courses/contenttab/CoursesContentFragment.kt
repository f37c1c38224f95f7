/*
 * Shows a two-page ViewPager2 with linked tabs: page 0 lists all course lessons and page 1 lists
 * local lessons. The view binding is created in onCreateView and used by onViewCreated and
 * onResume. Every page change writes the position into an activity-scoped CoursesContentViewModel,
 * and onResume reads it back, so the chosen tab is restored when this fragment's view is
 * recreated. Tab titles are looked up by position, so their order must match the pages of
 * ContentPagerAdapter.
 */
package com.brimevik.smotrofon.ui.courses.contenttab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.databinding.UserContentFragmentBinding
import com.brimevik.smotrofon.ui.courses.lessonslist.CoursesLessonsListFragment
import com.brimevik.smotrofon.ui.courses.locallessonslist.LocalCoursesLessonsListFragment

/**
 * Класс - фрагмент для отображения таба контента курсов
 */
class CoursesContentFragment : Fragment() {
    /**
     * Scoped to the activity, so currentTab outlives this fragment and its view.
     */
    private val coursesContentViewModel: CoursesContentViewModel by activityViewModels()
    /**
     * Set in onCreateView; the later !! reads assume the view already exists.
     */
    private var binding: UserContentFragmentBinding? = null

    /** Создает view фрагмента*/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=UserContentFragmentBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    /** Настраивает пейджер с табами и заголовки табов*/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabLayout = binding!!.tabLayout
        // Адаптер с двумя табами: все уроки и локальные уроки
        val adapter=ContentPagerAdapter(this)
        val viewPager=binding!!.pager
        viewPager.adapter = adapter
        // Index 0 is the all-lessons title and index 1 the local title, matching createFragment;
        // the adapter has two pages, so a third title would never appear.
        val tabTitles = arrayListOf<String>()
        tabTitles.add(getString(R.string.courses_tab_title_all_items))
        tabTitles.add(getString(R.string.courses_tab_title_local_items))
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        // Records each selected page so that onResume can select it again.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                coursesContentViewModel.currentTab = position
            }
        })
    }

    /** Выбирает таб, сохраненный во вьюмодели*/
    override fun onResume() {
        super.onResume()
        val tabLayout =binding!!.tabLayout
        val viewPager=binding!!.pager
        //Выбор таба по данным вьюмодели
        tabLayout.getTabAt(coursesContentViewModel.currentTab)!!.select()
        // Passing false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(coursesContentViewModel.currentTab, false)
        // Posting defers requestTransform until after the pending layout, so it runs against the
        // page just selected.
        viewPager.post {
            viewPager.requestTransform()
        }
    }

    /**
     *Класс адаптера для заполнения табов
     */
    class ContentPagerAdapter(fragment: Fragment?) : FragmentStateAdapter(fragment!!) {
        override fun createFragment(position: Int): Fragment {
            // Every position other than 0 yields the local lessons list.
            return if(position==0) CoursesLessonsListFragment() else LocalCoursesLessonsListFragment()
        }

        /**
         * Fixed at two pages, matching the two entries in tabTitles.
         */
        override fun getItemCount(): Int =2
    }
}
