/*
 * Adapter for the paged list of lessons already downloaded into Room. Each row loads its icon from
 * the lesson's unpacked folder under filesDir, which is the same lessons/l_<ident> path the lesson
 * info screen unzips into. Each row also shows title, step count and text. A tap passes the item
 * and position to the listener with type 0. Rows are matched by localId and rebound when any field
 * differs.
 */
package com.brimevik.smotrofon.ui.lessons.locallessonslist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.data.models.Item
import com.brimevik.smotrofon.databinding.ItemLoadedLessonBinding
import com.brimevik.smotrofon.ui.courses.lessoninfo.loadLessonImage
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import java.io.File

/**
 * Pages the downloaded lessons; pictures come from each lesson's unpacked folder.
 */
class LocalLessonsListAdapter(
    private val listener: OnClickListItemElement<Item>
) : PagingDataAdapter<Item, LocalLessonsListAdapter.ViewHolder>(ListComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLoadedLessonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { holder.bindElement(it, position) }
    }

    inner class ViewHolder(private val binding: ItemLoadedLessonBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindElement(element: Item, position: Int) {
            // The path is rebuilt on each bind from the row's context. For example, ident 12 reads
            // icon.<iconExtension> from filesDir/lessons/l_12.
            val dir = File(binding.root.context.filesDir, "lessons/l_${element.ident}")
            binding.poster.loadLessonImage(dir, "icon.${element.iconExtension}")
            binding.title.text = element.title
            // The subtitle shows the step count here, where the server list's subtitle shows the
            // author.
            binding.subtitle.text = element.stepsCount.toString()
            binding.description.text = element.text
            binding.root.setOnClickListener { listener.clickOnListItemElement(element, 0, position) }
        }
    }

    object ListComparator : DiffUtil.ItemCallback<Item>() {
        /**
         * Identity uses localId rather than id, unlike the server list's comparator.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.localId == newItem.localId
        override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
    }
}
