/*
 * Shows a paged list of Course items in two row layouts, picked by the course's paid flag.
 * getItemViewType returns the layout code. onCreateViewHolder inflates the matching binding and
 * stores the parent's context. onBindViewHolder hands the loaded course to the holder of that
 * type. Both holders fill the same fields, turn the added timestamp into a short date, and report
 * row clicks to listener. ListComparator lets paging updates match rows by id and redraw only when
 * selected fields change.
 */
package com.brimevik.smotrofon.ui.courses.courseslist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Course
import com.brimevik.smotrofon.databinding.ItemCoursesListFreeBinding
import com.brimevik.smotrofon.databinding.ItemCoursesListPaidBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.util.CircleTransform
import com.brimevik.smotrofon.util.loadImage
import com.squareup.picasso.Picasso
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class CoursesListAdapter(
    val listener: OnClickListItemElement<Course>
) : PagingDataAdapter<Course, RecyclerView.ViewHolder>(ListComparator) {
    /**
     * Set from the parent in every onCreateViewHolder call. bindElement reads it for string
     * resources, so it must be assigned before any bind runs, which RecyclerView's
     * create-then-bind order ensures.
     */
    lateinit var context: Context

    /**
     * Returns 1 for a paid course and 0 otherwise, including when getItem returns null. For
     * example, isPaid true gives 1 and a null item gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position)?.isPaid == true) 1
        else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return if (viewType == 0) {
            ListFreeViewHolder(ItemCoursesListFreeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ))
        } else {
            ListPaidViewHolder(ItemCoursesListPaidBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ))
        }
    }

    /**
     * When getItem returns null, nothing is bound and the holder's views keep whatever they last
     * showed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val element: Course? = getItem(position)

        when (holder.itemViewType) {
            0 -> {
                // The cast depends on onCreateViewHolder having inflated a ListFreeViewHolder for
                // type 0, and likewise a ListPaidViewHolder for type 1.
                element?.let { (holder as ListFreeViewHolder).bindElement(it, position) }
            }
            1 -> {
                element?.let { (holder as ListPaidViewHolder).bindElement(it, position) }
            }
        }
    }

    inner class ListFreeViewHolder(
        private val binding: ItemCoursesListFreeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindElement(
            element: Course,
            position: Int
        ) {

            // A null or empty icon falls back to the placeholder drawable, so a reused row never
            // keeps the previous course's poster.
            if (!element.icon.isNullOrEmpty()) binding.poster.loadImage(element.icon)
            else binding.poster.setImageResource(R.drawable.placeholder)
            binding.title.text = element.title
            binding.studentsCounter.text = "${element.studentsCount}"
            binding.commentsCounter.text = "${element.commentsCount}"
            binding.groupName.text = element.groupName
            // dateAdded must match yyyy-MM-dd HH:mm exactly. Otherwise LocalDateTime.parse throws
            // DateTimeParseException and the bind fails. The output keeps only day, month and
            // two-digit year and drops the time.
            val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
            val dtfDate = DateTimeFormatter.ofPattern("dd.MM.yy")
            val dateTime = LocalDateTime.parse(element.dateAdded, dtf).format(dtfDate)
            // A paid course shows its price as plain text with no currency formatting. Otherwise
            // the course_is_free string is shown.
            binding.price.text = if (element.isPaid) "${element.price}" else context.getString(R.string.course_is_free)
            binding.userFullName.text = element.userFullName
            // Picasso loads the author's avatar asynchronously and crops it to a circle through
            // CircleTransform before placing it in the view.
            Picasso.get().load(element.userIconUrl).transform(CircleTransform()).into(binding.userIconUrl)
            binding.dateAdded.text = context.getString(R.string.list_element_added_date, dateTime)

            // Sends the course, the constant 0 and the position captured when this row was bound.
            binding.root.setOnClickListener {
                listener.clickOnListItemElement(element, 0, position)
            }
        }
    }

    /**
     * Binds a paid course into the paid row layout with the same field rules as
     * ListFreeViewHolder.
     */
    inner class ListPaidViewHolder(
        private val binding: ItemCoursesListPaidBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindElement(
            element: Course,
            position: Int
        ) {

            if (!element.icon.isNullOrEmpty()) binding.poster.loadImage(element.icon)
            else binding.poster.setImageResource(R.drawable.placeholder)
            binding.title.text = element.title
            binding.studentsCounter.text = "${element.studentsCount}"
            binding.commentsCounter.text = "${element.commentsCount}"
            binding.groupName.text = element.groupName
            val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
            val dtfDate = DateTimeFormatter.ofPattern("dd.MM.yy")
            val dateTime = LocalDateTime.parse(element.dateAdded, dtf).format(dtfDate)
            binding.price.text = if (element.isPaid) "${element.price}" else context.getString(R.string.course_is_free)
            binding.userFullName.text = element.userFullName
            Picasso.get().load(element.userIconUrl).transform(CircleTransform()).into(binding.userIconUrl)
            binding.dateAdded.text = context.getString(R.string.list_element_added_date, dateTime)

            binding.root.setOnClickListener {
                listener.clickOnListItemElement(element, 0, position)
            }
        }
    }

    /**
     * Rows are the same course when ids match. Contents count as equal when only fields outside
     * this list differ, such as counters, icon or author, so changes to those alone do not redraw
     * the row.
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
}
