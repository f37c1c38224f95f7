/*
 * Holds one page of Media items together with the total page and element counts.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Media
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaResponse(
  val elements: List<Media>,
  val totalPages: Int,
  val totalElements: Int
)
