/*
 * Password update request body, whose JSON adapter Moshi generates from the annotation.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserPasswordQuery (
    val key: String,
    val password: String
)
