/*
 * Holds a result flag, a comment id and text, each defaulting when the key is absent from the
 * JSON.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentEditResponse(
        val result: Boolean = false,
        val comment_id: Int = 0,
        val text: String = ""
        )
