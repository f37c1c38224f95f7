/*
 * Binds paged Channel items into card rows and reports taps to the listener given at construction.
 * PagingDataAdapter diffs incoming pages with ChannelComparator. Each bind fills the title, the
 * three counts and the image, then sets fresh click listeners that capture the item and its
 * bind-time position. The Context used for string formatting is taken from the parent when holders
 * are created.
 */
package com.brimevik.smotrofon.ui.channels.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Channel
import com.brimevik.smotrofon.databinding.ItemChannelBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.util.CircleTransform
import com.squareup.picasso.Picasso

/**
 * Paged channels; a click hands the channel on with 0 for the card or video count and 1 for the
 * audio count.
 */
class ChannelsListAdapter(
    val listener: OnClickListItemElement<Channel>
) : PagingDataAdapter<Channel, ChannelsListAdapter.ChannelViewHolder>(ChannelComparator) {

    /**
     * Set in onCreateViewHolder, which always runs before any bind, so the inner holder finds it
     * initialized when it reads it.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        context = parent.context
        return ChannelViewHolder(
            ItemChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        // getItem returns null for a placeholder row; such a row is left unbound.
        getItem(position)?.let { holder.bindElement(it, position) }
    }

    object ChannelComparator : DiffUtil.ItemCallback<Channel>() {
        /**
         * The same id means the same row; equals on the whole item then decides whether that row
         * is redrawn.
         */
        override fun areItemsTheSame(oldItem: Channel, newItem: Channel): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Channel, newItem: Channel): Boolean =
            oldItem == newItem
    }

    inner class ChannelViewHolder(
        private val binding: ItemChannelBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindElement(item: Channel, position: Int) {
            binding.apply {
                title.text = item.title
                userInfo.text = context.getString(R.string.subscribers_count, item.user_subscribers_count)
                videoElement.text = context.getString(R.string.videos_count, item.videos_count)
                audioElement.text = context.getString(R.string.audios_count, item.audios_count)
                // An empty image string shows the local placeholder and makes no Picasso request;
                // a non-empty one is loaded and passed through CircleTransform.
                if (item.image.isNotEmpty()) {
                    Picasso.get().load(item.image).transform(CircleTransform()).into(image)
                } else {
                    image.setImageResource(R.drawable.placeholder)
                }
                card.setOnClickListener { listener.clickOnListItemElement(item, 0, position) }
                videoElement.setOnClickListener { listener.clickOnListItemElement(item, 0, position) }
                audioElement.setOnClickListener { listener.clickOnListItemElement(item, 1, position) }
            }
        }
    }
}
