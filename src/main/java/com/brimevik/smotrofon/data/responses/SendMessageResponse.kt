/*
 * Holds the reply to a sent message; every property has a default, so Moshi can build it when the
 * JSON omits any field.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendMessageResponse(
    val result: Boolean = false,
    val message: String = "",

    val id: Int = 0,
    val message_user_id: Int = 0,
    val user_from_id: Int = 0,
    val user_to_id: Int = 0,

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
