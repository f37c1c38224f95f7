/*
 * Every field has a default, so JSON that lacks any of the five keys can still be read.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportAddResponse(
    val result: Boolean = false,
    val app_label: String = "",
    val model: String = "",
    val object_id: Int = 0,
    val message: String = ""
)
