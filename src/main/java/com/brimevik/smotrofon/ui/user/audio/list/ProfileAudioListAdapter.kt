/*
 * Turns each paged Audio into one row and reports every tap to the listener, together with a
 * button code and the row's position. The paging base class reads items from the submitted pages.
 * When new data arrives, it asks AudioComparator which rows are the same and which have changed. A
 * null item at a position is left unbound, so that holder keeps whatever it showed last.
 */
package com.brimevik.smotrofon.ui.user.audio.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Audio
import com.brimevik.smotrofon.databinding.ItemProfileAudiolistBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.util.loadImage

/**
 * Rows of the owner's audio. Button codes as in the video list: 0 = row, REMOVE = remove, EDIT = edit.
 */
class ProfileAudioListAdapter(val listener: OnClickListItemElement<Audio>) :
    PagingDataAdapter<Audio, ProfileAudioListAdapter.AudioViewHolder>(AudioComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioViewHolder =
        AudioViewHolder(ItemProfileAudiolistBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AudioViewHolder, position: Int) {
        getItem(position)?.let { holder.bindElement(it, position) }
    }

    inner class AudioViewHolder(private val binding: ItemProfileAudiolistBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindElement(audio: Audio, position: Int) {
            val context = binding.root.context
            binding.apply {
                // A non-empty poster address is loaded through loadImage; any other value shows
                // the bundled placeholder.
                if (audio.poster != "") poster.loadImage(audio.poster)
                else poster.setImageResource(R.drawable.placeholder)
                title.text = audio.title
                viewsCounter.text = audio.views_count.toString()
                // One label holds both counts, so 12 likes and 3 dislikes read "12/3".
                likesCounter.text = "${audio.likes_count}/${audio.dislikes_count}"
                commentsCounter.text = audio.comments_count.toString()
                dateAdded.text = context.getString(R.string.list_element_added_date, audio.date_added)
                // audio.status indexes the video_statuses array directly, so it must lie between 0
                // and that array's size minus one.
                status.text = context.getString(R.string.list_element_video_status,
                    context.resources.getStringArray(R.array.video_statuses)[audio.status])
                // Holders are recycled, so the listeners are set again on every bind. Each lambda
                // captures the audio and the position passed to this bind.
                root.setOnClickListener { listener.clickOnListItemElement(audio, 0, position) }
                removeButton.setOnClickListener { listener.clickOnListItemElement(audio, ProfileAudioListFragment.REMOVE, position) }
                editButton.setOnClickListener { listener.clickOnListItemElement(audio, ProfileAudioListFragment.EDIT, position) }
            }
        }
    }

    object AudioComparator : DiffUtil.ItemCallback<Audio>() {
        /**
         * Rows are matched by id. A matched row is redrawn only when equals reports that the old
         * and new items differ.
         */
        override fun areItemsTheSame(oldItem: Audio, newItem: Audio) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Audio, newItem: Audio) =
            oldItem == newItem
    }
}
