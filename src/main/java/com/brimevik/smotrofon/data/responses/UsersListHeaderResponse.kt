/*
 * Carries a user list and a result flag that defaults to false when the JSON omits it.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.User
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsersListHeaderResponse(
    val elements: List<User>,
    val result: Boolean = false
)
