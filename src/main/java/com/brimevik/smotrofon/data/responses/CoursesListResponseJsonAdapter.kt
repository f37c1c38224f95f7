/*
 * Converts a paged course list between JSON and CoursesListResponse using Moshi's streaming reader
 * and writer. The constructor gets a Course list adapter and an Int adapter from the given Moshi
 * once. fromJson keeps each value in a nullable local and builds the response only after the
 * object closes, so a field that is absent or explicitly null throws instead of defaulting. toJson
 * writes the three keys in a fixed order through the same child adapters.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Course
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CoursesListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CoursesListResponse>() {
    /**
     * selectName returns 0, 1 and 2 for these names in this order, and the when branches in
     * fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("elements", "totalPages", "totalElements")

    private val listOfCourseAdapter: JsonAdapter<List<Course>> = moshi.adapter(Types.newParameterizedType(List::class.java, Course::class.java), emptySet(), "elements")

    /**
     * This one Int adapter serves both totalPages and totalElements.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalPages")

    override fun toString(): String = "GeneratedJsonAdapter(${"CoursesListResponse"})"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CoursesListResponse {
        var elements_: List<Course>? = null
        var totalPages_: Int? = null
        var totalElements_: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, it is read again and the later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> elements_ = listOfCourseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("elements", "elements", reader)
                1 -> totalPages_ = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalPages", "totalPages", reader)
                2 -> totalElements_ = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalElements", "totalElements", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including a nested object or array, so a
                    // key like "page": {...} is ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked only after endObject: for {"elements":[],"totalPages":3}, the loop finishes and
        // missingProperty throws for totalElements.
        return CoursesListResponse(
                elements = elements_ ?: throw Util.missingProperty("elements", "elements", reader),
                totalPages = totalPages_ ?: throw Util.missingProperty("totalPages", "totalPages", reader),
                totalElements = totalElements_ ?: throw Util.missingProperty("totalElements", "totalElements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CoursesListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("elements")
        listOfCourseAdapter.toJson(writer, value_.elements)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("totalElements")
        intAdapter.toJson(writer, value_.totalElements)
        writer.endObject()
    }
}
