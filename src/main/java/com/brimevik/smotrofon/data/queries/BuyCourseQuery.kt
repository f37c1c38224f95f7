/*
 * Carries a key and a course id, defaulting to an empty string and zero.
 */
package com.brimevik.smotrofon.data.queries

data class BuyCourseQuery(
    val key: String = "",
    val courseId: Int = 0
)
