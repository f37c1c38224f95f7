/*
 * Moshi model for a video-data update reply; text and image default to empty strings.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateVideoDataResponse(
    val result: Boolean,
    val id: Int,
    val title: String,
    val text: String = "",
    val image: String = ""
)
