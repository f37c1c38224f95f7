/*
 * Holds the search key, query text, free-only flag, price range and group id for a course list,
 * with every field defaulted.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCoursesListQuery(
    val key: String = "",
    val query: String = "",
    val free: Boolean = false,
    var priceFrom: Int = 0,
    var priceTo: Int = 0,
    var groupId: Int = 0
)
