package com.brimevik.smotrofon.data.converters

import androidx.room.TypeConverter
import com.brimevik.smotrofon.data.models.Step
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LessonStepsConverters {

    // Steps are stored as their JSON, read back through the same Moshi adapters as the server's.
    private val adapter = Moshi.Builder().build()
        .adapter<List<Step>>(Types.newParameterizedType(List::class.java, Step::class.java))

    @TypeConverter
    fun listToString(values: List<Step>): String {
        return adapter.toJson(values)
    }

    @TypeConverter
    fun stringToList(value: String): List<Step> {
        return adapter.fromJson(value) ?: emptyList()
    }
}
