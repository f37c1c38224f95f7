package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

/**
 * Api response for upload user image to the server
 */
@JsonClass(generateAdapter = true)
data class UploadUserImageResponse(
    val result: Boolean,
    val message: String = "",
    val image: String = "",
)
