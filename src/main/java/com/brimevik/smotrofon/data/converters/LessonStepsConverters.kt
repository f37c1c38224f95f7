package com.brimevik.smotrofon.data.converters

import androidx.room.TypeConverter
import com.brimevik.smotrofon.data.models.Step

class LessonStepsConverters {

    @TypeConverter
    fun listToString(values: List<Step>): String {
        return values.map { it.toString() }.joinToString(",")
    }

    @TypeConverter
    fun stringToList(value: String): List<Step> {
        val list = ArrayList<Step>()
        // Steps are not parsed back from their string form
        for (s in value.split(",")) {
        }
        return list
    }
}
