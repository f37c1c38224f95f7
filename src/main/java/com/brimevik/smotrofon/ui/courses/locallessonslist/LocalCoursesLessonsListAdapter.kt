/*
 * Turns paged CourseLesson items into list rows and sends taps back to the listener the fragment
 * passes in. Each row loads its picture from a folder under the app's private files directory
 * named after the lesson's ident, so images come from local storage rather than the network.
 * ListComparator lets the paging diff keep rows whose localId still matches and rebind only those
 * whose data changed.
 */
package com.brimevik.smotrofon.ui.courses.locallessonslist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.data.models.CourseLesson
import com.brimevik.smotrofon.databinding.ItemLoadedLessonBinding
import com.brimevik.smotrofon.ui.courses.lessoninfo.loadLessonImage
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import java.io.File

/**
 * Pages the downloaded course lessons; pictures come from each lesson's unpacked folder.
 */
class LocalCoursesLessonsListAdapter(
    private val listener: OnClickListItemElement<CourseLesson>
) : PagingDataAdapter<CourseLesson, LocalCoursesLessonsListAdapter.ViewHolder>(ListComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLoadedLessonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null for a slot that is not loaded yet; such a row is left as it was.
        getItem(position)?.let { holder.bindElement(it, position) }
    }

    inner class ViewHolder(private val binding: ItemLoadedLessonBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindElement(element: CourseLesson, position: Int) {
            // For ident 7 the folder is filesDir/courses/c_7, and the lesson's image name is
            // looked up inside it.
            val dir = File(binding.root.context.filesDir, "courses/c_${element.ident}")
            binding.poster.loadLessonImage(dir, element.image)
            binding.title.text = element.title
            binding.subtitle.text = element.userFullName
            binding.description.text = element.text
            // The tap always reports type 0 and the position captured when this row was bound.
            binding.root.setOnClickListener { listener.clickOnListItemElement(element, 0, position) }
        }
    }

    object ListComparator : DiffUtil.ItemCallback<CourseLesson>() {
        /**
         * Identity is localId rather than ident, so two stored rows with the same ident still
         * count as different items.
         */
        override fun areItemsTheSame(oldItem: CourseLesson, newItem: CourseLesson) = oldItem.localId == newItem.localId
        override fun areContentsTheSame(oldItem: CourseLesson, newItem: CourseLesson) = oldItem == newItem
    }
}
