/*
 * Carries a list of media items with integer page and element totals for Moshi JSON conversion.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Media
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoResponse(
    val elements: List<Media>,
    val totalPages: Int,
    val totalElements: Int
)
