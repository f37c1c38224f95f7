/*
 * Wraps one page of user courses plus total page and element counts; with no @Json, keys match
 * property names.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.UserCourse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCoursesListResponse (
    val elements: List<UserCourse>,
    val totalPages: Int,
    val totalElements: Int
)
