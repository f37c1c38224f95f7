/*
 * Upload data for a course lesson poster; image is a var with a default, so it may be omitted.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadCourseLessonPosterQuery(
        val key: String,
        val id: Int,
        val type: Int,
        var image: String = ""
)
