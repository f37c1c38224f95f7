package com.brimevik.smotrofon.data.converters

import androidx.room.TypeConverter
import com.brimevik.smotrofon.data.models.CoursesStep
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CoursesLessonStepsConverters {

    // Steps are stored as their JSON, read back through the same Moshi adapters as the server's.
    private val adapter = Moshi.Builder().build()
        .adapter<List<CoursesStep>>(Types.newParameterizedType(List::class.java, CoursesStep::class.java))

    @TypeConverter
    fun listToString(values: List<CoursesStep>): String {
        return adapter.toJson(values)
    }

    @TypeConverter
    fun stringToList(value: String): List<CoursesStep> {
        return adapter.fromJson(value) ?: emptyList()
    }
}
