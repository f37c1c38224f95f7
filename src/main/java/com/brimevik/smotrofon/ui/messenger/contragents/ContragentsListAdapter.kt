/*
 * Pages conversation rows into a RecyclerView through PagingDataAdapter, diffing them by id and
 * content with ContragentComparator. Each bound row shows the other party relative to user_id and
 * reports taps to the listener.
 */
package com.brimevik.smotrofon.ui.messenger.contragents

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.MessengerContragent
import com.brimevik.smotrofon.databinding.ItemMessengerContragentsBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.util.CircleTransform
import com.brimevik.smotrofon.util.visible
import com.squareup.picasso.Picasso

/**
 * Conversations of the current user (user_id): each row shows the other party, the last message
 * and the count of messages the current user has not read yet.
 */
class ContragentsListAdapter(
    val user_id: Int,
    val listener: OnClickListItemElement<MessengerContragent>
) : PagingDataAdapter<MessengerContragent, ContragentsListAdapter.ContragentViewHolder>(ContragentComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContragentViewHolder =
        ContragentViewHolder(
            ItemMessengerContragentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ContragentViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet; such a row is left
        // unbound.
        getItem(position)?.let { holder.bindElement(it, position) }
    }

    object ContragentComparator : DiffUtil.ItemCallback<MessengerContragent>() {
        /**
         * The same id means the same row, so it moves or updates instead of being removed and
         * inserted. Equality then decides whether it is rebound.
         */
        override fun areItemsTheSame(oldItem: MessengerContragent, newItem: MessengerContragent): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: MessengerContragent, newItem: MessengerContragent): Boolean =
            oldItem == newItem
    }

    inner class ContragentViewHolder(
        private val binding: ItemMessengerContragentsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindElement(item: MessengerContragent, position: Int) {
            // Example with user_id 7: a conversation from 7 to 9 and one from 9 to 7 both show
            // user 9's name and icon.
            val iAmSender = item.user_from_id == user_id
            val fullName = if (iAmSender) item.user_to_fullname else item.user_from_fullname
            val icon = if (iAmSender) item.user_to_icon else item.user_from_icon
            // messages_in: the messages of this conversation the current user has not read yet.
            val unread = item.messages_in
            binding.apply {
                firstLine.text = fullName
                secondLine.text = item.last_message_sample
                datetime.text = item.date_modified
                circularTextView.text = unread.toString()
                // A zero count hides the badge. Its text is still set, so a recycled row never
                // keeps another row's number.
                circularTextView.visible(unread > 0)
                if (icon.isNotEmpty()) {
                    Picasso.get().load(icon).transform(CircleTransform()).into(image)
                } else {
                    // The placeholder is set explicitly so a recycled view does not keep the
                    // previous row's picture.
                    image.setImageResource(R.drawable.placeholder)
                }
                // Reports type 0 and the position at the time of binding.
                card.setOnClickListener { listener.clickOnListItemElement(item, 0, position) }
            }
        }
    }
}
