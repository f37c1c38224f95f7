/*
 * Holds one page of lessons with page and element totals, parsed by Moshi through
 * LessonsListResponseJsonAdapter.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Lesson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LessonsListResponse(
    val elements: List<Lesson>,
    val totalPages: Int,
    val totalElements: Int
)
