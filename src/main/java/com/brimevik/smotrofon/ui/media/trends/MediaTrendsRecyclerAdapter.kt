/*
 * Turns a list of Media into RecyclerView rows. onCreateViewHolder inflates an item binding.
 * onBindViewHolder passes the element at that position to the holder. The holder fills in the
 * text, loads the poster and a circle-transformed user icon through Picasso, and makes a row click
 * report its Media to the listener. The elements and context fields are mutable and are read on
 * every bind, so a replaced list is used by later binds.
 */
package com.brimevik.smotrofon.ui.media.trends

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.databinding.ItemMediaTrendsBinding
import com.brimevik.smotrofon.ui.media.list.OnClickMediaListElement
import com.brimevik.smotrofon.util.CircleTransform
import com.brimevik.smotrofon.util.humanizeDuration
import com.brimevik.smotrofon.util.humanizeLocalDateTime
import com.brimevik.smotrofon.util.humanizeViewsCount
import com.brimevik.smotrofon.util.visible
import com.squareup.picasso.Picasso

class MediaTrendsRecyclerAdapter(elements: List<Media>, private val listener: OnClickMediaListElement, context: Context) :
    RecyclerView.Adapter<MediaTrendsRecyclerAdapter.MediaTrendsViewHolder>() {

    var elements: List<Media> = elements
    var context: Context? = context

    inner class MediaTrendsViewHolder(private val binding: ItemMediaTrendsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindVideoItem(item: Media, listener: OnClickMediaListElement, position: Int) {
            println("HOLDER ELEMENT: ${item.title}")
            // Subtype 1 shows the shorts icon and every other value hides it. Both branches are
            // needed because a recycled holder keeps the visibility from its last bind.
            if (item.subtype == 1) {
                binding.typeShortsIcon.visible(true)
            } else {
                binding.typeShortsIcon.visible(false)
            }

            val viewsCount = humanizeViewsCount(item.views_count)
            Picasso
                .get()
                .load(item.poster)
                .into(binding.poster)

            binding.root.setOnClickListener {
                listener.clickOnMediaListElement(item)
            }

            Picasso
                .get()
                .load(item.user_icon)
                .transform(CircleTransform())
                .into(binding.icon)

            binding.duration.text = humanizeDuration(item.duration)

            // When context is null the description is not set, so a recycled row keeps the
            // description from its previous item.
            context?.let {
                val dateAgo = humanizeLocalDateTime(item.date_added, it)
                binding.description.text = "${item.user_full_name} • $viewsCount • $dateAgo"
            }

            binding.title.text = item.title

            // Converts 8 dp to pixels with rounding: at density 2.75, 8*2.75+0.5 = 22.5, which
            // truncates to 22 px. Only position 0 gets a left margin; every other row's left
            // margin is 0.
            val scale: Float = binding.root.context.resources.displayMetrics.density
            val layoutParams = binding.root.layoutParams as MarginLayoutParams
            if (position == 0) {
                val r = (8 * scale + 0.5f).toInt()
                layoutParams.setMargins(r, r, r, r)
            } else {
                val r = (8 * scale + 0.5f).toInt()
                layoutParams.setMargins(0, r, r, r)
            }

            // Asks for a new layout so the changed margins take effect on a root view that is
            // already attached.
            binding.root.requestLayout()


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaTrendsViewHolder {
        val itemBinding = ItemMediaTrendsBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return MediaTrendsViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: MediaTrendsViewHolder, position: Int) {
        return holder.bindVideoItem(elements[position], listener, position)
    }

    override fun getItemCount(): Int {
        println("SIZE OF ARRAY: ${elements.size} // $this")
        return elements.size
    }
}
