/*
 * A course lessons query with text, key, course, sort order and size; version alone is mutable.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileCourseLessonsListQuery(
    val query: String = "",
    val key: String = "",
    val courseId: Int = 0,
    val sortOrder: Int = 0,
    val size: Int = 0,
    var version: Int = 0
)
