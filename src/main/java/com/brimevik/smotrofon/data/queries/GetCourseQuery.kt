package com.brimevik.smotrofon.data.queries

/**
 * Параметры запроса на получение курса
 */
data class GetCourseQuery(val key: String = "", val courseId: Int = 0)
