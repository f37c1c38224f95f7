/*
 * Holds one frame's id, its order and an image string; the sort_order key maps to sortOrder.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Frame(
    val id : Int,
    @Json(name = "sort_order")
    val sortOrder : Int,
    val image : String
)
