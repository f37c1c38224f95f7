/*
 * Holds one user's enrollment in a course, decoded from JSON. Each snake_case key maps to a
 * property through @Json, and every property except course and userCourseLessons has a default
 * that applies when its key is absent.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.CourseWithLessons
import com.brimevik.smotrofon.data.models.UserCourseLesson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCourseResponse(
    val result: Boolean = false,
    val id: Int = 0,
    val status: Int = -1,
    @Json(name = "current_lesson_position") val currentLessonPosition: Int = 0,
    @Json(name = "is_finished") val isFinished: Boolean = false,
    @Json(name = "current_lesson") val currentLesson: Int? = null,
    val course: CourseWithLessons,
    @Json(name = "user_course_lessons") val userCourseLessons: List<UserCourseLesson>
)
