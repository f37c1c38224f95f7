/*
 * Immutable data class of course fields; every field except isActive and isPaid has a default, so
 * callers must always supply those two.
 */
package com.brimevik.smotrofon.data.queries

data class AddCourseQuery (
    val key: String = "",
    val id: Int = 0,
    val isActive: Boolean,
    val isPaid: Boolean,
    val price: Int = 0,
    val groupId: Int = 0,
    val title: String = "",
    val text: String = "",
    val whatToLearn: String = "",
    val requirements: String = "",
    val audience: String = "",
    val img: String = ""
)
