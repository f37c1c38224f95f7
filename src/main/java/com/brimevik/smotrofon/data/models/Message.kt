/*
 * Carries one message between two users: ids, names, icons, string timestamps, read and per-side
 * deletion flags, and text. Only id, message_user, user_from_id and user_to_id have no defaults.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Message(
    val id: Int,
    val messages_in: Int = 0,
    val message_user: Int,
    val user_from_id: Int,
    val user_to_id: Int,
    val user_from_fullname: String = "",
    val user_to_fullname: String = "",
    val user_from_icon: String = "",
    val user_to_icon: String = "",
    val date_added: String = "",
    val date_modified: String = "",
    val is_read: Boolean = false,
    val is_deleted_from: Boolean = false,
    val is_deleted_to: Boolean = false,
    val text: String = ""
)
