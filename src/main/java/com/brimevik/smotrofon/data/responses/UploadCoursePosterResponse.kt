/*
 * Holds result, id and img for Moshi; img defaults to empty.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadCoursePosterResponse(
    val result: Boolean,
    val id: Int,
    val img: String = ""
)
