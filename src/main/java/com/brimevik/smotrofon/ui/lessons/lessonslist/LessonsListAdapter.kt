/*
 * Adapter for the paged list of lessons from the server. Each row shows poster, title, author,
 * text and the author's icon. Tapping a row passes the lesson and its position to the listener
 * with type 0. Diffing compares rows by id for identity and by full equality for content, so an
 * edited lesson rebinds in place.
 */
package com.brimevik.smotrofon.ui.lessons.lessonslist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Lesson
import com.brimevik.smotrofon.databinding.ItemLessonBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.util.CircleTransform
import com.brimevik.smotrofon.util.loadImage
import com.squareup.picasso.Picasso

/**
 * Pages the lessons from the server; a tap hands the lesson to listener.
 */
class LessonsListAdapter(
    private val listener: OnClickListItemElement<Lesson>
) : PagingDataAdapter<Lesson, LessonsListAdapter.ViewHolder>(ListComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLessonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem may return null for a row that is not loaded yet, and such a row is left
        // unbound.
        getItem(position)?.let { holder.bindElement(it, position) }
    }

    inner class ViewHolder(private val binding: ItemLessonBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindElement(element: Lesson, position: Int) {
            // Views are recycled, so both branches set the poster. An empty image URL shows the
            // placeholder.
            if (element.image.isNotEmpty()) binding.poster.loadImage(element.image)
            else binding.poster.setImageResource(R.drawable.placeholder)
            binding.title.text = element.title
            binding.subtitle.text = element.userFullName
            binding.description.text = element.text
            if (element.userIcon.isNotEmpty())
                Picasso.get().load(element.userIcon).transform(CircleTransform()).into(binding.icon)
            else {
                // Cancelling the pending load keeps an icon requested for an earlier row from
                // landing in this recycled view.
                Picasso.get().cancelRequest(binding.icon)
                binding.icon.setImageDrawable(null)
            }
            // The position is captured at bind time and passed on unchanged.
            binding.root.setOnClickListener { listener.clickOnListItemElement(element, 0, position) }
        }
    }

    object ListComparator : DiffUtil.ItemCallback<Lesson>() {
        override fun areItemsTheSame(oldItem: Lesson, newItem: Lesson) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Lesson, newItem: Lesson) = oldItem == newItem
    }
}
