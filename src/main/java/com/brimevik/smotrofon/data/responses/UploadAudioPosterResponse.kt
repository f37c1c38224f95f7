/*
 * Reply with a result flag, an id and an image that defaults to empty.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadAudioPosterResponse(
    val result: Boolean,
    val id: Int,
    val image: String = ""
)
