package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

/**
 * Api response for upload media poster to the server
 */
@JsonClass(generateAdapter = true)
data class UploadMediaPosterResponse(
    val result: Boolean,
    val id: Int,
    val image: String = "",
)
