package com.brimevik.smotrofon.data.queries

/**
 * Параметры запроса на удаление урока курса
 *
 * @property key ключ
 * @property lessonId Идентификатор самомого урока (не курса)
 */
data class RemoveCourseLessonQuery(val key: String = "", val lessonId: Int = 0)
