/*
 * Shows a paged list of UserDiscipline items in a RecyclerView and picks one of two row styles
 * from each item's active flag. getItemViewType turns isActive into ACTIVE or INACTIVE.
 * onCreateViewHolder builds the matching holder from the same binding layout, and onBindViewHolder
 * casts the holder back by its view type and fills it. Both holders read the context field that
 * onCreateViewHolder stores. Both send row clicks to the listener.
 */
package com.brimevik.smotrofon.ui.channels.userdiscipline.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.UserDiscipline
import com.brimevik.smotrofon.databinding.ItemUserDisciplineListFreeBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.util.loadImage
import com.brimevik.smotrofon.util.visible

class UserDisciplinesListAdapter(val listener: OnClickListItemElement<UserDiscipline>) : PagingDataAdapter<UserDiscipline, RecyclerView.ViewHolder>(ListComparator) {

    /**
     * Set from the parent on every onCreateViewHolder call; the holders read it for resources, so
     * it must be assigned before any bind.
     */
    lateinit var context: Context

    /**
     * Used by PagingDataAdapter to diff pages: id decides identity, and the four fields below
     * decide whether a row is rebound.
     */
    object ListComparator : DiffUtil.ItemCallback<UserDiscipline>() {
        override fun areItemsTheSame(oldItem: UserDiscipline, newItem: UserDiscipline): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Only these four fields are compared, so an item whose price, city or comment count
         * differs but whose four fields match keeps its old row content.
         */
        override fun areContentsTheSame(oldItem: UserDiscipline, newItem: UserDiscipline): Boolean {
            return oldItem.dateModified == newItem.dateModified && oldItem.isActive == newItem.isActive &&
                    oldItem.title == newItem.title && oldItem.groupId == newItem.groupId
        }
    }

    companion object {
        const val INACTIVE = 0
        const val ACTIVE = 1
    }

    /**
     * A null item, such as an unloaded placeholder, gets INACTIVE, because null == true is false.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item?.isActive == true) ACTIVE else INACTIVE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        context = parent.context
        // Any view type other than INACTIVE gets a ListViewHolder; getItemViewType only returns 0
        // or 1.
        return when (viewType) {
            INACTIVE -> ListInactiveViewHolder(
                ItemUserDisciplineListFreeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> ListViewHolder(
                ItemUserDisciplineListFreeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item binds nothing, so a recycled holder keeps whatever it last showed.
        val item = getItem(position)
        when (holder.itemViewType) {
            INACTIVE -> item?.let { (holder as ListInactiveViewHolder).bindElement(it, position) }
            ACTIVE -> item?.let { (holder as ListViewHolder).bindElement(it, position) }
        }
    }

    inner class ListInactiveViewHolder(private val binding: ItemUserDisciplineListFreeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindElement(item: UserDiscipline, position: Int) {
            binding.apply {

                name.text = item.userFullName
                title.text = item.title

                val experiences = context.resources.getStringArray(R.array.experiences)
                // Visibility is set in both branches because recycled rows may carry the other
                // state.
                if (item.cityName.isNotEmpty()) {
                    city.text = item.cityName
                    visible(city, true)
                } else {
                    visible(city, false)
                }

                commentsCounter.text = item.commentsCount.toString()

                // price1h goes through toInt before formatting, so a fractional price is cut, for
                // example 12.9 shows as 12.
                price.text = context.getString(R.string.fragment_user_disciplines_list_price, item.price1h.toInt(), "Coins")

                // position is captured at bind time, not read at click time, and the second
                // argument is always 0.
                root.setOnClickListener {
                    listener.clickOnListItemElement(item, 0, position)
                }

                poster.loadImage(item.userIconUrl)

            }
        }

    }

    /**
     * Active rows always show the city view, filling in a dash when cityName is empty.
     */
    inner class ListViewHolder(private val binding: ItemUserDisciplineListFreeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindElement(item: UserDiscipline, position: Int) {
            binding.apply {

                name.text = item.userFullName
                title.text = item.title

                val ages = context.resources.getStringArray(R.array.ages)
                val places = context.resources.getStringArray(R.array.places)
                val experiences = context.resources.getStringArray(R.array.experiences)
                if (item.cityName.isNotEmpty()) {
                    city.text = context.getString(
                        R.string.fragment_user_disciplines_city,
                        item.cityName,
                    )
                } else {
                    city.text = context.getString(
                        R.string.fragment_user_disciplines_city,
                        "–",
                    )
                }
                commentsCounter.text = item.commentsCount.toString()

                price.text = context.getString(R.string.fragment_user_disciplines_list_price, item.price1h.toInt(), "Coins")

                root.setOnClickListener {
                    listener.clickOnListItemElement(item, 0, position)
                }

                poster.loadImage(item.userIconUrl)

            }
        }

    }


}
