/*
 * Shows a paged list of a user's disciplines, picking one of two row layouts by each item's
 * isActive flag. RecyclerView calls getItemViewType, then onCreateViewHolder, which inflates the
 * matching binding and stores the parent's context, then onBindViewHolder, which hands non-null
 * items to the holder's bindElement. Both holders fill in the same text, date, price, avatar and
 * chip rows, and report clicks to the listener with an action code and the bound position.
 * ListComparator lets the paging library decide which rows to rebind.
 */
package com.brimevik.smotrofon.ui.user.discipline.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.UserDiscipline
import com.brimevik.smotrofon.databinding.ItemProfileUserDisciplinesListBinding
import com.brimevik.smotrofon.databinding.ItemProfileUserDisciplinesListInactiveBinding
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.util.CircleTransform
import com.squareup.picasso.Picasso
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * User disciplines list adapter
 */
class UserDisciplinesListAdapter(val listener: OnClickListItemElement<UserDiscipline>) :
    PagingDataAdapter<UserDiscipline, RecyclerView.ViewHolder>(ListComparator) {

    /**
     * View type codes; a null item (a paging placeholder) is also given INACTIVE.
     */
    private val ACTIVE = 1
    private val INACTIVE = 0

    /**
     * Set in onCreateViewHolder and read by both holders while binding, so it is always assigned
     * before any bind runs; each new holder overwrites it with its parent's context.
     */
    lateinit var context: Context

    /**
     * Example: an item with isActive true gives 1, while one with isActive false, or a null
     * placeholder, gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        val discipline = getItem(position)
        return if (discipline?.isActive == true) ACTIVE else INACTIVE
    }

    /**
     * Every return path inflates without attaching to parent, because RecyclerView adds the row
     * view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context
        return when (viewType) {
            INACTIVE -> {
                return ListInactiveViewHolder(
                    ItemProfileUserDisciplinesListInactiveBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            ACTIVE -> {
                return ListViewHolder(
                    ItemProfileUserDisciplinesListBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            else -> {
                // Any unknown view type falls back to the active layout.
                return ListViewHolder(
                    ItemProfileUserDisciplinesListBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }
    }

    /**
     * The cast is chosen by the holder's own view type, which matches the type used when it was
     * created; null items are not bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val element = getItem(position)
        when (holder.itemViewType) {
            INACTIVE -> {
                val inactiveHolder = holder as ListInactiveViewHolder
                if (element != null) inactiveHolder.bindElement(element, position)
            }
            ACTIVE -> {
                val activeHolder = holder as ListViewHolder
                if (element != null) activeHolder.bindElement(element, position)
            }
        }
    }

    /**
     * Inactive-row holder; it reads the outer adapter's listener and context, which is why it is
     * an inner class.
     */
    inner class ListInactiveViewHolder(private val binding: ItemProfileUserDisciplinesListInactiveBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindElement(element: UserDiscipline, position: Int) {
            with(binding) {
                name.text = element.userFullName
                title.text = element.title
                // Example: a 100-character description shows its first 80 characters plus "...",
                // while one of 80 characters or fewer is shown whole.
                description.text = if (element.description.length > 80) "${element.description.subSequence(0, 80)}..." else element.description
                val agesList = context.resources.getStringArray(R.array.ages)
                val placesList = context.resources.getStringArray(R.array.places)
                val experienceList = context.resources.getStringArray(R.array.experiences)
                // An empty city name is shown as a dash in the same format string.
                city.text =
                    if (element.cityName.isNotEmpty()) context.getString(R.string.fragment_user_disciplines_city, element.cityName)
                    else context.getString(R.string.fragment_user_disciplines_city, "–")
                // experience is used directly as an index into the experiences string array.
                experience.text = context.getString(R.string.fragment_user_disciplines_experience, experienceList[element.experience])
                commentsCounter.text = element.commentsCount.toString()
                groupName.text = element.groupName

                val inputFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
                val outputFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yy HH:mm")

                // dateAdded must match "yyyy-MM-dd HH:mm", or parse throws; it is shown as
                // day.month.two-digit-year with the time kept.
                val addedDate: LocalDateTime = LocalDateTime.parse(element.dateAdded, inputFormatter)
                val addedDateString = addedDate.format(outputFormatter)

                status.text =
                    if (element.isActive) context.getString(R.string.status_active) else context.getString(R.string.status_inactive)

                // The price value is passed through toInt() and goes in with the literal "Coins"
                // as the second format argument.
                price.text = context.getString(R.string.fragment_user_disciplines_list_price, element.price1h.toInt(), "Coins")

                dateAdded.text = context.getString(R.string.list_element_added_date, addedDateString)

                // Action codes sent to the listener: SHOW for the row, REMOVE for remove and EDIT for edit.
                // position is the one captured at bind time.
                root.setOnClickListener {
                    listener.clickOnListItemElement(element, UserDisciplinesListFragment.SHOW, position)
                }
                removeButton.setOnClickListener {
                    listener.clickOnListItemElement(element, UserDisciplinesListFragment.REMOVE, position)
                }
                editButton.setOnClickListener {
                    listener.clickOnListItemElement(element, UserDisciplinesListFragment.EDIT, position)
                }
                // The avatar is loaded again on every bind and cropped to a circle before it is
                // set on poster.
                Picasso.get().load(element.userIconUrl).transform(CircleTransform()).into(poster)

                // Holders are recycled, so old chips must be removed first or they would pile up
                // across binds.
                binding.ages.removeAllViews()
                // Each id is an index into the ages array; ids at or past its size are skipped
                // without a chip.
                element.ages.forEach { ageId ->
                    if (ageId < agesList.size) {
                        // The chip is inflated without a parent and then added to the chip
                        // container by addView.
                        val ageChip = LayoutInflater.from(context).inflate(R.layout.chip, null) as Chip
                        ageChip.text = agesList[ageId]
                        binding.ages.addView(ageChip)
                    }
                }
                binding.places.removeAllViews()
                // Place ids are indexed into the places array, with the same size check as ages.
                element.lessonPlaces.forEach { placeId ->
                    if (placeId < placesList.size) {
                        val placeChip = LayoutInflater.from(context).inflate(R.layout.chip, null) as Chip
                        placeChip.text = placesList[placeId]
                        binding.places.addView(placeChip)
                    }
                }
            }
        }
    }

    /**
     * Active-row holder; it binds exactly like the inactive one, but against the active layout's
     * binding.
     */
    inner class ListViewHolder(private val binding: ItemProfileUserDisciplinesListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindElement(element: UserDiscipline, position: Int) {
            with(binding) {
                name.text = element.userFullName
                title.text = element.title
                description.text = if (element.description.length > 80) "${element.description.subSequence(0, 80)}..." else element.description
                val agesList = context.resources.getStringArray(R.array.ages)
                val placesList = context.resources.getStringArray(R.array.places)
                val experienceList = context.resources.getStringArray(R.array.experiences)
                city.text =
                    if (element.cityName.isNotEmpty()) context.getString(R.string.fragment_user_disciplines_city, element.cityName)
                    else context.getString(R.string.fragment_user_disciplines_city, "–")
                experience.text = context.getString(R.string.fragment_user_disciplines_experience, experienceList[element.experience])
                commentsCounter.text = element.commentsCount.toString()
                groupName.text = element.groupName

                val inputFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
                val outputFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yy HH:mm")

                val addedDate: LocalDateTime = LocalDateTime.parse(element.dateAdded, inputFormatter)
                val addedDateString = addedDate.format(outputFormatter)

                status.text =
                    if (element.isActive) context.getString(R.string.status_active) else context.getString(R.string.status_inactive)

                price.text = context.getString(R.string.fragment_user_disciplines_list_price, element.price1h.toInt(), "Coins")

                dateAdded.text = context.getString(R.string.list_element_added_date, addedDateString)

                // Same action codes and captured position as in the inactive holder.
                root.setOnClickListener {
                    listener.clickOnListItemElement(element, UserDisciplinesListFragment.SHOW, position)
                }
                removeButton.setOnClickListener {
                    listener.clickOnListItemElement(element, UserDisciplinesListFragment.REMOVE, position)
                }
                editButton.setOnClickListener {
                    listener.clickOnListItemElement(element, UserDisciplinesListFragment.EDIT, position)
                }
                Picasso.get().load(element.userIconUrl).transform(CircleTransform()).into(poster)

                binding.ages.removeAllViews()
                element.ages.forEach { ageId ->
                    if (ageId < agesList.size) {
                        val ageChip = LayoutInflater.from(context).inflate(R.layout.chip, null) as Chip
                        ageChip.text = agesList[ageId]
                        binding.ages.addView(ageChip)
                    }
                }
                binding.places.removeAllViews()
                element.lessonPlaces.forEach { placeId ->
                    if (placeId < placesList.size) {
                        val placeChip = LayoutInflater.from(context).inflate(R.layout.chip, null) as Chip
                        placeChip.text = placesList[placeId]
                        binding.places.addView(placeChip)
                    }
                }
            }

        }
    }

    /**
     * Rows are matched by id; contents count as unchanged when dateModified, isActive, title and
     * groupId are all equal, so a change only in other fields does not rebind the row.
     */
    object ListComparator : DiffUtil.ItemCallback<UserDiscipline>() {
        override fun areItemsTheSame(oldItem: UserDiscipline, newItem: UserDiscipline): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: UserDiscipline, newItem: UserDiscipline): Boolean {
            return oldItem.dateModified == newItem.dateModified
                    && oldItem.isActive == newItem.isActive
                    && oldItem.title == newItem.title
                    && oldItem.groupId == newItem.groupId
        }
    }
}
