package com.brimevik.smotrofon.data.queries

/**
 * Параметры запроса на получение дисциплины
 */
data class GetUserDisciplineQuery(val key: String = "", val userDisciplineId: Int = 0)
