/*
 * Binds each course lesson row as the paging library delivers it. onBindViewHolder asks for the
 * item at a position. The holder then fills the row and attaches a click that reports the item
 * back to the listener. ListComparator lets the adapter tell moved rows from changed ones when new
 * pages arrive.
 */
package com.brimevik.smotrofon.ui.courses.lessonslist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.CourseLessonListItem
import com.brimevik.smotrofon.databinding.ItemCourseLessonsListBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.util.loadImage

/**
 * Pages the course lessons catalogue; a tap hands the lesson to listener.
 */
class CoursesLessonsListAdapter(
    private val listener: OnClickListItemElement<CourseLessonListItem>
) : PagingDataAdapter<CourseLessonListItem, CoursesLessonsListAdapter.ViewHolder>(ListComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCourseLessonsListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can give null for a slot that is not loaded yet; such a row is left unbound.
        getItem(position)?.let { holder.bindElement(it, position) }
    }

    inner class ViewHolder(private val binding: ItemCourseLessonsListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindElement(element: CourseLessonListItem, position: Int) {
            // Rows are recycled, so an empty image must set the placeholder, or the previous row's
            // poster would stay.
            if (element.image.isNotEmpty()) binding.poster.loadImage(element.image)
            else binding.poster.setImageResource(R.drawable.placeholder)
            binding.title.text = element.title
            binding.text.text = element.text
            binding.dateAdded.text = element.dateAdded
            binding.viewsCounter.text = element.showTimes.toString()
            // Type is always 0, and the position is the one at bind time.
            binding.root.setOnClickListener { listener.clickOnListItemElement(element, 0, position) }
        }
    }

    object ListComparator : DiffUtil.ItemCallback<CourseLessonListItem>() {
        /**
         * Same id means the same lesson, so a row whose fields changed is updated in place rather
         * than removed and re-added.
         */
        override fun areItemsTheSame(oldItem: CourseLessonListItem, newItem: CourseLessonListItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: CourseLessonListItem, newItem: CourseLessonListItem) = oldItem == newItem
    }
}
