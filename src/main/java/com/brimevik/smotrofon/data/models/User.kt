/*
 * Profile data of a user as the server sends it, parsed by a Moshi-generated adapter that maps
 * first_name and last_name onto firstname and lastname.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys with a default may be absent; a missing or null username, description, phone, site,
 * user_icon, user_full_name or user_id makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class User(
    val result: Boolean = false,
    val username: String,
    @Json(name = "first_name")
    val firstname: String = "",
    @Json(name = "last_name")
    val lastname: String = "",
    val description: String,
    val phone: String,
    val site: String,
    val user_icon: String,
    val videos_count: Int = 0,
    val audios_count: Int = 0,
    val courses_count: Int = 0,
    val disciplines_count: Int = 0,
    val user_full_name: String,
    val user_id: Int,
    val subscribers_count: Int = 0,
    val about: String = "",
    val interests: String = "",
    val youtube: String = "",
    val messages_in: Int = 0,
    val messages_out: Int = 0,
    val balance: Int = 0
)
