/*
 * Five query values, each with a default, with a Moshi-generated JSON adapter; only version can be
 * reassigned.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownloadedMediaQuery(
  val language: String = "en",
  val type: Int = 1,
  val query: String = "",
  val sortOrder: Int = 0,
  var version: Int = 0,
)
