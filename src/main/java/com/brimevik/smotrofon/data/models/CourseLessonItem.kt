/*
 * Pairs a CourseLesson with an integer version for Moshi JSON conversion.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseLessonItem(
    val version: Int,
    val item: CourseLesson
) {
}
