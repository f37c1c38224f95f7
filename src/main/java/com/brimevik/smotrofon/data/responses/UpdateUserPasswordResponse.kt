/*
 * Describes a JSON object with a required result flag and a defaulted message.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserPasswordResponse(
    val result: Boolean,
    val message: String = ""
)
