/*
 * One page of Subscriber entries with page and element counts, handled by
 * UserSubscribedResponseJsonAdapter.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Subscriber
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSubscribedResponse(
    val elements : List<Subscriber>,
    val totalPages : Int,
    val totalElements : Int
)
