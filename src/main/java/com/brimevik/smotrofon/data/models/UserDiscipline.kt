/*
 * Holds one user's discipline listing as parsed from JSON by Moshi, with snake_case keys such as
 * price_1h or vote_rating mapped onto camelCase properties. It is Serializable, so instances can
 * also go through Java serialization. List fields such as lesson_place and age arrive as integer
 * codes.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * With Moshi's codegen adapter, a missing key takes the Kotlin default: id 0, city null, cityName
 * "", isActive false. Any non-null property without a default makes parsing throw
 * JsonDataException if its key is absent or null.
 */
@JsonClass(generateAdapter = true)
data class UserDiscipline(
    val id: Int = 0,
    val user: Int,
    @Json(name = "user_full_name") val userFullName: String,
    @Json(name = "user_icon_url") val userIconUrl: String,
    @Json(name = "group_name") val groupName: String,

    @Json(name = "group_id") val groupId: Int,

    @Json(name = "date_added") val dateAdded: String,
    @Json(name = "date_modified") val dateModified: String,
    @Json(name = "geonames_city_id") val geonamesCityId: Int = 0,
    val languagecode: String,
    val title: String,
    val description: String,
    @Json(name = "lesson_place") val lessonPlaces: List<Int>,
    @Json(name = "age") val ages: List<Int>,
    val languages: List<String>,
    val experience: Int,
    @Json(name = "price_1h") val price1h: Float,
    val currency: String,
    val rate: Float,
    val city: Int? = null,
    @Json(name = "city_name") val cityName: String = "",

    @Json(name = "vote_rating") val voteRating: Float,
    @Json(name = "vote_count") val voteCount: Int,
    @Json(name = "reviews_count") val reviewsCount: Int,
    @Json(name = "reviews_rate") val reviewsRate: Float,
    @Json(name = "likes_count") val likesCount: Int,
    @Json(name = "dislikes_count") val dislikesCount: Int,
    @Json(name = "comments_count") val commentsCount: Int,
    @Json(name = "show_times") val showTimes: Int,
    @Json(name = "is_active") val isActive: Boolean = false,
    @Json(name = "is_deleted") val isDeleted: Boolean = false
) : Serializable
