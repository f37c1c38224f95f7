/*
 * Required id plus a result flag that defaults to false.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditUserDisciplineResponse (
    val result : Boolean = false,
    val id : Int
)
