/*
 * Holds a list of Group items with totalPages and totalElements counts, none defaulted.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Group
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupsListResponse (
    val elements : List<Group>,
    val totalPages : Int,
    val totalElements : Int
)
