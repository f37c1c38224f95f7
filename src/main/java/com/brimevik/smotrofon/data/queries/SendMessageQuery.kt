/*
 * Data class with defaults for all three fields, user_to defaulting to -1.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendMessageQuery(
    val key: String = "",
    val user_to: Int = -1,
    val text: String = ""
)
