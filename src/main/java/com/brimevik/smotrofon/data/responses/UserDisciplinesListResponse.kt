/*
 * One page of UserDiscipline entries with page and element counts, handled by
 * UserDisciplinesListResponseJsonAdapter.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.UserDiscipline
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDisciplinesListResponse(
    val elements : List<UserDiscipline>,
    val totalPages : Int,
    val totalElements : Int
)
