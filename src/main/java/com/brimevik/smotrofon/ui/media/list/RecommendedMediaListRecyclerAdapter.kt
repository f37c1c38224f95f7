/*
 * Feeds a RecyclerView with Media items. onCreateViewHolder inflates one item binding per holder,
 * and onBindViewHolder hands the item at the position, the shared listener and the position itself
 * to the holder. The holder fills in the humanized view count, poster and circular user icon,
 * wires the click, and sets margins that depend on the position.
 */
package com.brimevik.smotrofon.ui.media.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.databinding.ItemRecommendedMediaBinding
import com.brimevik.smotrofon.util.CircleTransform
import com.brimevik.smotrofon.util.humanizeViewsCount
import com.squareup.picasso.Picasso

class RecommendedMediaListRecyclerAdapter(elements: List<Media>, listener: OnClickMediaListElement) :
    RecyclerView.Adapter<RecommendedMediaListRecyclerAdapter.RelatedVideoListViewHolder>() {
    var context: Context? = null
    var elements: List<Media> = elements
    private val listener: OnClickMediaListElement = listener

    class RelatedVideoListViewHolder(private val binding: ItemRecommendedMediaBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This runs on every bind, including for recycled holders, so it re-sets the text, images,
         * click listener and margins from the given item instead of relying on earlier state.
         */
        fun bindVideoItem(item: Media, listener: OnClickMediaListElement, position: Int) {
            with(binding) {
                viewsCount.text =
                    viewsCount.context.getString(R.string.media_list_views_count,
                        humanizeViewsCount(item.views_count)
                    )
                Picasso.get().load(item.poster).into(poster)
                root.setOnClickListener {
                    // The type argument is omitted here, so listeners always receive the default
                    // type 0 from this adapter.
                    listener.clickOnMediaListElement(item)
                }
            }
            Picasso.get().load(item.user_icon).transform(CircleTransform()).into(binding.icon)

            // set margins for first and other elements in related video list
            val scale: Float = binding.root.context.resources.displayMetrics.density
            // layout params of the item root
            val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            if (position == 0) {
                // Converts 8dp to pixels with rounding. For example, density 2.75 gives 8*2.75+0.5
                // = 22.5, which truncates to 22 px.
                val dp8 = (8 * scale + 0.5f).toInt()
                layoutParams.setMargins(dp8, dp8, dp8, dp8)
            } else {
                // Later items get no left margin, so neighbours are separated only by the previous
                // item's right margin, giving one 8dp gap instead of two.
                val dp8 = (8 * scale + 0.5f).toInt()
                layoutParams.setMargins(0, dp8, dp8, dp8)
            }
            // The margins were changed in place on the existing layout params, so a new layout
            // pass is requested for them to take effect.
            binding.root.requestLayout()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedVideoListViewHolder {
        val binding = ItemRecommendedMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RelatedVideoListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RelatedVideoListViewHolder, position: Int) {
        holder.bindVideoItem(elements[position], listener, position)
    }

    override fun getItemCount(): Int {
        return elements.size
    }
}
