/*
 * Audio list request parameters with per-field defaults; only version can be reassigned after
 * construction.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioListQuery(
    val query: String = "",
    val key: String = "",
    val type: Int = 1,
    val sortOrder: Int = 0,
    var version: Int = 0
)
