/*
 * Holds a user id, search text and page settings, with every field defaulted.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSubscribedListQuery(
    val user_id: Int = 0,
    val q: String = "",
    val p: Int = 1,
    val s: Int = 30
)
