/*
 * Carries a subscriber list and two integer totals, which Moshi converts to and from JSON.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Subscriber
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSubscribersResponse(
    val elements: List<Subscriber>,
    val totalPages: Int,
    val totalElements: Int
)
