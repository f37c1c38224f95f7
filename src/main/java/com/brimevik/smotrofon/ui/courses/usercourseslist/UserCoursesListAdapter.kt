/*
 * Feeds a paged list of the user's courses into a RecyclerView with two row layouts, picked per
 * item by whether its course is paid. getItemViewType returns the type code, onCreateViewHolder
 * inflates the matching binding and stores the parent's context, and onBindViewHolder casts the
 * holder by that same code before binding. ListComparator lets paging tell whether a row is the
 * same entry and whether its compared fields changed. Both holders fill the same fields the same
 * way and report taps through the listener.
 */
package com.brimevik.smotrofon.ui.courses.usercourseslist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.UserCourse
import com.brimevik.smotrofon.databinding.ItemCoursesListFreeBinding
import com.brimevik.smotrofon.databinding.ItemCoursesListPaidBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.util.CircleTransform
import com.brimevik.smotrofon.util.loadImage
import com.squareup.picasso.Picasso
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class UserCoursesListAdapter(
    val listener: OnClickListItemElement<UserCourse>
) :
    PagingDataAdapter<UserCourse, RecyclerView.ViewHolder>(ListComparator) {
    /**
     * Type 1 marks a paid course; free courses and null items not yet loaded by paging get 0.
     * onCreateViewHolder and onBindViewHolder rely on these same two codes.
     */
    override fun getItemViewType(position: Int): Int {
        val el = getItem(position)
        return if (el?.course?.isPaid == true)
            1
        else 0
    }

    object ListComparator : DiffUtil.ItemCallback<UserCourse>() {
        /**
         * Identity is the user-course id, so reloaded pages map rows to the same entries.
         */
        override fun areItemsTheSame(oldItem: UserCourse, newItem: UserCourse): Boolean =
            oldItem.id == newItem.id

        /**
         * Only these course fields count as content, so a change in other fields, such as
         * counters, icon or group name, does not rebind an item whose id and these values are
         * unchanged.
         */
        override fun areContentsTheSame(oldItem: UserCourse, newItem: UserCourse): Boolean {
            return oldItem.course.dateModified == newItem.course.dateModified && oldItem.course.isActive == newItem.course.isActive &&
                oldItem.course.isPaid == newItem.course.isPaid && oldItem.course.price == newItem.course.price &&
                oldItem.course.title == newItem.course.title && oldItem.course.groupId == newItem.course.groupId
        }
    }

    /**
     * Set in onCreateViewHolder, which runs before any holder is bound, and read by both holders
     * for string resources.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
        RecyclerView.ViewHolder {
        context = parent.context
        return if (viewType == 0)
            ListFreeViewHolder(
                ItemCoursesListFreeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        else ListPaidViewHolder(
            ItemCoursesListPaidBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)

        when (holder.itemViewType) {
            // A null item is a paging placeholder and leaves the holder unbound. The cast holds
            // because the holder was created for this same view type.
            0 -> if (currentItem != null) (holder as ListFreeViewHolder).bindElement(currentItem, position)
            1 -> if (currentItem != null) (holder as ListPaidViewHolder).bindElement(currentItem, position)
        }
    }

    inner class ListFreeViewHolder(private val binding: ItemCoursesListFreeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindElement(item: UserCourse, position: Int) {
            binding.apply {
                // A null or empty icon falls back to the placeholder drawable instead of loading
                // an image.
                if (item.course.icon != null && item.course.icon != "") {
                    poster.loadImage(item.course.icon!!)
                } else {
                    poster.setImageResource(R.drawable.placeholder)
                }

                title.text = item.course.title
                studentsCounter.text = item.course.studentsCount.toString()
                commentsCounter.text = item.course.commentsCount.toString()
                groupName.text = item.course.groupName

                val pattern = "yyyy-MM-dd HH:mm"
                val formatter = DateTimeFormatter.ofPattern(pattern)
                // Parses the stored timestamp as year-month-day hours:minutes and rewrites it as
                // two-digit day.month.year. Text in any other form makes LocalDateTime.parse
                // throw.
                val added = LocalDateTime.parse(item.course.dateAdded, formatter).format(
                    DateTimeFormatter.ofPattern(
                        "dd.MM.yy"
                    )
                )

                // Paid courses show the price followed by a ruble sign, so a price of 500 gives
                // "500₽"; otherwise the localized free label is shown.
                price.text = if (item.course.isPaid) "${item.course.price}₽"
                else context.getString(R.string.course_is_free)

                userFullName.text = item.course.userFullName
                // The author avatar is fetched by Picasso and passed through CircleTransform
                // before it goes into the image view.
                Picasso.get().load(item.course.userIconUrl).transform(CircleTransform())
                    .into(userIconUrl)
                dateAdded.text = context.getString(R.string.list_element_added_date, added)

                root.setOnClickListener {
                    // Passes the bound item, 0 as the second argument, and the position the item
                    // had when it was bound.
                    listener.clickOnListItemElement(item, 0, position)
                }
            }
        }
    }

    /**
     * Follows the same binding steps as ListFreeViewHolder, applied to the paid row layout.
     */
    inner class ListPaidViewHolder(private val binding: ItemCoursesListPaidBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindElement(item: UserCourse, position: Int) {
            binding.apply {
                if (item.course.icon != null && item.course.icon != "") {
                    poster.loadImage(item.course.icon!!)
                } else {
                    poster.setImageResource(R.drawable.placeholder)
                }

                title.text = item.course.title
                studentsCounter.text = item.course.studentsCount.toString()
                commentsCounter.text = item.course.commentsCount.toString()
                groupName.text = item.course.groupName

                val pattern = "yyyy-MM-dd HH:mm"
                val formatter = DateTimeFormatter.ofPattern(pattern)
                val added = LocalDateTime.parse(item.course.dateAdded, formatter).format(
                    DateTimeFormatter.ofPattern(
                        "dd.MM.yy"
                    )
                )

                // View type 1 is only chosen for paid courses, so the price branch is the one
                // taken here.
                price.text = if (item.course.isPaid) "${item.course.price}₽"
                else context.getString(R.string.course_is_free)

                userFullName.text = item.course.userFullName
                Picasso.get().load(item.course.userIconUrl).transform(CircleTransform())
                    .into(userIconUrl)
                dateAdded.text = context.getString(R.string.list_element_added_date, added)

                root.setOnClickListener {
                    listener.clickOnListItemElement(item, 0, position)
                }
            }
        }
    }
}
