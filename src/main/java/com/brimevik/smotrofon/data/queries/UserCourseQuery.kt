/*
 * Holds a key and a course id, both with defaults, so it can be built with no arguments.
 */
package com.brimevik.smotrofon.data.queries

data class UserCourseQuery(
    val key: String = "",
    val courseId: Int = 0
)
