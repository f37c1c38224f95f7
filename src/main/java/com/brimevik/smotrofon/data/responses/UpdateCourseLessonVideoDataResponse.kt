/*
 * Describes a JSON object carrying result, id and title, where text, image and is_active fall back
 * to declared defaults when absent.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCourseLessonVideoDataResponse(
    val result: Boolean,
    val id: Int,
    val title: String,
    val text: String = "",
    val image: String = "",
    @Json(name = "is_active") val isActive: Boolean = false
)
