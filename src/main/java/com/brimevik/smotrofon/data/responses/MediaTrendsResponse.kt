/*
 * Holds a trends reply: a success flag plus four required media lists, for day, week, month and
 * year, that Moshi reads.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Media
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaTrendsResponse (
    val result: Boolean,
    val day_elements: List<Media>,
    val week_elements: List<Media>,
    val month_elements: List<Media>,
    val year_elements: List<Media>
)
