/*
 * Shows a paged list of the user's course lessons in a RecyclerView and picks one of two row
 * layouts from each lesson's isActive flag. getItemViewType chooses the type, onCreateViewHolder
 * inflates the matching binding and stores the parent's context, and onBindViewHolder passes the
 * non-null item to that holder's bindElement. Both holders fill the same fields, reformat the
 * added date and send row, remove and edit taps to the shared listener with an action code.
 * ListComparator tells the paging library which rows hold the same lesson and when a row needs
 * rebinding.
 */
package com.brimevik.smotrofon.ui.user.lesson.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.ProfileCourseLesson
import com.brimevik.smotrofon.databinding.ItemProfileCourseLessonsListBinding
import com.brimevik.smotrofon.databinding.ItemProfileCourseLessonsListInactiveBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.util.loadImage
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * listener receives every tap from both row types, along with the lesson, an action code from
 * ProfileLessonsListFragment and the bound position.
 */
class ProfileLessonsListAdapter(
    val listener: OnClickListItemElement<ProfileCourseLesson>
) :
    PagingDataAdapter<ProfileCourseLesson, RecyclerView.ViewHolder>(ListComparator) {

    /**
     * Assigned in onCreateViewHolder and read by both bindElement methods for string lookups.
     * RecyclerView creates a holder before it binds it, so this is set by the time any bind runs.
     */
    lateinit var context: Context

    // 1 for active lessons, 0 for inactive or missing ones
    override fun getItemViewType(position: Int): Int {
        // A null item is a row the paging library has not loaded yet, and it gets the inactive
        // type 0 so that a layout can still be inflated for it.
        return if (getItem(position) != null)
            when (getItem(position)!!.isActive) {
                false -> 0
                true -> 1
            }
        else { 0 }
    }

    @SuppressLint("WrongViewCast")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        // Type 0 maps to the inactive layout and any other value, in practice 1, maps to the
        // active layout, so these branches must stay in line with getItemViewType.
        return when (viewType) {
            0 -> {
                val binding = ItemProfileCourseLessonsListInactiveBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ListInactiveViewHolder(binding)
            }
            else -> {
                val binding = ItemProfileCourseLessonsListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ListViewHolder(binding)
            }
        }
    }

    @SuppressLint("SetTextI18n", "StringFormatInvalid", "StringFormatMatches")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Switching on the holder's own type keeps each cast matching the class that
        // onCreateViewHolder created for that type, and a null item skips binding altogether.
        when (holder.itemViewType) {
            0 -> {
                if (item != null) (holder as ListInactiveViewHolder).bindElement(item, position)
            }

            1 -> {
                if (item != null) (holder as ListViewHolder).bindElement(item, position)
            }
        }
    }

    inner class ListInactiveViewHolder(private val binding: ItemProfileCourseLessonsListInactiveBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n", "StringFormatInvalid", "StringFormatMatches")
        fun bindElement(item: ProfileCourseLesson, position: Int) {
            with(binding) {

                // A null or empty thumbnail falls back to the placeholder drawable, and setting it
                // explicitly also replaces any image left over from a recycled row.
                if (!item.imageThumbnail.isNullOrEmpty()) {
                    poster.loadImage(item.imageThumbnail)
                } else {
                    poster.setImageResource(R.drawable.placeholder)
                }

                title.text = item.title
                studentsCounter.text = item.studentsCount.toString()
                commentsCounter.text = item.commentsCount.toString()

                val inputFormatter: DateTimeFormatter =
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
                val outputFormatter: DateTimeFormatter =
                    DateTimeFormatter.ofPattern("dd.MM.yy HH:mm")
                // dateAdded must match yyyy-MM-dd HH:mm exactly, or LocalDateTime.parse throws
                // DateTimeParseException and the bind fails. A valid value is rewritten as
                // day.month.two-digit-year with the same hours and minutes.
                val date: LocalDateTime = LocalDateTime.parse(item.dateAdded, inputFormatter)
                val result: String = date.format(outputFormatter)

                status.text = if (item.isActive) context.getString(R.string.status_active) else context.getString(
                    R.string.status_inactive
                )

                // list_element_added_date is a format string whose single argument is the
                // reformatted date.
                dateAdded.text = context.getString(
                    R.string.list_element_added_date,
                    result
                )

                // Action codes for the listener are SHOW for a row tap, REMOVE for remove and EDIT for edit.
                // position is captured at bind time, so it may be out of date if rows move without
                // a rebind.
                root.setOnClickListener {
                    listener.clickOnListItemElement(item, ProfileLessonsListFragment.SHOW, position)
                }

                removeButton.setOnClickListener {
                    listener.clickOnListItemElement(item, ProfileLessonsListFragment.REMOVE, position)
                }

                editButton.setOnClickListener {
                    listener.clickOnListItemElement(item, ProfileLessonsListFragment.EDIT, position)
                }
            }
        }
    }

    /**
     * Holder for active rows. It fills its binding exactly as ListInactiveViewHolder does, so a
     * change to one bind usually needs the same change in the other.
     */
    inner class ListViewHolder(private val binding: ItemProfileCourseLessonsListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n", "StringFormatInvalid", "StringFormatMatches")
        fun bindElement(item: ProfileCourseLesson, position: Int) {
            with(binding) {

                if (!item.imageThumbnail.isNullOrEmpty()) {
                    poster.loadImage(item.imageThumbnail)
                } else {
                    poster.setImageResource(R.drawable.placeholder)
                }

                title.text = item.title
                studentsCounter.text = item.studentsCount.toString()
                commentsCounter.text = item.commentsCount.toString()


                val inputFormatter: DateTimeFormatter =
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
                val outputFormatter: DateTimeFormatter =
                    DateTimeFormatter.ofPattern("dd.MM.yy HH:mm")
                val date: LocalDateTime = LocalDateTime.parse(item.dateAdded, inputFormatter)
                val result: String = date.format(outputFormatter)

                status.text = if (item.isActive) context.getString(R.string.status_active) else context.getString(
                    R.string.status_inactive
                )

                dateAdded.text = context.getString(
                    R.string.list_element_added_date,
                    result
                )

                // Uses the same action codes as the inactive row, and the position captured here
                // can go out of date in the same way.
                root.setOnClickListener {
                    listener.clickOnListItemElement(item, ProfileLessonsListFragment.SHOW, position)
                }

                removeButton.setOnClickListener {
                    listener.clickOnListItemElement(item, ProfileLessonsListFragment.REMOVE, position)
                }

                editButton.setOnClickListener {
                    listener.clickOnListItemElement(item, ProfileLessonsListFragment.EDIT, position)
                }
            }
        }
    }

    object ListComparator : DiffUtil.ItemCallback<ProfileCourseLesson>() {
        override fun areItemsTheSame(
            oldItem: ProfileCourseLesson,
            newItem: ProfileCourseLesson
        ): Boolean {
            // Identity is the lesson id, so a lesson whose other fields change keeps its place and
            // is rebound instead of being removed and inserted again.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ProfileCourseLesson,
            newItem: ProfileCourseLesson
        ): Boolean {
            // Only these five fields count, so a change limited to the thumbnail, the counters or
            // dateAdded returns true here and the row is not rebound with the new values.
            return oldItem.dateModified == newItem.dateModified &&
                    oldItem.isActive == newItem.isActive &&
                    oldItem.sortOrder == newItem.sortOrder &&
                    oldItem.title == newItem.title &&
                    oldItem.text == newItem.text
        }
    }
}
