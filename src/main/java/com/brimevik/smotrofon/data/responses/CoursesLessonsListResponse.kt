/*
 * Holds CourseLessonListItem elements with totalPages and totalElements, read and written by a
 * Moshi-generated adapter.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.CourseLessonListItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoursesLessonsListResponse(
    val elements: List<CourseLessonListItem>,
    val totalPages: Int,
    val totalElements: Int
)
