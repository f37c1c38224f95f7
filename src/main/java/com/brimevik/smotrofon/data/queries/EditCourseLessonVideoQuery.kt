/*
 * Holds the key, id, title, text, active flag and sort order sent when editing a course lesson
 * video.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditCourseLessonVideoQuery(
    val key: String,
    val id: Int,
    val title: String = "",
    var text: String = "",
    val isActive: Boolean,
    val sortOrder: Int = 0
)
