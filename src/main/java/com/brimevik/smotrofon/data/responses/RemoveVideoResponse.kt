/*
 * Carries a required result and id, plus a message defaulting to an empty string.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveVideoResponse(
    val result: Boolean,
    val id: Int,
    val message: String = ""
)
