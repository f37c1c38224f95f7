/*
 * Holds one course record read from JSON by Moshi, covering content, author, counters and status
 * flags. Properties marked with Json take their values from snake_case JSON keys, and the rest
 * match their own names.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The adapter is generated at compile time. It throws JsonDataException if id, user, group,
 * version, sort_order, title or text is missing, because those have no default. Other absent keys
 * fall back to their Kotlin defaults, such as 0, 0f, false or an empty string. Only
 * img_poster_icon may be an explicit JSON null, since icon is the one nullable property.
 */
@JsonClass(generateAdapter = true)
data class Course(
    val result:Boolean = false,
    val id:Int,
    val user:Int,
    val group:Int,
    val version:Int,
    @Json(name = "sort_order")
    val sortOrder:Int,
    val title:String,
    val text:String,
    @Json(name = "img_poster_icon")
    val icon:String? = "",
    @Json(name = "what_learn")
    val whatLearn:String = "",
    val requirements:String = "",
    val audience:String = "",
    @Json(name = "students_count")
    val studentsCount:Int = 0,
    val rate:Float = 0f,
    val price:Int = 0,
    @Json(name = "group_name")
    val groupName:String = "",
    @Json(name = "group_id")
    val groupId:Int = 0,
    @Json(name = "vote_rating")
    val voteRating:Float = 0f,
    @Json(name = "vote_count")
    val voteCount:Int = 0,
    @Json(name = "likes_count")
    val likesCount:Int = 0,
    @Json(name = "dislikes_count")
    val dislikesCount:Int = 0,
    @Json(name = "comments_count")
    val commentsCount:Int = 0,
    @Json(name = "reviews_count")
    val reviewsCount:Int = 0,
    @Json(name = "reviews_rate")
    val reviewsRate:Float = 0f,
    @Json(name = "lessons_count")
    val lessonsCount:Int = 0,
    @Json(name = "sections_count")
    val sectionsCount:Int = 0,
    @Json(name = "is_paid")
    val isPaid:Boolean = false,
    @Json(name = "show_times")
    val showTimes:Int = 0,
    @Json(name = "user_id")
    val userId:Int = 0,
    @Json(name = "user_full_name")
    val userFullName:String = "",
    @Json(name = "user_icon_url")
    val userIconUrl:String = "",
    @Json(name = "image_extension")
    val imageExtension:String = "",
    @Json(name = "date_added")
    val dateAdded:String = "",
    @Json(name = "date_modified")
    val dateModified:String = "",
    @Json(name = "is_active")
    val isActive:Boolean = false,
    @Json(name = "is_deleted")
    val isDeleted:Boolean = false,
)
