/*
 * A user's enrolment in one course with lesson position and finish state, parsed by a
 * Moshi-generated adapter.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * course is the only key that must be present; currentLesson also accepts null.
 */
@JsonClass(generateAdapter = true)
data class UserCourse(
    val id: Int = 0,
    val course: Course,
    @Json(name = "current_lesson_position")
    val currentLessonPosition: Int = 0,
    val status: Int = 0,
    @Json(name = "is_finished")
    val isFinished: Boolean = false,
    val user: Int = 0,
    @Json(name = "current_lesson")
    val currentLesson: Int? = null
)
