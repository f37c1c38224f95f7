package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter; property names are the JSON keys, absent keys take defaults, and
 * missing id or user ids throw.
 */
@JsonClass(generateAdapter = true)
data class MessengerContragent (
        val id: Int,
        val messages_in: Int = 0,
        val user_from_id: Int,
        val user_to_id: Int,
        val user_from_fullname: String = "",
        val user_to_fullname: String = "",
        val user_from_icon: String = "",
        val user_to_icon: String = "",
        val new_messages_from: Boolean = false,
        val new_messages_to: Boolean = false,
        val last_message_sample: String = "",
        val new_messages_from_count: Int = 0,
        val new_messages_to_count: Int = 0,
        val date_modified: String = ""
)
