/*
 * Holds the result flag, id and url decoded from a course poster response.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCoursePosterResponse(
    val result: Boolean = false,
    val id: Int,
    val url: String
)
