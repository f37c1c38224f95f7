/*
 * Holds one page of messages. Result and message have defaults, but totalPages, totalElements and
 * elements are required.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Message
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagesListResponse (
    val result: Boolean=false,
    val message: String="",
    val totalPages: Int,
    val totalElements: Int,
    val elements: List<Message>
)
