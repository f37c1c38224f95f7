/*
 * Shows a paged list of subscribers as cards in a RecyclerView. PagingDataAdapter uses
 * SubscriberComparator to diff incoming pages. onCreateViewHolder inflates the row binding and
 * stores the parent context, which each view holder later uses to format the count strings.
 * bindElement sends taps to the listener with 0 for the card and video label and 1 for the audio
 * label.
 */
package com.brimevik.smotrofon.ui.channels.content.subscribed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Subscriber
import com.brimevik.smotrofon.databinding.ItemUserSubscriberBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.util.CircleTransform
import com.squareup.picasso.Picasso

class UserSubscribedListAdapter constructor(
    val listener: OnClickListItemElement<Subscriber>
) : PagingDataAdapter<Subscriber, RecyclerView.ViewHolder>(SubscriberComparator) {

    /**
     * Every row uses one view type, so there is a single layout.
     */
    override fun getItemViewType(position: Int): Int = 0

    /**
     * This is set in onCreateViewHolder. RecyclerView binds only holders it has already created,
     * so it is initialised before bindElement reads it.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val binding = ItemUserSubscriberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserSubscribedListViewHolder(binding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a placeholder. Such a row is skipped and not rebound.
        val item = getItem(position)

        // The cast holds because onCreateViewHolder only creates UserSubscribedListViewHolder.
        holder as UserSubscribedListViewHolder
        item?.let { holder.bindElement(item, position) }
    }

    /**
     * id decides whether two entries are the same row. Contents compare only username and
     * subscriber count, so a change in icon or video/audio counts alone does not rebind the row.
     */
    object SubscriberComparator : DiffUtil.ItemCallback<Subscriber>() {
        override fun areItemsTheSame(
            oldItem: Subscriber,
            newItem: Subscriber
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: Subscriber,
            newItem: Subscriber
        ): Boolean {
            return (oldItem.username == newItem.username
                    && oldItem.user_subscribers_count == newItem.user_subscribers_count)
        }
    }

    inner class UserSubscribedListViewHolder(
        private val binding: ItemUserSubscriberBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindElement(item: Subscriber, position: Int) {
            binding.apply {
                card.setOnClickListener {
                    // The second argument tells the listener which element was tapped: 0 here and
                    // for video, 1 for audio.
                    listener.clickOnListItemElement(item, 0)
                }

                title.text = item.username
                videoElement.setOnClickListener {
                    listener.clickOnListItemElement(item, 0)
                }
                audioElement.setOnClickListener {
                    listener.clickOnListItemElement(item, 1)
                }
                // Picasso loads the icon asynchronously into image through CircleTransform.
                Picasso.get().load(item.user_icon).transform(CircleTransform()).into(image)

                // Each format string receives its count as the argument.
                videoElement.text = context.getString(R.string.videos_count, item.videos_count)
                audioElement.text = context.getString(R.string.audios_count, item.audios_count)
                userInfo.text = context.getString(R.string.subscribers_count, item.user_subscribers_count)
            }
        }
    }
}
