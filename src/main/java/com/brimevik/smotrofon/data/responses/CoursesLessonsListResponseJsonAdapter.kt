/*
 * Reads and writes CoursesLessonsListResponse as a JSON object with the keys elements, totalPages
 * and totalElements. Moshi supplies a List<CourseLessonListItem> adapter for elements, and one Int
 * adapter handles both counts. fromJson walks the keys in whatever order they arrive and drops
 * unknown ones. It fails if any of the three is null or absent. toJson always emits all three in
 * declaration order.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.CourseLessonListItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CoursesLessonsListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CoursesLessonsListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("elements", "totalPages", "totalElements")

    /**
     * The parameterized type lets Moshi choose an adapter for each CourseLessonListItem inside the
     * array.
     */
    private val listOfCourseLessonListItemAdapter: JsonAdapter<List<CourseLessonListItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CourseLessonListItem::class.java), emptySet(),
            "elements")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalPages")

    /**
     * 48 = 21 characters of prefix + 26 of the class name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CoursesLessonsListResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CoursesLessonsListResponse {
        var elements: List<CourseLessonListItem>? = null
        var totalPages: Int? = null
        var totalElements: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order in options: 0 is elements, 1 is totalPages and 2 is
            // totalElements. -1 means any other key, which is skipped together with its value so
            // the reader stays aligned on the next name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    elements = listOfCourseLessonListItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements",
                        "elements", reader)
                }
                1 -> {
                    totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages", "totalPages",
                        reader)
                }
                2 -> {
                    // A null count throws unexpectedNull, and if totalElements appears twice the
                    // last value wins.
                    totalElements = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalElements",
                        "totalElements", reader)
                }
            }
        }
        reader.endObject()
        // A variable that is still null here means its key never appeared, which throws
        // missingProperty naming that field.
        return CoursesLessonsListResponse(
            elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
            totalElements = totalElements ?: throw Util.missingProperty("totalElements", "totalElements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CoursesLessonsListResponse?) {
        // Only non-null values are written; a nullable field of this type needs the adapter
        // wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("elements")
        listOfCourseLessonListItemAdapter.toJson(writer, value_.elements)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("totalElements")
        intAdapter.toJson(writer, value_.totalElements)
        writer.endObject()
    }
}
