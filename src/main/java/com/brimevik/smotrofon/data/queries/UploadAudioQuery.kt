/*
 * Holds an audio upload request: id defaults to 0, and key, path and next_chunk are required.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadAudioQuery(
        val id: Int = 0,
        val key: String,
        val path: String,
        val next_chunk: Long
)
