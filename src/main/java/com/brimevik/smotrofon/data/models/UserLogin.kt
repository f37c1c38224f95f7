/*
 * The login answer: a key string plus the user's profile fields, parsed by a Moshi-generated
 * adapter.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unlike User, result, email, videos_count and audios_count have no default, so JSON lacking any
 * of them, or key, fails to parse.
 */
@JsonClass(generateAdapter = true)
data class UserLogin(
    val result: Boolean,
    val messages_in: Int = 0,
    val key: String,
    val username: String,
    @Json(name = "first_name")
    val firstname: String = "",
    @Json(name = "last_name")
    val lastname: String = "",
    val email: String,
    val description: String,
    val phone: String,
    val site: String,
    val user_icon: String,
    val videos_count: Int,
    val audios_count: Int,
    val courses_count: Int = 0,
    val disciplines_count: Int = 0,
    val user_full_name: String,
    val user_id: Int,
    val about: String = "",
    val interests: String = "",
    val youtube: String = ""
)
