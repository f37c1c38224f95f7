/*
 * Holds Course elements with totalPages and totalElements; @JsonClass has Moshi codegen generate
 * its adapter.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Course
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoursesListResponse(
    val elements: List<Course>,
    val totalPages: Int,
    val totalElements: Int
)
