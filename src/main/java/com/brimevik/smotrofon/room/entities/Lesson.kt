/*
 * Holds a lesson's optional id, its title and its description.
 */
package com.brimevik.smotrofon.room.entities

data class Lesson(
    val id: Int?,
    val title: String,
    val description: String,
)
