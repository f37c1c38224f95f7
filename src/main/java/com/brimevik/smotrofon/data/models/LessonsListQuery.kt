/*
 * Holds lesson-list query settings with defaults; Moshi generates its JSON adapter.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LessonsListQuery(
	val language: String = "en",
	val project: Int = 0,
	val query: String = "",
	val sortOrder: Int = 0,
	var version: Int = 0
)
