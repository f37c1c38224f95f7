/*
 * Pages the course lessons catalogue into the shared list layout and filters it by search text.
 * showPagedList receives the binding, an adapter that calls back here on taps, and the view
 * model's flow, while addSearchMenu feeds each query to setQuery.
 */
package com.brimevik.smotrofon.ui.courses.lessonslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brimevik.smotrofon.data.models.CourseLessonListItem
import com.brimevik.smotrofon.databinding.LessonsListBinding
import com.brimevik.smotrofon.ui.courses.coursescontenttab.CoursesContentFragmentDirections
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.ui.lessons.lessonslist.addSearchMenu
import com.brimevik.smotrofon.ui.lessons.lessonslist.showPagedList
import dagger.hilt.android.AndroidEntryPoint

/**
 * The course lessons catalogue from the server; a tap opens the lesson's info.
 */
@AndroidEntryPoint
class CoursesLessonsListFragment : Hilt_CoursesLessonsListFragment(), OnClickListItemElement<CourseLessonListItem> {
    /**
     * Scoped to this fragment, so its query and cached pages belong to this screen only.
     */
    private val lessonsListViewModel: CoursesLessonsListViewModel by viewModels()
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
        // Runs after onCreateView, so binding is already set.
        showPagedList(binding, CoursesLessonsListAdapter(this), lessonsListViewModel.lessonsByQueryData)
        addSearchMenu { lessonsListViewModel.setQuery(it) }
    }

    override fun clickOnListItemElement(element: CourseLessonListItem, type: Int, position: Int) {
        // Passes ident, not id. CourseLessonInfoFragment uses it both to look the lesson up and to
        // name its folder.
        findNavController().navigate(CoursesContentFragmentDirections.actionCoursesLessonsToCoursesLessonInfo(element.ident))
    }
}
