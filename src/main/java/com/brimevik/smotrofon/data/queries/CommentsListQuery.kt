package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

/**
 * Доменная модель запроса списка комментариев.
 */
@JsonClass(generateAdapter = true)
data class CommentsListQuery(
        val app_label: String = "",
        val model: String = "",
        val object_id: Int = 0,
        val key: String = "",
        val sortOrder: Int = 0
)
