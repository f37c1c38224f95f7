package com.brimevik.smotrofon.data.queries

/**
 * Параметры запроса на удаление пользовательской дисциплины
 *
 * @property key ключ
 * @property userDisciplineId Идентификатор пользовательской дисциплины
 */
data class RemoveUserDisciplineQuery (
    val key: String = "",
    val userDisciplineId: Int = 0
 )
