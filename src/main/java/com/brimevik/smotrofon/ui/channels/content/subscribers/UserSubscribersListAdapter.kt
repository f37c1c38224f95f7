/*
 * Shows a paged list of subscribers in a RecyclerView, diffing pages with SubscriberComparator so
 * only changed rows are rebound. onCreateViewHolder saves the parent's context into a shared
 * lateinit field, and each holder's bindElement reads it to format the count labels, so rows can
 * only be bound after a holder has been created. Taps are sent to the listener with a code: 0 for
 * the card or the video label, and 1 for the audio label.
 */
package com.brimevik.smotrofon.ui.channels.content.subscribers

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

class UserSubscribersListAdapter(val listener: OnClickListItemElement<Subscriber>) :
    PagingDataAdapter<Subscriber, RecyclerView.ViewHolder>(SubscriberComparator) {

    /**
     * Set on every onCreateViewHolder call and read by the inner holder; reading it before any
     * holder exists throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return UserSubscribersListViewHolder(
            ItemUserSubscriberBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }


    /**
     * Every row uses the single type 0, so each holder is a UserSubscribersListViewHolder and the
     * cast in onBindViewHolder holds.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)
        val subscriberHolder = holder as UserSubscribersListViewHolder
        // When getItem returns null, nothing is rebound, so the holder keeps whatever it showed
        // before.
        currentItem?.let { subscriberHolder.bindElement(it, position) }
    }

    object SubscriberComparator : DiffUtil.ItemCallback<Subscriber>() {

        override fun areItemsTheSame(oldItem: Subscriber, newItem: Subscriber): Boolean {
            // Rows are matched by id alone, so DiffUtil can track a subscriber that moved between
            // two page loads.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Subscriber, newItem: Subscriber) : Boolean {
            // Only the username and the subscriber count are compared, so a change to just the
            // icon or the video or audio counts does not rebind the row.
            return oldItem.username == newItem.username && oldItem.user_subscribers_count == newItem.user_subscribers_count
        }
    }

    inner class UserSubscribersListViewHolder(private val binding: ItemUserSubscriberBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bindElement(item: Subscriber, position: Int) {
            binding.apply {
                // The card and the video label send the same code, 0; only the audio label sends
                // 1.
                card.setOnClickListener {
                    listener.clickOnListItemElement(item, 0)
                }
                title.text = item.username
                videoElement.setOnClickListener {
                    listener.clickOnListItemElement(item, 0)
                }
                audioElement.setOnClickListener {
                    listener.clickOnListItemElement(item, 1)
                }
                Picasso.get()
                    .load(item.user_icon)
                    .transform(CircleTransform())
                    .into(image)
                // Each label is a format string filled with a count, read through the adapter's
                // saved context.
                videoElement.text = context.getString(R.string.videos_count, item.videos_count)
                audioElement.text = context.getString(R.string.audios_count, item.audios_count)
                userInfo.text = context.getString(R.string.subscribers_count, item.user_subscribers_count)
            }
        }
    }
}
