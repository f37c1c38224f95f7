/*
 * Comment payload with a Moshi-generated adapter; the snake_case property names are used as the
 * JSON keys, and images is the only field that may be null.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentsAddQuery(
    val app_label: String = "",
    val model: String = "",
    val object_id: Int = 0,
    val parent_id: Int = 0,
    val key: String = "",
    val text: String = "",
    val images: List<String>? = null
)
