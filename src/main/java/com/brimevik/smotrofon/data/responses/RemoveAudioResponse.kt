/*
 * Reports the outcome of removing an audio item by id, with a message.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveAudioResponse(
    val result: Boolean,
    val id: Int,
    val message: String = ""
)
