/*
 * Channel record for Moshi; user_subscribers_count defaults to 0 when absent, and every other key
 * is required.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Channel(
    val id: Int,
    val title: String,
    val text: String,
    val image: String,
    val date_added: String,
    val videos_count: Int,
    val audios_count: Int,
    val user_subscribers_count: Int = 0
)
