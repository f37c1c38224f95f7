/*
 * Pairs a boolean result, defaulting to false, with a required integer id.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveResponse(
    val result: Boolean = false,
    val id: Int
)
