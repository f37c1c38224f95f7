/*
 * Holds a course update reply, where text and img fall back to declared defaults when absent.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCourseDataResponse(
    val result: Boolean,
    val id: Int,
    val title: String,
    val text: String = "",
    val img: String = ""
)
