/*
 * Shows lessons as rows of a RecyclerView. setLessons swaps in a new list and redraws every row,
 * onCreateViewHolder inflates a row and records the parent's context, and ViewHolder.bindElement
 * fills the row from a Lesson. bindElement builds the date label with that recorded context, so
 * binding relies on onCreateViewHolder having run first. Taps on a row go to the listener with the
 * lesson, a fixed 0 and the row position.
 */
package com.brimevik.smotrofon.ui.courses.videocourseviewer

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Lesson
import com.brimevik.smotrofon.databinding.ItemUserCourseLessonsListBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.util.loadImage
import com.brimevik.smotrofon.util.visible
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class VideoCourseViewerAdapter(val listener: OnClickListItemElement<Lesson>) : RecyclerView.Adapter<VideoCourseViewerAdapter.ViewHolder>() {

    val elements: MutableList<Lesson> = ArrayList()

    lateinit var context: Context
    inner class ViewHolder(private val binding: ItemUserCourseLessonsListBinding): RecyclerView.ViewHolder(binding.root) {

        fun bindElement(item: Lesson, position: Int) {
            // An empty thumbnail string shows the bundled placeholder image instead of loading
            // one.
            if(item.imageThumbnail != "") {
                binding.poster.loadImage(item.imageThumbnail)
            }
            else {
                binding.poster.setImageResource(R.drawable.placeholder)
            }

            binding.title.text = item.title

            // Texts longer than 80 characters are cut to their first 80 and get "..." appended, so
            // a 100-character text shows as 83 characters. A text of exactly 80 is left whole.
            binding.text.text = if (item.text.length > 80) { item.text.subSequence(0, 80).toString() + "..." } else item.text

            binding.studentsCounter.text = item.studentsCount.toString()
            binding.commentsCounter.text = item.commentsCount.toString()

            val formatterOrigin = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
            val formatterInner = DateTimeFormatter.ofPattern("dd.MM.yy")
            // Reformats the stored "yyyy-MM-dd HH:mm" timestamp to day.month.two-digit-year. A
            // string in any other shape makes parse throw DateTimeParseException while the row is
            // bound.
            val dateFormatted = LocalDateTime.parse(item.dateAdded, formatterOrigin).format(formatterInner)
            binding.dateAdded.text = context.getString(R.string.list_element_added_date, dateFormatted)

            binding.root.setOnClickListener { listener.clickOnListItemElement(item, 0, position) }

            // The badge shows the 1-based position, so the first row reads 1.
            binding.sortOrder.text = (position+1).toString()
            binding.sortOrder.setStrokeWidth(0)
            binding.sortOrder.setStrokeColor("#00ffffff")
            binding.sortOrder.setSolidColor("#7754B435")
            binding.sortOrder.visible(true)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setLessons(elements: List<Lesson>) {
        // Clears and refills the same list instance rather than replacing it, then
        // notifyDataSetChanged rebinds all rows.
        this.elements.clear()
        this.elements.addAll(elements)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindElement(elements[position], position)
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Stored here because bindElement has no other access to a Context for the string
        // resource.
        context = parent.context
        return ViewHolder(
            ItemUserCourseLessonsListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
