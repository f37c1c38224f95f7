/*
 * Holds the result flag, id and title, with text and image defaulting to empty strings.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateAudioDataResponse(
    val result: Boolean,
    val id: Int,
    val title: String,
    val text: String = "",
    val image: String = ""
)
