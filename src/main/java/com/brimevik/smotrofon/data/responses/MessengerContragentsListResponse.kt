/*
 * Holds one page of MessengerContragent elements with paging totals, and result and message
 * default to false and empty.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.MessengerContragent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessengerContragentsListResponse(
    val result: Boolean = false,
    val message: String = "",
    val totalPages: Int,
    val totalElements: Int,
    val elements: List<MessengerContragent>
)
