/*
 * Shows the paged course catalogue and filters it by search text. The fragment hands its layout,
 * an adapter that reports taps back to it, and the view model's paged flow to showPagedList. It
 * forwards each search entry to the view model, which rebuilds the flow for the new query.
 */
package com.brimevik.smotrofon.ui.courses.courseslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brimevik.smotrofon.data.models.Course
import com.brimevik.smotrofon.databinding.LessonsListBinding
import com.brimevik.smotrofon.ui.courses.coursescontenttab.CoursesContentFragmentDirections
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.ui.lessons.lessonslist.addSearchMenu
import com.brimevik.smotrofon.ui.lessons.lessonslist.showPagedList
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * All courses, paged, searchable from the action bar; a tap opens the course with its lessons.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@AndroidEntryPoint
class CoursesListFragment : Hilt_CoursesListFragment(), OnClickListItemElement<Course> {
    /**
     * Scoped to this fragment, so the query and the loaded pages survive a configuration change
     * but end when the fragment is gone for good.
     */
    private val coursesListViewModel: CoursesListViewModel by viewModels()
    private lateinit var binding: LessonsListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LessonsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already set. The adapter gets this fragment as
        // its click listener.
        showPagedList(binding, CoursesListAdapter(this), coursesListViewModel.coursesByQueryData)
        addSearchMenu { coursesListViewModel.setQuery(it) }
    }

    override fun clickOnListItemElement(element: Course, type: Int, position: Int) {
        // Only the course id is passed on; type and position are ignored.
        findNavController().navigate(CoursesContentFragmentDirections.actionCourseToCourseLessonsList(element.id))
    }
}
