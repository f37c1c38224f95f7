/*
 * One search suggestion title, parsed from JSON by a Moshi-generated adapter.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Suggestion(
    val title: String
)
