/*
 * Shows the locally stored lessons as a paged, searchable list and opens a lesson's info screen on
 * a tap. The view model's paged flow and this fragment's adapter go to the shared showPagedList
 * helper. The search menu passes each query to the view model, which builds a new pager from it.
 * The fragment is also the adapter's click listener.
 */
package com.brimevik.smotrofon.ui.lessons.locallessonslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.brimevik.smotrofon.data.models.Item
import com.brimevik.smotrofon.databinding.LessonsListBinding
import com.brimevik.smotrofon.ui.lessons.contenttab.LessonsContentFragmentDirections
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.ui.lessons.lessonslist.addSearchMenu
import com.brimevik.smotrofon.ui.lessons.lessonslist.showPagedList
import dagger.hilt.android.AndroidEntryPoint

/**
 * The lessons downloaded for offline use; a tap opens the lesson's info.
 */
@AndroidEntryPoint
class LocalLessonsListFragment : Hilt_LocalLessonsListFragment(), OnClickListItemElement<Item> {
    private val lessonsListViewModel: LocalLessonsListViewModel by viewModels()
    private lateinit var binding: LessonsListBinding
    /**
     * Created with the fragment, not with its view, so the same adapter is reused when the view is
     * rebuilt; its rows call back into clickOnListItemElement.
     */
    private val adapter = LocalLessonsListAdapter(this)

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
        showPagedList(binding, adapter, lessonsListViewModel.lessonsByQueryData)
        addSearchMenu { lessonsListViewModel.setQuery(it) }
    }

    // Lessons downloaded meanwhile show when the page comes back.
    override fun onResume() {
        super.onResume()
        adapter.refresh()
    }

    override fun clickOnListItemElement(element: Item, type: Int, position: Int) {
        // Passes both the lesson's ident and its id to the info screen; the type and position
        // arguments are not used.
        findNavController().navigate(LessonsContentFragmentDirections.actionLocalLessonsToLessonInfo(element.ident, element.id))
    }
}
