package com.brimevik.smotrofon.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Урок в пользовательском курсе
 */
@JsonClass(generateAdapter = true)
data class UserCourseLesson(
    val id: Int = 0,
    @Json(name = "user_course") val userCourse: Int = 0,
    val lesson: Int = 0,
    @Json(name = "current_lesson_position") val currentLessonPosition: Int = 0,
    @Json(name = "is_finished") val isFinished: Boolean = false,
    @Json(name = "is_current") val isCurrent: Boolean = false
)
