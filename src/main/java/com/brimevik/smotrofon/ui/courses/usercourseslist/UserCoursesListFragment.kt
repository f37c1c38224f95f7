/*
 * Lists the user's courses in pages with a search menu and opens a course's lesson list on tap. A
 * string read from the activity's private preferences under "key" goes with every query: alone in
 * onCreateView, then together with each search text. The list is bound through showPagedList in
 * the same way as the other lists in this package, and onResume reloads it.
 */
package com.brimevik.smotrofon.ui.courses.usercourseslist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brimevik.smotrofon.data.models.UserCourse
import com.brimevik.smotrofon.databinding.LessonsListBinding
import com.brimevik.smotrofon.ui.courses.coursescontenttab.CoursesContentFragmentDirections
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.ui.lessons.lessonslist.addSearchMenu
import com.brimevik.smotrofon.ui.lessons.lessonslist.showPagedList
import dagger.hilt.android.AndroidEntryPoint

/**
 * The courses the user bought, paged, searchable from the action bar; a tap opens the course.
 */
@AndroidEntryPoint
class UserCoursesListFragment : Hilt_UserCoursesListFragment(), OnClickListItemElement<UserCourse> {
    private val userCoursesListViewModel: UserCoursesListViewModel by viewModels()
    private lateinit var binding: LessonsListBinding
    /**
     * Empty until onCreateView reads it; the search lambda reads this field when it runs, so it
     * uses the value from the latest view creation.
     */
    private var key: String = ""
    private val adapter = UserCoursesListAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LessonsListBinding.inflate(inflater, container, false)
        // A missing entry and a null value both end up as the empty string.
        key = requireActivity().getPreferences(Context.MODE_PRIVATE).getString("key", "") ?: ""
        // Set before onViewCreated starts collecting, so the first page is already loaded with the
        // stored value.
        userCoursesListViewModel.setQuery(key)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPagedList(binding, adapter, userCoursesListViewModel.coursesByQueryData)
        // Each search sends the stored string together with the typed text.
        addSearchMenu { userCoursesListViewModel.setQuery(key, it) }
    }

    // Courses bought meanwhile show when the page comes back.
    override fun onResume() {
        super.onResume()
        // refresh reloads the list with the current query.
        adapter.refresh()
    }

    override fun clickOnListItemElement(element: UserCourse, type: Int, position: Int) {
        // Navigates with the id of the nested course, not an id of the UserCourse item itself.
        findNavController().navigate(CoursesContentFragmentDirections.actionCourseToCourseLessonsList(element.course.id))
    }
}
