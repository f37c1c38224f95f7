/*
 * This is a Moshi-annotated data holder; keys missing from the JSON take the defaults declared
 * here.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileCoursesListQuery(
  val query: String = "",
  val key: String = "",
  val type: Int = 1,
  val sortOrder: Int = 0,
  var version: Int = 0
)
