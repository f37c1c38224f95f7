/*
 * JSON-mapped data whose id, type, course_id and lesson_id default to 0, while key, path and
 * next_chunk are required.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadCourseLessonVideoQuery(
    val id: Int = 0,
    val type: Int = 0,
    val key: String,
    val path: String,
    val next_chunk: Long,
    val course_id: Int = 0,
    val lesson_id: Int = 0
)
