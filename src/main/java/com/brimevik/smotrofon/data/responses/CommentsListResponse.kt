/*
 * Holds a list of Comment items with totalPages and totalElements counts, read and written by a
 * Moshi-generated adapter.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Comment
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentsListResponse(
    val elements: List<Comment>,
    val totalPages: Int,
    val totalElements: Int
)
