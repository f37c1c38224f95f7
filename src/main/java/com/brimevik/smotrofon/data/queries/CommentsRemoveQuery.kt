/*
 * Comment-removal request of an id and a key, both defaulted.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentsRemoveQuery(
    val comment_id: Int = 0,
    val key: String = ""
)
