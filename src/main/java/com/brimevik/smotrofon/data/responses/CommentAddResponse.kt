/*
 * Moshi-parsed reply to adding a comment: the result flag, the message and the comment's fields.
 * Keys absent from the JSON fall back to the declared defaults, and property names match JSON keys
 * verbatim.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentAddResponse(
    val user: String = "",
    val message: String = "",
    val result: Boolean = false,
    val app_label: String = "",
    val model: String = "",
    val object_id: Int = 0,
    val id: Int = 0,
    val parent_id: Int = 0,
    val text: String = "",
    val date_added: String = "",
    val likes_count: Int = 0,
    val replies_counter: Int = 0,
    val user_id: Int = 0,
    val user_full_name: String = "",
    val user_icon: String = ""
)
