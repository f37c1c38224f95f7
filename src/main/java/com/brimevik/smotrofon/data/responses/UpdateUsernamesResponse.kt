/*
 * Data class for a username-update reply read by Moshi; only result is required, and the six
 * string fields fall back to empty strings when absent.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUsernamesResponse(
    val result: Boolean,
    val message: String = "",
    @Json(name = "first_name")
    val firstName: String = "",
    @Json(name = "last_name")
    val lastName: String = "",
    val about: String = "",
    val interests: String = "",
    val youtube: String = ""
)
