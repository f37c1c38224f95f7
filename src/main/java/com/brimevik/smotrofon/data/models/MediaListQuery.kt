/*
 * Holds a media list query whose every field has a default, so an empty query is valid.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaListQuery(
    val query: String = "",
    val key: String = "",
    val type: Int = 1,
    val sortOrder: Int = 0,
    var version: Int = 0,
)
