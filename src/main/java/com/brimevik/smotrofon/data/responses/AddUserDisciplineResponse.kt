/*
 * Holds the result flag, defaulting to false, and the id from a response.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddUserDisciplineResponse(
    val result: Boolean = false,
    val id: Int
)
