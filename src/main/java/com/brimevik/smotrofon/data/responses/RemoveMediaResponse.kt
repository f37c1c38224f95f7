/*
 * Holds a Boolean result, an integer id and a message that defaults to an empty string.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveMediaResponse(
    val result: Boolean,
    val id: Int,
    val message: String = ""
)
