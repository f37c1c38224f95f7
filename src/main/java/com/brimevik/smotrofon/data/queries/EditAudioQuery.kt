/*
 * key and id must be supplied; title, text and image default to empty strings.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditAudioQuery (
  val key: String,
  val id: Int,
  val title: String = "",
  var text: String = "",
  var image: String = ""
)
