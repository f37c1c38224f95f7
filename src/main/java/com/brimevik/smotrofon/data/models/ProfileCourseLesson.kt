/*
 * Course lesson record read by Moshi, with @Json mapping snake_case keys to camelCase properties.
 * Only id, title and text are required; every other key may be absent and then takes 0, false or
 * an empty string.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * imageThumbnail alone is nullable, so a JSON null is accepted there. A null for any other
 * property fails parsing even where a default exists. is_active and is_deleted are expected as
 * JSON booleans.
 */
@JsonClass(generateAdapter = true)
data class ProfileCourseLesson(
    val id: Int,
    val type: Int = 0,
    val title: String,
    val text: String,
    @Json(name = "steps_count")
    val stepsCount: Int = 0,
    @Json(name = "likes_count")
    val likesCount: Int = 0,
    @Json(name = "dislikes_count")
    val dislikesCount: Int = 0,
    @Json(name = "comments_count")
    val commentsCount: Int = 0,
    @Json(name = "students_count")
    val studentsCount: Int = 0,
    @Json(name = "show_times")
    val showTimes: Int = 0,
    @Json(name = "user_id")
    val userId: Int = 0,
    @Json(name = "user_full_name")
    val userFullName: String = "",
    @Json(name = "user_icon")
    val userIcon: String = "",
    val image: String = "",
    @Json(name = "image_extension")
    val imageExtension: String = "",
    @Json(name = "date_added")
    val dateAdded: String = "",
    @Json(name = "date_modified")
    val dateModified: String = "",
    @Json(name = "is_active")
    val isActive: Boolean = false,
    @Json(name = "is_deleted")
    val isDeleted: Boolean = false,
    @Json(name = "video_lesson")
    val videoLesson: String = "",
    @Json(name = "audio_lesson")
    val audioLesson: String = "",
    @Json(name = "image_thumbnail")
    val imageThumbnail: String? = "",
    @Json(name = "sort_order")
    val sortOrder: Int = 0,
    @Json(name = "lessons_count")
    val lessonsCount: Int = 0
)
