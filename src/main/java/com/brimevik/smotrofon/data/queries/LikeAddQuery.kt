package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

/**
 * Параметры запроса для отправления оценки
 */
@JsonClass(generateAdapter = true)
data class LikeAddQuery(val app_label: String = "",
                        val model: String = "",
                        val object_id: Int = 0,
                        val key: String = "",
                        val user_result: Int = -1)
