package com.brimevik.smotrofon.data.queries

/**
 * Параметры запроса удаления курса
 */
data class RemoveCourseQuery(
    val key: String = "",
    val courseId: Int = 0
)
