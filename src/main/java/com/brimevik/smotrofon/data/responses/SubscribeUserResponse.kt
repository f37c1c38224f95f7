/*
 * Holds the server's reply to a subscribe request; every field has a default, so absent keys are
 * allowed.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeUserResponse(
    val result: Boolean = false,
    val subscribed: Boolean = false,
    val user_id: Int = 0,
    val other_user_id: Int = 0,
    val message: String = "",
    val subscribed_str: String = ""
)
