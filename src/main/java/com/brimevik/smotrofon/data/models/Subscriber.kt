/*
 * Holds one subscriber record that Moshi reads from JSON; id and user_subscribers_count default to
 * 0 when absent.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subscriber(
    val id: Int = 0,
    val user_id: Int,
    val username: String,
    val about: String,
    val user_icon: String,
    val date_added: String,
    val videos_count: Int,
    val audios_count: Int,
    val user_subscribers_count: Int = 0,
)
