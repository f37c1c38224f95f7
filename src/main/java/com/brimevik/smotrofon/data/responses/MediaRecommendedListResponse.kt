/*
 * Holds a single list of Media items under the JSON key elements.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Media
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaRecommendedListResponse(
    val elements: List<Media>
)
