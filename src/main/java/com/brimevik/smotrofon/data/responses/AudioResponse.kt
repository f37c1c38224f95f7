/*
 * Holds one page of Audio items together with the total page and element counts.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Audio
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioResponse(
    val elements: List<Audio>,
    val totalPages: Int,
    val totalElements: Int
)
