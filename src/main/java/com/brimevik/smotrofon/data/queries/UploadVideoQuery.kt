/*
 * Generated Moshi adapter maps this query; id and type default to 0 when absent.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadVideoQuery(
    val id: Int = 0,

    val type: Int = 0,
    val key: String,
    val path: String,
    val next_chunk: Long
)
