/*
 * Pairs an integer type with query text; Moshi generates its adapter.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Query(
    val type: Int,
    val query: String
)
