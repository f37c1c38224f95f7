/*
 * Request body with a key and first and last names, where about, interests and youtube default to
 * empty strings.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUsernamesQuery(
    val key: String,
    val firstName: String,
    val lastName: String,
    val about: String = "",
    val interests: String = "",
    val youtube: String = "",
)
