/*
 * Request body holding key, id and type, with a mutable image that defaults to empty.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadAudioPosterQuery(
    val key: String,
    val id: Int,
    val type: Int,
    var image: String = "",
)
