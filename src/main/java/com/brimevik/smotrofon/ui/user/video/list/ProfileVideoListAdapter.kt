/*
 * Shows a paged list of the user's Media items as rows with a poster, title, counters, a
 * reformatted date, status text and a type icon, and reports taps back through the
 * OnClickListItemElement listener. PagingDataAdapter supplies items, and MediaListComparator
 * decides which rows changed. onCreateViewHolder inflates a row and captures the Context, and
 * onBindViewHolder passes each non-null item to MediaListViewHolder.bindElement. The captured
 * context is shared state that binding reads, so binding relies on a holder having been created
 * first.
 */
package com.brimevik.smotrofon.ui.user.video.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.databinding.ItemProfileVideolistBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.util.loadImage
import com.brimevik.smotrofon.util.visible
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ProfileVideoListAdapter(val listener: OnClickListItemElement<Media>) :
    PagingDataAdapter<Media, RecyclerView.ViewHolder>(MediaListComparator) {

    /**
     * Assigned in onCreateViewHolder. RecyclerView creates a holder before it binds one, so the
     * value is set by the time bindElement reads string resources from it.
     */
    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return MediaListViewHolder(
            ItemProfileVideolistBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for paging placeholders, and those rows are left unbound, so they
        // keep their previous contents.
        val elementItem = getItem(position)
        (holder as MediaListViewHolder).apply {
            if (elementItem != null) {
                bindElement(elementItem, position)
            }
        }
    }

    /**
     * There is a single view type, so every row is a MediaListViewHolder, and the cast in
     * onBindViewHolder relies on that.
     */
    override fun getItemViewType(position: Int): Int = 0


    inner class MediaListViewHolder(private val binding: ItemProfileVideolistBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindElement(media: Media, position: Int) {
            binding.apply {
                // If there is no poster value, the placeholder drawable is shown instead of
                // loading an image.
                if(media.poster != "") poster.loadImage(media.poster)
                else poster.setImageResource(R.drawable.placeholder)

                title.text = media.title
                viewsCounter.text = media.views_count.toString()
                // Likes and dislikes share one view as likes/dislikes, so 12 likes and 3 dislikes
                // show "12/3".
                likesCounter.text = ("${media.likes_count}/${media.dislikes_count}")
                commentsCounter.text = media.comments_count.toString()
                val inputFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
                val outputFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yy HH:mm")

                // date_added must match yyyy-MM-dd HH:mm or parse throws. The output keeps the
                // day, month, two-digit year and time.
                val dateTime: LocalDateTime = LocalDateTime.parse(media.date_added, inputFormatter)
                val formattedDateTime: String = dateTime.format(outputFormatter)
                dateAdded.text = context.getString(R.string.list_element_added_date,formattedDateTime)
                typeIcon.visible(media.subtype == 1)

                // media.status is used as an index into video_statuses, so it must lie within that
                // array's bounds.
                status.text = context.resources.getString(R.string.list_element_video_status,
                    context.resources.getStringArray(R.array.video_statuses)[media.status])
                // Button codes: 0 = whole item, REMOVE = remove, EDIT = edit
                root.setOnClickListener {
                    // The position is the one captured when the row was bound, not read again when
                    // the tap happens.
                    listener.clickOnListItemElement(media, 0, position)
                }
                removeButton.setOnClickListener {
                    listener.clickOnListItemElement(media, ProfileVideoListFragment.REMOVE, position)
                }
                editButton.setOnClickListener {
                    listener.clickOnListItemElement(media, ProfileVideoListFragment.EDIT, position)
                }

            }
        }
    }

    object MediaListComparator : DiffUtil.ItemCallback<Media>() {
        /**
         * Matching ids tell DiffUtil that both are the same item, so a change rebinds the row in
         * place instead of removing it and inserting a new one.
         */
        override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean {
            // Every field shown in the row is compared, so any change to it rebinds the row.
            return oldItem.title == newItem.title
                    && oldItem.poster == newItem.poster
                    && oldItem.status == newItem.status
                    && oldItem.views_count == newItem.views_count
                    && oldItem.likes_count == newItem.likes_count
                    && oldItem.dislikes_count == newItem.dislikes_count
                    && oldItem.comments_count == newItem.comments_count
                    && oldItem.date_added == newItem.date_added
                    && oldItem.subtype == newItem.subtype
        }
    }
}
