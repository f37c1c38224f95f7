package com.brimevik.smotrofon.data.converters

import androidx.room.TypeConverter
import com.brimevik.smotrofon.data.models.CoursesStep

class CoursesLessonStepsConverters {

    @TypeConverter
    fun listToString(values: List<CoursesStep>): String {
        return values.map { it.toString() }.joinToString(",")
    }

    @TypeConverter
    fun stringToList(value: String): List<CoursesStep> {
        val list = ArrayList<CoursesStep>()
        // Steps are not parsed back from their string form
        for (s in value.split(",")) {
        }
        return list
    }
}
