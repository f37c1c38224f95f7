/*
 * Lists lessons from the server with search. Setup goes through the shared showPagedList and
 * addSearchMenu helpers, both of which use the view lifecycle, so they run in onViewCreated. A tap
 * navigates to the lesson info screen with the ident, id and three counters, which that screen
 * shows without refetching them.
 */
package com.brimevik.smotrofon.ui.lessons.lessonslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brimevik.smotrofon.data.models.Lesson
import com.brimevik.smotrofon.databinding.LessonsListBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.ui.lessons.contenttab.LessonsContentFragmentDirections
import dagger.hilt.android.AndroidEntryPoint

/**
 * The lessons from the server; a tap opens the lesson's info with its counters.
 */
@AndroidEntryPoint
class LessonsListFragment : Hilt_LessonsListFragment(), OnClickListItemElement<Lesson> {
    /**
     * Fragment-scoped, so the query and cached pages last as long as this fragment's ViewModel
     * store.
     */
    private val lessonsListViewModel: LessonsListViewModel by viewModels()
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
        showPagedList(binding, LessonsListAdapter(this), lessonsListViewModel.lessonsByQueryData)
        addSearchMenu { lessonsListViewModel.setQuery(it) }
    }

    override fun clickOnListItemElement(element: Lesson, type: Int, position: Int) {
        // The arguments are positional: ident, id, comments, likes and dislikes become the info
        // screen's ident, objectId, commentsCounter, likesCount and dislikesCount.
        findNavController().navigate(
            LessonsContentFragmentDirections.actionLessonsToLessonInfo(
                element.ident, element.id, element.commentsCount, element.likesCount, element.dislikesCount
            )
        )
    }
}
