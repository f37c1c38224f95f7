/*
 * Moshi-serializable query holding user_id, q, p and s, each with a default value.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSubscribersListQuery(
    val user_id: Int = 0,
    val q: String = "",
    val p : Int = 1,
    val s: Int = 30
)
