/*
 * Holds one video edit; key and id are required, and text and image can be reassigned after
 * construction.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter at compile time.
 */
@JsonClass(generateAdapter = true)
data class EditVideoQuery (
        val key: String,
        val id: Int,
        val title: String = "",
        var text: String = "",
        var image: String = "")
