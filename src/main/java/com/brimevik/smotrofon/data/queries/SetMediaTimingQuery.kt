/*
 * Request body for a media playback position, in which only media_type has a default.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetMediaTimingQuery (
    val key: String,
    val media_type: Int = 0,
    val media_id: Int,
    val is_finished: Boolean,
    val current_time: Float
)
