/*
 * Carries language, query, sort order and a mutable version, each defaulted, for Moshi.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoursesLessonsListQuery(
    val language: String = "en",
    val query: String = "",
    val sortOrder: Int = 0,
    var version: Int = 0
)
