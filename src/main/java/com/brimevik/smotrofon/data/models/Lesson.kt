/*
 * Lesson summary read by Moshi, with @Json mapping snake_case keys onto camelCase properties.
 * Unlike the other lesson models here, showTimes and dateAdded have no default, so a payload
 * missing either fails to parse.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The required keys are id, ident, title, text, show_times, image and date_added; the counters
 * default to 0 and the strings to empty.
 */
@JsonClass(generateAdapter = true)
data class Lesson(
    val id: Int,
    val ident: Int,
    val title: String,
    val text: String,
    @Json(name = "likes_count")
    val likesCount: Int = 0,
    @Json(name = "dislikes_count")
    val dislikesCount: Int = 0,
    @Json(name = "comments_count")
    val commentsCount: Int = 0,
    @Json(name = "students_count")
    val studentsCount: Int = 0,
    @Json(name = "show_times")
    val showTimes: Int,
    @Json(name = "user_id")
    val userId: Int = 0,
    @Json(name = "user_full_name")
    val userFullName: String = "",
    @Json(name = "user_icon")
    val userIcon: String = "",
    val image: String,
    @Json(name = "date_added")
    val dateAdded: String,
    @Json(name = "video_lesson_url")
    val videoLessonUrl: String = "",
    @Json(name = "image_thumbnail")
    val imageThumbnail: String = ""
)
