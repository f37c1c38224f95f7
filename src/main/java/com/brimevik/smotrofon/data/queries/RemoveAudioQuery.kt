/*
 * Carries a string key and two integers, id and type, for Moshi.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveAudioQuery(
        val key: String,
        val id: Int,
        val type: Int
)
