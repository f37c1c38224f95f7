/*
 * Binds paged Comment items into rows and sends every button to one of two listeners.
 * CommentsInterface receives the author, like, dislike, edit and remove taps and the total count;
 * OptionsMenuClickListener receives the popup menu choices. Whether a row shows edit and remove or
 * the options button depends only on comparing the comment's user_id with the userId passed in.
 * counterSet is shared by all rows, so only one bind per reset reports the count.
 */
package com.brimevik.smotrofon.ui.lessons.comments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Comment
import com.brimevik.smotrofon.databinding.ItemCommentBinding
import com.brimevik.smotrofon.util.CircleTransform
import com.brimevik.smotrofon.util.visible
import com.squareup.picasso.Picasso

/**
 * Pages the comments of one object. The author of a comment (userId) gets edit and remove, every
 * other user the options menu (report, write to the author).
 */
class CommentsListAdapter(
    private val listener: CommentsInterface,
    private val menuListener: OptionsMenuClickListener<Comment>,
    private val userId: Int
) : PagingDataAdapter<Comment, CommentsListAdapter.ViewHolder>(ListComparator) {

    /**
     * The total counter is handed to the listener once per load; reset it before a refresh.
     */
    private var counterSet = false

    fun setCounterSet(value: Boolean) {
        counterSet = value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Null slots are skipped and keep their previous content.
        getItem(position)?.let { holder.bindElement(it, position) }
    }

    inner class ViewHolder(private val binding: ItemCommentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindElement(element: Comment, position: Int) {
            // The first row bound after a reset reports total_elements from its comment; later
            // binds, for example while scrolling, do not send it again.
            if (!counterSet) {
                counterSet = true
                listener.setTotalCommentsCounter(element.total_elements)
            }
            binding.userFullName.text = element.user_full_name
            binding.dateAdded.text = element.date_added
            binding.text.text = element.text
            binding.likesCounter.text = element.likes_count.toString()
            // An empty icon URL shows the placeholder. Any pending Picasso load is cancelled
            // first, so a recycled row's earlier request cannot overwrite the placeholder.
            if (element.user_icon.isNotEmpty())
                Picasso.get().load(element.user_icon).transform(CircleTransform()).into(binding.userIcon)
            else {
                Picasso.get().cancelRequest(binding.userIcon)
                binding.userIcon.setImageResource(R.drawable.placeholder)
            }
            binding.userIcon.setOnClickListener { listener.clickOnUserElement(element) }
            // position is captured at bind time and passed with the comment so the listener can
            // address the row.
            binding.likeButton.setOnClickListener { listener.clickOnLikeButton(position, element) }
            binding.dislikeButton.setOnClickListener { listener.clickOnDislikeButton(position, element) }
            // With userId 5, a comment whose user_id is 5 shows edit and remove and hides options;
            // any other user_id shows only options.
            val own = element.user_id == userId
            binding.edit.visible(own)
            binding.remove.visible(own)
            binding.options.visible(!own)
            binding.edit.setOnClickListener { listener.clickOnCommentEdit(position, element) }
            binding.remove.setOnClickListener { listener.clickOnCommentRemove(position, element) }
            binding.options.setOnClickListener { button ->
                val popup = PopupMenu(button.context, button)
                popup.inflate(R.menu.comment_options_menu)
                popup.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.report_comment -> menuListener.onOptionsMenuReportClicked(element, binding.root)
                        R.id.compose_message -> menuListener.onOptionsMenuComposeMessageClicked(element, binding.root)
                    }
                    // Every click counts as handled, including items that match neither id.
                    true
                }
                popup.show()
            }
        }
    }

    object ListComparator : DiffUtil.ItemCallback<Comment>() {
        /**
         * Rows are matched by comment id; contents compare with ==, so a row is rebound whenever
         * equals reports a difference.
         */
        override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean = oldItem == newItem
    }
}
