/*
 * Moshi-serialized key, id and type, plus an image string defaulting to empty.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadMediaPosterQuery(
    val key: String,
    val id: Int,
    val type: Int,
    var image: String = "",
)
