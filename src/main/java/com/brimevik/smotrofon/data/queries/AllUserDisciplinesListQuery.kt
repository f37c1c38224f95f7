/*
 * Data class holding query, key and sortOrder, all defaulted, with Moshi JSON support requested.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllUserDisciplinesListQuery (
    val query: String = "",
    val key: String = "",
    val sortOrder: Int = 0
)
