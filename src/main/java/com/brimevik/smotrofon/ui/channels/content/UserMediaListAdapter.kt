/*
 * Binds paged Media items into RecyclerView rows, loading each poster through Glide and each
 * uploader avatar through Picasso. The context captured when a holder is created is reused during
 * binding, so a row must be created before it is bound, which RecyclerView guarantees. Each holder
 * keeps the Glide target of its current poster request and clears it before loading a new one.
 * Taps on the poster, the text block or the avatar all go to the listener. The comparator decides
 * which rows the paging differ treats as the same item and which need rebinding.
 */
package com.brimevik.smotrofon.ui.channels.content

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.databinding.ItemUserVideoBinding
import com.brimevik.smotrofon.util.CircleTransform
import com.brimevik.smotrofon.util.humanizeDuration
import com.brimevik.smotrofon.util.humanizeLocalDateTime
import com.brimevik.smotrofon.util.humanizeViewsCount
import com.brimevik.smotrofon.util.visible
import com.squareup.picasso.Picasso

class UserMediaListAdapter(
    private val listener: OnClickUserMediaListElement,
) : PagingDataAdapter<Media, UserMediaListAdapter.MediaListViewHolder>(MediaListComparator) {

    var currentUser: Int = 0
    /**
     * Taken from the parent in onCreateViewHolder and dereferenced with !! when a poster is
     * loaded, so it must be set before any bind.
     */
    var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaListViewHolder {
        context = parent.context
        return MediaListViewHolder(
            ItemUserVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MediaListViewHolder, position: Int) {
        getItem(position)?.let { item -> holder.bindElement(item) }
    }

    inner class MediaListViewHolder(
        private val binding: ItemUserVideoBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private var posterTarget: CustomTarget<Bitmap>? = null

        /**
         * A subtype of 1 marks the item as a short; it shows the shorts icon and changes how the
         * poster is drawn.
         */
        fun bindElement(item: Media) =
            with(binding) {
                if (item.subtype == 1) {
                    typeShortsIcon.visible(true)
                } else {
                    typeShortsIcon.visible(false)
                }
                // A recycled holder may still have a request for its previous item in flight;
                // clearing it stops that bitmap from landing in this row and triggers
                // onLoadCleared.
                posterTarget?.let { Glide.with(context!!).clear(it) }
                posterTarget = null
                // With an empty poster no request is started and the placeholder resource is set
                // directly.
                if (item.poster != "") {
                    posterTarget = Glide.with(context!!)
                        .asBitmap()
                        .load(item.poster_large)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(object : CustomTarget<Bitmap>() {

                            override fun onResourceReady(
                                bm: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {

                                // Shorts are letterboxed on black; other posters are shown as
                                // loaded.
                                if (item.subtype == 1) {
                                    // Center the short's poster on a black 16:9 canvas
                                    val imageHeight: Int = bm.height
                                    // Width for a 16:9 frame at the poster's own height, e.g. a
                                    // height of 1080 gives (1080 * 1.7777778f).toInt() = 1920.
                                    val newWidth = (bm.height * 1.7777778f).toInt()
                                    val bitmap = Bitmap.createBitmap(
                                        newWidth,
                                        imageHeight,
                                        Bitmap.Config.ARGB_8888
                                    )
                                    val canvas = Canvas(bitmap)
                                    canvas.drawColor(Color.rgb(0, 0, 0))
                                    // Centres the poster horizontally: a 608-wide image on a
                                    // 1920-wide canvas starts at 0.5 * (1920 - 608) = 656; a wider
                                    // image gets a negative offset and is cropped on both sides.
                                    canvas.drawBitmap(
                                        bm,
                                        (0.5 * (bitmap.width - bm.width)).toFloat(),
                                        0F,
                                        null
                                    )
                                    poster.setImageBitmap(bitmap)
                                    // Keeps the view at 16:9 of its current width, e.g. a width of
                                    // 320 gives a height of 180.
                                    poster.layoutParams.height =
                                        (poster.layoutParams.width * 9 / 16f).toInt()
                                } else {
                                    poster.setImageBitmap(bm)
                                    poster.layoutParams.height =
                                        (poster.layoutParams.width * 9 / 16f).toInt()
                                }
                            }

                            // The view falls back to the placeholder once the request is cleared.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                poster.setImageDrawable(placeholder)
                            }
                        })
                } else {
                    poster.setImageResource(R.drawable.placeholder)
                }
                duration.text = item.duration.humanizeDuration()
                val viewsStr = item.views_count.humanizeViewsCount()
                // When no context is available, the description keeps whatever text it already
                // had.
                context?.let { ctx ->
                    val dateStr = item.date_added.humanizeLocalDateTime(ctx)
                    description.text = item.user_full_name +
                            " \u2022 " + viewsStr +
                            " \u2022 " + dateStr
                }
                // Poster and description taps use the default type 0.
                poster.setOnClickListener {
                    listener.clickOnUserMediaListElement(
                        item
                    )
                }
                descriptionBlock.setOnClickListener {
                    listener.clickOnUserMediaListElement(
                        item
                    )
                }
                title.text = item.title
                Picasso.get().load(item.user_icon).transform(CircleTransform()).into(
                    icon
                )
                // Avatar taps send type 1, which lets the listener tell them apart from taps on
                // the media itself.
                icon.setOnClickListener {
                    listener.clickOnUserMediaListElement(
                        item,
                        1
                    )
                }
            }
    }

    /**
     * Items count as the same when their ids match.
     */
    object MediaListComparator : DiffUtil.ItemCallback<Media>() {
        override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean =
            oldItem.id == newItem.id
        /**
         * Only the title is compared, so a change in any other field of an item with the same id
         * does not rebind its row.
         */
        override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean =
            oldItem.title == newItem.title
    }
}
