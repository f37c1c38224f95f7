/*
 * Holds a boolean result plus a video_id that defaults to -1 when absent.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetMediaTimingResponse(
  val result: Boolean,
  val video_id: Int = -1
)
