/*
 * Stateless extension helpers for views, image decoding and display text. Each one works alone,
 * and Utils.kt forwards to most of them.
 */
package com.brimevik.smotrofon.util

import android.content.Context
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import com.squareup.picasso.Picasso
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Shows the view when isVisible, else hides it (GONE).
 */
infix fun View.visible(isVisible: Boolean) {
    // GONE also frees the view's layout space, which INVISIBLE would keep.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun ImageView.loadImage(url: String) {
    Picasso.get().load(url).into(this)
}

/**
 * Calls afterTextChanged with the new text after every change.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }
    })
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The largest power of 2 that keeps both sides of the decoded image (outWidth x outHeight) at
 * least reqWidth x reqHeight.
 */
fun BitmapFactory.Options.calculateInSampleSize(reqWidth: Int, reqHeight: Int): Int {
    var inSampleSize = 1
    if (outHeight > reqHeight || outWidth > reqWidth) {
        val halfHeight = outHeight / 2
        val halfWidth = outWidth / 2
        // Example: a 4000x3000 image asked at 1000x1000 has halves of 2000x1500. At 1 both halves
        // reach the request, so the size becomes 2. At 2 the height gives 750, which falls short,
        // so 2 is returned and the decode is 2000x1500.
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }
    return inSampleSize
}

/**
 * 999 -> "999", 1500 -> "1.5K", 2300000 -> "2.3M".
 */
fun Int.humanizeViewsCount(): String {
    // String.format uses the default locale, so the decimal separator may be a comma, as in
    // "1,5K".
    return when {
        this >= 1_000_000 -> String.format("%.1fM", this / 1_000_000.0)
        this >= 1_000 -> String.format("%.1fK", this / 1_000.0)
        else -> this.toString()
    }
}

/**
 * A server date ("yyyy-MM-dd HH:mm[:ss]" or ISO) as time passed since then, e.g. "5 minutes ago";
 * a date that can't be read is returned as it is.
 */
fun String.humanizeLocalDateTime(ctx: Context): String {
    return try {
        // The space becomes T so that "yyyy-MM-dd HH:mm" parses as ISO, and the time is read in
        // the device's default zone. A trailing offset such as Z makes LocalDateTime.parse fail.
        val millis = LocalDateTime.parse(this.trim().replace(' ', 'T'))
            .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
    } catch (e: RuntimeException) {
        this
    }
}

/**
 * A duration in seconds as "m:ss", or "h:mm:ss" from an hour on.
 */
fun Int.humanizeDuration(): String {
    // Example: 3725 gives 1, 2 and 5, so "1:02:05". 65 gives "1:05", and minutes are never padded
    // in the short form.
    val hours = this / 3600
    val minutes = this % 3600 / 60
    val seconds = this % 60
    return if (hours > 0) String.format("%d:%02d:%02d", hours, minutes, seconds)
    else String.format("%d:%02d", minutes, seconds)
}
