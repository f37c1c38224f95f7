package com.brimevik.smotrofon.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Фрейм курса
 */
@JsonClass(generateAdapter = true)
data class CoursesFrame(
    /**
     * Id фрейма курса
     */
    val id: Int = 0,

    /**
     * Порядок сортировки
     */
    @Json(name = "sort_order") val sortOrder: Int = 0,

    /**
     * Фрейм
     */
    val image: String = ""
)
