/*
 * Holds the key, id and type parameters; the annotation asks Moshi for a generated adapter.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveMediaQuery(val key: String, val id: Int, val type: Int)
