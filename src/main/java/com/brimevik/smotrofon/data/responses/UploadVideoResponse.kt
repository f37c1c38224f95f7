/*
 * Holds the upload-video reply. Only result is required, and each other field falls back to its
 * listed default when absent.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadVideoResponse(
        val result: Boolean,
        val id: Int = 0,
        val message: String = "",
        val is_end: Boolean = false,
        val size: Long = -1L,
        val uploaded_bytes: Long = -1L,
        val nextChunk: Long = 0L,
        val course_id: Int = 0,
        val lesson_id: Int = 0
)
