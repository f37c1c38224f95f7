/*
 * Holds the key, id and type parameters; Moshi supplies a generated JSON adapter for it.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveVideoQuery(
    val key: String,
    val id: Int,
    val type: Int
)
