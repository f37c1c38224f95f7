/*
 * Immutable data class of discipline fields, all defaulted; experience defaults to -1, while every
 * other Int defaults to 0.
 */
package com.brimevik.smotrofon.data.queries

data class AddUserDisciplineQuery (
    val key: String = "",
    val id: Int = 0,
    val disciplineId: Int = 0,
    val isActive: Boolean = false,
    val price: Int = 0,
    val title: String = "",
    val description: String = "",
    val city: String = "",
    val ages: String = "",
    val places: String = "",
    val experience: Int = -1,
)
