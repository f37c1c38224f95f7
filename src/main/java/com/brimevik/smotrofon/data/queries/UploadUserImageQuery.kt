/*
 * Moshi-serialized key plus an image string that defaults to empty.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadUserImageQuery(
    val key: String,
    var image: String = "",
)
