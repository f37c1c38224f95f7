/*
 * Room converters that store an int list as comma-joined text, e.g. [3, 12] as "3,12".
 */
package com.brimevik.smotrofon.data.converters

import androidx.room.TypeConverter

class GenreConverters {

    @TypeConverter
    fun listToString(values: List<Int>): String {
        return values.map { it.toString() }.joinToString(",")
    }

    @TypeConverter
    fun stringToList(value: String): List<Int> {
        // Filtering out empty tokens lets "" read back as an empty list instead of failing in
        // toInt.
        return value.split(",").filter { it.isNotEmpty() }.map { it.toInt() }
    }
}
