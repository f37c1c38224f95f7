/*
 * Carries a list of channels plus page and element counts, decoded from JSON through Moshi.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Channel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelsResponse(
        val elements: List<Channel>,
        val totalPages: Int,
        val totalElements: Int
)
