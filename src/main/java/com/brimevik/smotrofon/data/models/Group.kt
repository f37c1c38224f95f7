/*
 * Holds one group record as an immutable value, with JSON keys mapped to property names; the five
 * trailing properties carry defaults so payloads may omit them, while the first five are required.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Group(
    val id: Int,
    val user: Int,
    @Json(name = "sort_order")
    val sortOrder: Int,
    val name: String,
    val description: String,
    @Json(name = "img_poster_icon")
    val icon: String? = "",
    @Json(name = "users_counter")
    val usersCount: Int = 0,
    @Json(name = "is_approved")
    val isApproved: Boolean = false,
    @Json(name = "is_active")
    val isActive: Boolean = false,
    @Json(name = "is_deleted")
    val isDeleted: Boolean = false
)
