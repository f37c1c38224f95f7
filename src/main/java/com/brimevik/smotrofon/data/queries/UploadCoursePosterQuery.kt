/*
 * Moshi-serialized key, course id and group id, plus a path defaulting to empty.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadCoursePosterQuery(
    val key: String,
    val courseId: Int,
    val groupId: Int,
    var path: String = "",
)
