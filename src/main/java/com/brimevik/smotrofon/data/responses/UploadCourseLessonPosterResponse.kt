/*
 * Holds result, id and image for Moshi; image defaults to an empty string.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadCourseLessonPosterResponse(
        val result: Boolean,
        val id: Int,
        val image: String = ""
)
