/*
 * Holds a like reply. Any key absent from the JSON keeps its default value, so a missing action
 * stays -1.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikeAddResponse(
    val result: Boolean = false,
    val app_label: String = "",
    val model: String = "",
    val object_id: Int = 0,
    val likes_count: Int = 0,
    val dislikes_count: Int = 0,
    val user_id: Int = 0,
    val action: Int = -1
)
