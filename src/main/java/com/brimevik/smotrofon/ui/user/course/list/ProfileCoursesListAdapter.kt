/*
 * Feeds paged Course items into a RecyclerView and picks one of two row layouts from each course's
 * active flag. getItemViewType gives an active course code 1, and gives an inactive course or a
 * not-yet-loaded null item code 0. onCreateViewHolder inflates the matching binding and stores the
 * parent's context in a shared field. onBindViewHolder then casts the holder by the same code.
 * Both holders fill the same views and pass taps to the listener given to the constructor, and
 * each holder reads the context field, so onCreateViewHolder must run before any bind.
 */
package com.brimevik.smotrofon.ui.user.course.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Course
import com.brimevik.smotrofon.databinding.ItemProfileCoursesListBinding
import com.brimevik.smotrofon.databinding.ItemProfileCoursesListInactiveBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.util.loadImage
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ProfileCoursesListAdapter(val listener: OnClickListItemElement<Course>) :
    PagingDataAdapter<Course, RecyclerView.ViewHolder>(ListComparator) {

    /**
     * Paging uses this to diff pages. Rows are matched by id, and only the six fields compared
     * below count as a content change. A change to counters, icon, group name or dateAdded alone
     * is not treated as a change.
     */
    object ListComparator : DiffUtil.ItemCallback<Course>() {
        override fun areItemsTheSame(oldItem: Course, newItem: Course): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Course, newItem: Course): Boolean =
            oldItem.dateModified == newItem.dateModified &&
                    oldItem.isActive == newItem.isActive &&
                    oldItem.isPaid == newItem.isPaid &&
                    oldItem.price == newItem.price &&
                    oldItem.title == newItem.title &&
                    oldItem.groupId == newItem.groupId
    }

    /**
     * The codes 0 and 1 must agree with the branches in onCreateViewHolder and onBindViewHolder. A
     * null placeholder item gets 0, so it is inflated with the inactive layout.
     */
    override fun getItemViewType(position: Int): Int {

        val course = getItem(position)
        val itemViewType: Int

        if (course != null) {
            itemViewType = if (course.isActive) {
                1
            } else {
                0
            }
        } else {
            itemViewType = 0

        }

        return itemViewType

    }

    /**
     * Set again on every onCreateViewHolder call from the parent, and read by both holders for
     * string resources. Reading it before any holder has been created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        context = parent.context

        val vh: RecyclerView.ViewHolder

        // Only code 0 gets the inactive layout; any other value, including 1, gets the active one.
        if (viewType == 0) {

            val binding = ItemProfileCoursesListInactiveBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            vh = ListInactiveViewHolder(binding)

        } else {

            val binding = ItemProfileCoursesListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            vh = ListViewHolder(binding)

        }

        return vh

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val element = getItem(position)

        // Switches on the holder's own view type rather than on the item, so each cast matches the
        // binding that was inflated for it. When the item is null nothing is bound, and the row
        // keeps whatever a recycled view last showed.
        when (holder.itemViewType) {
            0 -> {
                if (element != null) {
                    (holder as ListInactiveViewHolder).bindElement(element, position)
                }
            }
            1 -> {
                if (element != null) {
                    (holder as ListViewHolder).bindElement(element, position)
                }
            }
        }

    }

    inner class ListViewHolder(private val binding: ItemProfileCoursesListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindElement(element: Course, position: Int) {

            // A null or empty icon shows the placeholder drawable; any other string is handed to
            // loadImage.
            if (element.icon != null && element.icon != "") {
                element.icon?.let { binding.poster.loadImage(it) }
            } else {
                binding.poster.setImageResource(R.drawable.placeholder)
            }

            binding.title.text = element.title

            binding.studentsCounter.text = element.studentsCount.toString()
            binding.commentsCounter.text = element.commentsCount.toString()

            binding.groupName.text = element.groupName

            // dateAdded must match yyyy-MM-dd HH:mm exactly, or LocalDateTime.parse throws
            // DateTimeParseException inside the bind. The output is rewritten as
            // day.month.two-digit-year followed by the time.
            val ldtFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
            val resultFormatter = DateTimeFormatter.ofPattern("dd.MM.yy HH:mm")
            val dateAdded = LocalDateTime.parse(element.dateAdded, ldtFormatter).format(resultFormatter)


            binding.status.text = if (element.isActive) {
                context.getString(R.string.status_active)
            } else {
                context.getString(R.string.status_inactive)
            }

            // A paid course shows its price through plain toString with no currency formatting; a
            // free course shows a string resource instead.
            binding.price.text = if (element.isPaid) {
                element.price.toString()
            } else {
                context.getString(R.string.course_is_free)
            }

            // The reformatted date is passed as the format argument of the resource string.
            binding.dateAdded.text = context.getString(R.string.list_element_added_date, dateAdded)

            // Action codes sent to the listener are SHOW for a row tap, REMOVE for remove and EDIT for edit.
            // The position is the one captured at bind time.
            binding.root.setOnClickListener {
                listener.clickOnListItemElement(element, ProfileCoursesListFragment.SHOW, position)
            }

            binding.removeButton.setOnClickListener {
                listener.clickOnListItemElement(element, ProfileCoursesListFragment.REMOVE, position)
            }

            binding.editButton.setOnClickListener {
                listener.clickOnListItemElement(element, ProfileCoursesListFragment.EDIT, position)
            }

        }
    }

    inner class ListInactiveViewHolder(private val binding: ItemProfileCoursesListInactiveBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills the inactive layout step for step as ListViewHolder fills the active one, so a
         * change to either bindElement normally needs the same change in the other. The status
         * text still follows isActive and not the layout chosen.
         */
        @SuppressLint("SetTextI18n")
        fun bindElement(element: Course, position: Int) {

            if (element.icon != null && element.icon != "") {
                element.icon?.let { binding.poster.loadImage(it) }
            } else {
                binding.poster.setImageResource(R.drawable.placeholder)
            }

            binding.title.text = element.title

            binding.studentsCounter.text = element.studentsCount.toString()
            binding.commentsCounter.text = element.commentsCount.toString()

            binding.groupName.text = element.groupName

            val ldtFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
            val resultFormatter = DateTimeFormatter.ofPattern("dd.MM.yy HH:mm")
            val dateAdded = LocalDateTime.parse(element.dateAdded, ldtFormatter).format(resultFormatter)


            binding.status.text = if (element.isActive) {
                context.getString(R.string.status_active)
            } else {
                context.getString(R.string.status_inactive)
            }

            binding.price.text = if (element.isPaid) {
                element.price.toString()
            } else {
                context.getString(R.string.course_is_free)
            }

            binding.dateAdded.text = context.getString(R.string.list_element_added_date, dateAdded)

            // Sends the same three action codes and the same bind-time position as ListViewHolder.
            binding.root.setOnClickListener {
                listener.clickOnListItemElement(element, ProfileCoursesListFragment.SHOW, position)
            }

            binding.removeButton.setOnClickListener {
                listener.clickOnListItemElement(element, ProfileCoursesListFragment.REMOVE, position)
            }

            binding.editButton.setOnClickListener {
                listener.clickOnListItemElement(element, ProfileCoursesListFragment.EDIT, position)
            }

        }
    }

}
