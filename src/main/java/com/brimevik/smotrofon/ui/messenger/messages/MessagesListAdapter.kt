/*
 * Displays a paged list of chat messages as two kinds of rows: outgoing rows for messages whose
 * sender equals user_id, and incoming rows for everything else. getItemViewType picks the kind,
 * and onCreateViewHolder inflates the matching layout and stores the screen density.
 * MainViewHolder.bindElement then fills in the text and time and sets the row's margins in dp
 * multiplied by that density. The density field is shared state: it is written on each holder
 * creation and read on each bind, so bindings use the value from the latest creation.
 * onViewAttachedToWindow resets text selection on every row that reaches the screen.
 */
package com.brimevik.smotrofon.ui.messenger.messages

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.brimevik.smotrofon.data.models.Message
import com.brimevik.smotrofon.data.models.MessengerContragent
import com.brimevik.smotrofon.databinding.ItemMessageInBinding
import com.brimevik.smotrofon.databinding.ItemMessageOutBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class MessagesListAdapter(
    val user_id : Int,
    val listener: OnClickListItemElement<MessengerContragent>? = null)
    : PagingDataAdapter<Message, MessagesListAdapter.MainViewHolder> (
    MessagesListComparator) {

    private var currentUser : Int = 0
    /**
     * View type codes. onCreateViewHolder and onViewAttachedToWindow treat every value other than
     * rowTypeIn as outgoing.
     */
    private var rowTypeIn    = 0
    private val rowTypeOut    = 1

    /**
     * areItemsTheSame matches messages by sender, recipient, time and text; areContentsTheSame
     * checks the fields shown in the row.
     */
    object MessagesListComparator : DiffUtil.ItemCallback<Message>() {
        override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
            return oldItem.user_from_id == newItem.user_from_id &&
                    oldItem.text == newItem.text &&
                    oldItem.date_modified == newItem.date_modified
        }

        /**
         * Because text and date_modified are part of identity, a message whose text or date
         * changes counts as a different item, so DiffUtil reports a removal plus an insertion
         * rather than a content change.
         */
        override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
            return oldItem.user_from_id == newItem.user_from_id &&
                    oldItem.user_to_id == newItem.user_to_id &&
                    oldItem.date_modified == newItem.date_modified &&
                    oldItem.text == newItem.text
        }

    }

    /**
     * Pixels per dp, which stays 1 until the first onCreateViewHolder call; at 2.0 a 12 dp margin
     * becomes 24 px.
     */
    var density : Float = 1f

    /**
     * Built from one of the two bindings, so exactly one of its binding fields is non-null;
     * callers pick the field by itemViewType, which matches the layout chosen in
     * onCreateViewHolder.
     */
    inner class MainViewHolder : RecyclerView.ViewHolder {

        var itemMessageInBinding: ItemMessageInBinding? = null
        var itemMessageOutBinding: ItemMessageOutBinding? = null

        constructor(itemBinding: ItemMessageInBinding) :super(itemBinding.root){
            itemMessageInBinding = itemBinding
        }

        constructor(itemBinding: ItemMessageOutBinding) :super(itemBinding.root){
            itemMessageOutBinding = itemBinding
        }

        fun bindElement(item : Message, position : Int) {

            // date_modified must match this space-separated year, month, day and hour:minute
            // pattern, or parse throws DateTimeParseException; only the hour and minute are shown.
            val dtf = DateTimeFormatter.ofPattern("yyyy MM dd HH:mm");
            val dtf2 = DateTimeFormatter.ofPattern("HH:mm");
            val ldt = LocalDateTime.parse(item.date_modified, dtf)
            val date = ldt.format(dtf2)

            if (itemViewType == rowTypeIn){
                itemMessageInBinding?.firstLine?.text = item.text
                itemMessageInBinding?.secondLine?.text = date

                // Задаем отступы для элементов RecyclerView в зависимости от его позиции (первый или остальные)
                val marginLayoutParams = itemMessageInBinding?.root?.layoutParams as ViewGroup.MarginLayoutParams
                // Adapter position 0 gets an 8 dp bottom margin instead of 4 dp, which at density
                // 2.0 is 16 px versus 8 px. Margins are set on every bind because a recycled view
                // keeps the previous row's values.
                if (position == 0) {
                    marginLayoutParams.setMargins(
                        (12 * density).toInt(),
                        (4 * density).toInt(),
                        (52 * density).toInt(),
                        (8 * density).toInt()
                    )
                } else {
                    marginLayoutParams.setMargins(
                        (12 * density).toInt(),
                        (4 * density).toInt(),
                        (52 * density).toInt(),
                        (4 * density).toInt()
                    )

                }
            } else {
                itemMessageOutBinding?.firstLine?.text = item.text
                itemMessageOutBinding?.secondLine?.text = date

                // Задаем отступы для элементов RecyclerView в зависимости от его позиции (первый или остальные)
                val marginLayoutParams = itemMessageOutBinding?.root?.layoutParams as ViewGroup.MarginLayoutParams
                if (position == 0) {
                    marginLayoutParams.setMargins(
                        (52 * density).toInt(),
                        (4 * density).toInt(),
                        (12 * density).toInt(),
                        (8 * density).toInt()
                    )
                } else {
                    marginLayoutParams.setMargins(
                        (52 * density).toInt(),
                        (4 * density).toInt(),
                        (12 * density).toInt(),
                        (4 * density).toInt()
                    )

                }
            }


        }

    }

    /**
     * Null items (placeholders) and messages where user_id matches neither field fall back to
     * rowTypeIn. rowTypeOut is returned for messages the current user (user_id) sent.
     */
    override fun getItemViewType(position: Int): Int {
        var item = getItem(position)
        if (item != null) {
            return if (user_id == item.user_from_id) rowTypeOut
            else if (user_id == item.user_to_id) rowTypeIn
            else rowTypeIn
        } else return rowTypeIn
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {

    // Получаем текущий элемент
        val item : Message? = getItem(position)
        // Paging placeholders are null; nothing is bound for them, so the holder keeps whatever it
        // showed before.
        if (item != null){
            holder.bindElement(item, position)

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        // Read from the parent because this is where a context is at hand; it runs before any bind
        // of the new holder.
        density = parent.context.resources.displayMetrics.density

        if (viewType == rowTypeIn) {
            val binding = ItemMessageInBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MainViewHolder(binding)
        } else {
            val binding = ItemMessageOutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MainViewHolder(binding)
        }

    }

    override fun onViewAttachedToWindow(holder: MainViewHolder) {
        if (holder.itemViewType == rowTypeIn) {
            // Turning selection off and on again on each attach re-enables text selection on
            // firstLine for views that were detached or recycled.
            holder.itemMessageInBinding?.firstLine?.setTextIsSelectable(false)
            holder.itemMessageInBinding?.firstLine?.setTextIsSelectable(true)
        }
        else {
            holder.itemMessageOutBinding?.firstLine?.setTextIsSelectable(false)
            holder.itemMessageOutBinding?.firstLine?.setTextIsSelectable(true)
        }
    }


}
