/*
 * This is a Moshi-annotated data holder in which every field has a default value.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileUserDisciplinesListQuery(
  val query: String = "",
  val key: String = "",
  val sortOrder: Int = 0
)
