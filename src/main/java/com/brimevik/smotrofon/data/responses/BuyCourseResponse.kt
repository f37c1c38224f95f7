/*
 * Result of a course purchase; "status" and "message" fall back to defaults when absent.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyCourseResponse (val result: Boolean,
                              val status: Int = -1,
                              val message: String = "")
