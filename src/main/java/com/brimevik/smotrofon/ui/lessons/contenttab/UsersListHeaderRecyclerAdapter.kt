/*
 * Supplies a RecyclerView with one row per User: onCreateViewHolder inflates a row binding, and
 * onBindViewHolder passes the User at the given position and the one shared listener to the
 * holder. The holder then fills in the count and the icon and wires up the tap.
 */
package com.brimevik.smotrofon.ui.lessons.contenttab

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.data.models.User
import com.brimevik.smotrofon.databinding.UsersListHeaderItemBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.util.CircleTransform
import com.squareup.picasso.Picasso

/**
 * Binds each User as a round icon and a subscriber count, and passes taps to listener with that User.
 * Callers that replace elements must also notify the adapter, or the shown rows go stale.
 */
class UsersListHeaderRecyclerAdapter(
    var elements: List<User>,
    private val listener: OnClickListItemElement<User>
) :
    RecyclerView.Adapter<UsersListHeaderRecyclerAdapter.UsersListHeaderViewHolder>() {
    /**
     * Holds one inflated row. The same holder is reused for different Users as the list scrolls,
     * so every bind must overwrite all of its views and its click handler.
     */
    class UsersListHeaderViewHolder internal constructor(
        private val binding: UsersListHeaderItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindUserItem(item: User, listener: OnClickListItemElement<User>) {
            binding.subscribersCount.text = item.subscribers_count.toString()
            Picasso.get()
                .load(item.user_icon)
                .transform(CircleTransform())
                .into(binding.image)

            // Setting the listener on each bind replaces the one left from the previous User, so a
            // recycled row reports a tap with the User it now shows.
            itemView.setOnClickListener {
                listener.clickOnListItemElement(item)
            }
        }

    }


    var context: Context? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UsersListHeaderViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself later.
        return UsersListHeaderViewHolder(
            UsersListHeaderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: UsersListHeaderViewHolder, position: Int) {
        holder.bindUserItem(elements[position], listener)
    }

    override fun getItemCount(): Int {
        return elements.size
    }
}
