/*
 * RecyclerView adapter for a course's lessons. setLessons replaces the whole list and redraws it,
 * and onBindViewHolder passes each Lesson and its position to ViewHolder.bindElement. bindElement
 * fills the poster, title, shortened text, counters, a reformatted date and a 1-based number, and
 * sends row clicks to the listener. The context captured in onCreateViewHolder is read by
 * bindElement for the date string, so binding depends on a holder having been created first, which
 * RecyclerView always does.
 */
package com.brimevik.smotrofon.ui.courses.courselessonslist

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

/**
 * Адаптер списка уроков курса
 */
class CourseLessonsListAdapter(
    val listener: OnClickListItemElement<Lesson>
) :
    RecyclerView.Adapter<CourseLessonsListAdapter.ViewHolder>() {
    /**
     * Assigned on each onCreateViewHolder call and read when a row is bound.
     */
    lateinit var context: Context
    /**
     * Data behind the rows; its contents are replaced only through setLessons.
     */
    val elements= mutableListOf<Lesson>()

    /** Создание view холдера */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context=parent.context
        val binding = ItemUserCourseLessonsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /** Добавлении в холдер данных  */
    override fun onBindViewHolder(holder: CourseLessonsListAdapter.ViewHolder, position: Int) {
        holder.bindElement(elements[position],position)
    }

    /** Метод для определения количества элементов в списке данных*/
    override fun getItemCount(): Int = elements.size


    /**
     * Класс ViewHolder
     */
    inner class ViewHolder(
        private val binding: ItemUserCourseLessonsListBinding
    )
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Привязывает данные из переданного элемента
         */
        fun bindElement(item: Lesson,position: Int) {

            // An empty thumbnail shows the local placeholder instead of loading an image.
            if(item.imageThumbnail!="") {
                binding.poster.loadImage(item.imageThumbnail)
            }else {
                binding.poster.setImageResource(R.drawable.placeholder)
            }
            binding.title.text=item.title
            // A text longer than 80 characters keeps its first 80 plus "...": a 100-character text
            // shows 83 characters, while an 80-character text is shown whole.
            binding.text.text=if (item.text.length>80) item.text.subSequence(0,80).toString()+"..." else item.text
            binding.commentsCounter.text=item.commentsCount.toString()
            binding.studentsCounter.text=item.studentsCount.toString()
            // dateAdded must match this pattern, otherwise LocalDateTime.parse throws
            // DateTimeParseException; the result is shown as two-digit day, month and year
            // separated by dots.
            val formatterFrom = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
            val formatterTo = DateTimeFormatter.ofPattern("dd.MM.yy")
            var entryDate=LocalDateTime.parse(item.dateAdded,formatterFrom)
            binding.dateAdded.text=context.getString(R.string.list_element_added_date,entryDate.format(formatterTo))

            // The second argument to the listener is always 0 here.
            binding.root.setOnClickListener { listener.clickOnListItemElement(item,0,position) }

            //Подсчет номера урока
            // The number is the 1-based list position, not a field of Lesson.
            binding.sortOrder.text=(position+1).toString()
            // A zero stroke width with a fully transparent stroke colour leaves only the solid
            // fill visible.
            binding.sortOrder.setStrokeWidth(0)
            binding.sortOrder.setStrokeColor("#00ffffff")
            binding.sortOrder.setSolidColor("#7754B435")
            binding.sortOrder.visible(true)
        }

    }

    /**
     * Устанавливает список уроков
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setLessons(elements: List<Lesson>) {
        // Clears and refills the same list object, then rebinds every row, since there is no item
        // diffing.
        this.elements.clear()
        this.elements.addAll(elements)
        notifyDataSetChanged()
    }
}
