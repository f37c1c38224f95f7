/*
 * Binds paged Media items into item_video rows of the feed. PagingDataAdapter diffs each page with
 * MediaListComparator, so rows are matched by id and redrawn only when an item's data differs.
 * Every bound row sends taps on the row and on the poster to the listener that the fragment
 * supplies.
 */
package com.brimevik.smotrofon.ui.media.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.databinding.ItemVideoBinding
import com.brimevik.smotrofon.util.CircleTransform
import com.brimevik.smotrofon.util.humanizeDuration
import com.brimevik.smotrofon.util.humanizeLocalDateTime
import com.brimevik.smotrofon.util.humanizeViewsCount
import com.brimevik.smotrofon.util.visible
import com.squareup.picasso.Picasso

/**
 * Paged rows of the media feed (item_video); a tap on a row opens the media.
 */
class MediaListAdapter(
    private val listener: OnClickMediaListElement,
) : PagingDataAdapter<Media, MediaListAdapter.MediaListViewHolder>(MediaListComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaListViewHolder {
        return MediaListViewHolder(
            ItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MediaListViewHolder, position: Int) {
        // A null item leaves the recycled row as it was.
        getItem(position)?.let { item -> holder.bindElement(item) }
    }

    inner class MediaListViewHolder(
        private val binding: ItemVideoBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindElement(item: Media) =
            with(binding) {
                // The shorts icon shows only for subtype 1.
                typeShortsIcon.visible(item.subtype == 1)
                // An empty poster URL sets the placeholder directly, because Picasso rejects an
                // empty path.
                if (item.poster != "") {
                    Picasso.get().load(item.poster).placeholder(R.drawable.placeholder).into(poster)
                } else {
                    poster.setImageResource(R.drawable.placeholder)
                }
                if (item.user_icon != "") {
                    // CircleTransform draws the avatar as a round image.
                    Picasso.get().load(item.user_icon).transform(CircleTransform()).into(icon)
                }
                title.text = item.title
                duration.text = humanizeDuration(item.duration)
                // Joins the author, the view count and the relative date with bullets, as in name
                // • views • date.
                description.text = item.user_full_name +
                        " \u2022 " + humanizeViewsCount(item.views_count) +
                        " \u2022 " + humanizeLocalDateTime(item.date_added, root.context)
                root.setOnClickListener { listener.clickOnMediaListElement(item) }
                // The poster gets the same listener, so tapping it also opens this item.
                poster.setOnClickListener { listener.clickOnMediaListElement(item) }
            }
    }

    object MediaListComparator : DiffUtil.ItemCallback<Media>() {
        override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean =
            oldItem == newItem
    }
}
