/*
 * Holds a Boolean result that defaults to false and an integer id, with a Moshi adapter requested.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveCourseResponse(
    val result: Boolean = false,
    val id: Int
)
