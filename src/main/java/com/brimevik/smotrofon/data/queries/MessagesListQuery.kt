/*
 * A JSON-serializable query holding a key and a user id.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagesListQuery(
    val key: String = "",
    val user_id: Int = 0
)
