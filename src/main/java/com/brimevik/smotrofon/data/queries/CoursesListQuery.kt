/*
 * Course search filters: text, a free flag, a price range and a group, each defaulted.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoursesListQuery(
    val query: String = "",
    val free: Boolean = false,
    var priceFrom: Int = 0,
    var priceTo : Int = 0,
    var groupId : Int = 0
)
