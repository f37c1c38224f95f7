/*
 * Holds a course creation response, with JSON group_id mapped to groupId and result defaulting to
 * false.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCourseResponse(
    val result: Boolean = false,
    val id: Int,
    @Json(name = "group_id")
    val groupId: Int,
    val title: String,
    val text: String
)
