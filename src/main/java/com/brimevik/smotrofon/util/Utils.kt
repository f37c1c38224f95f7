/*
 * Top-level functions that each pass their arguments on to the matching extension function, plus a
 * lookup that turns a file or content uri into a file system path.
 */
package com.brimevik.smotrofon.util

import android.content.ContentResolver
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView

// The plain-function forms of the extensions in ViewExtensions.kt.

fun visible(view: View, isVisible: Boolean) = view.visible(isVisible)

fun loadImage(imageView: ImageView, url: String) = imageView.loadImage(url)

fun afterTextChanged(editText: EditText, afterTextChanged: (String) -> Unit) =
    editText.afterTextChanged(afterTextChanged)

fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int =
    options.calculateInSampleSize(reqWidth, reqHeight)

fun humanizeViewsCount(count: Int): String = count.humanizeViewsCount()

fun humanizeLocalDateTime(date: String, ctx: Context): String = date.humanizeLocalDateTime(ctx)

fun humanizeDuration(duration: Int): String = duration.humanizeDuration()

/**
 * The file path behind a content or file uri, or null when it can't be found.
 */
fun getAbsolutePathFromUri(uri: Uri, context: Context): String? {
    // A file uri already carries its path. Any other uri asks its ContentResolver for the DATA
    // column of the first row.
    if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
    return try {
        // A null cursor, an empty result, or a RuntimeException from the query or from
        // getColumnIndexOrThrow all end in null. use() closes the cursor in every case.
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) else null
        }
    } catch (e: RuntimeException) {
        null
    }
}
