/*
 * Media record read by Moshi, with property names equal to the JSON keys. type, subtype, status,
 * poster_large, duration and user_subscribers_count may be absent, taking 0 or an empty string;
 * every other key is required.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Media(
    val type: Int = 0,
    val subtype: Int = 0,
    val status: Int = 0,
    val id: Int,
    val title: String,
    val text: String,
    val poster: String,
    val poster_large: String = "",
    val url: String,
    val date_added: String,
    val views_count: Int,
    val comments_count: Int,
    val likes_count: Int,
    val dislikes_count: Int,
    val duration: Int = 0,
    val user_id: Int,
    val user_full_name: String,
    val user_icon: String,
    val user_gender: String,
    val user_subscribers_count: Int = 0
)
