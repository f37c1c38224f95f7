/*
 * Holds one course record together with its lessons, as read from JSON by Moshi. All fields are
 * immutable, and every scalar field has a default, so a payload may leave out any key except the
 * lesson list. Dates and image data stay as the raw strings they arrive as.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseWithLessons(
    val result: Boolean = false,
    val id: Int = 0,
    val user: Int = 0,
    val group: Int = 0,
    val version: Int = 0,
    @Json(name = "sort_order")
    val sortOrder: Int = 0,
    val title: String = "",
    val text: String = "",
    @Json(name = "img_poster_icon")
    val icon: String? = "",
    @Json(name = "what_learn")
    val whatLearn: String = "",
    val requirements: String = "",
    val audience: String = "",
    @Json(name = "students_count")
    val studentsCount: Int = 0,
    val rate: Float = 0f,
    val price: Int = 0,
    @Json(name = "group_name")
    val groupName: String = "",
    @Json(name = "group_id")
    val groupId: Int = 0,
    @Json(name = "vote_rating")
    val voteRating: Float = 0f,
    @Json(name = "vote_count")
    val voteCount: Int = 0,
    @Json(name = "likes_count")
    val likesCount: Int = 0,
    @Json(name = "dislikes_count")
    val dislikesCount: Int = 0,
    @Json(name = "comments_count")
    val commentsCount: Int = 0,
    @Json(name = "reviews_count")
    val reviewsCount: Int = 0,
    @Json(name = "reviews_rate")
    val reviewsRate: Float = 0f,
    @Json(name = "lessons_count")
    val lessonsCount: Int = 0,
    @Json(name = "sections_count")
    val sectionsCount: Int = 0,
    @Json(name = "is_paid")
    val isPaid: Boolean = false,
    @Json(name = "show_times")
    val showTimes: Int = 0,
    @Json(name = "user_id")
    val userId: Int = 0,
    @Json(name = "user_full_name")
    val userFullName: String = "",
    @Json(name = "user_icon_url")
    val userIconUrl: String = "",
    @Json(name = "user_subscribers_count")
    val userSubscribersCount: Int = 0,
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
    @Json(name = "user_course_id")
    val userCourseId: Int = 0,
    @Json(name = "user_course_status")
    val userCourseStatus: Int = -1,
    @Json(name = "user_course")
    val userCourse: String = "",
    val lessons: List<Lesson>
)
