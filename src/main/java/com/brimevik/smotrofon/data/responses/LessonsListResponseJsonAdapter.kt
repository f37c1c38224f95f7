/*
 * Reads and writes LessonsListResponse as a JSON object with elements, totalPages and
 * totalElements. The constructor resolves a List<Lesson> adapter and one Int adapter from Moshi a
 * single time, and both are reused for every call. fromJson matches each key to a slot by index,
 * skips unknown keys, and rejects both explicit nulls and missing keys. toJson emits the three
 * keys in a fixed order.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Lesson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LessonsListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LessonsListResponse>() {
    /**
     * Each name's position is the index that selectName returns, and the branches in fromJson
     * depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("elements", "totalPages",
        "totalElements")

    private val listOfLessonAdapter: JsonAdapter<List<Lesson>> = moshi.adapter(Types.newParameterizedType(List::class.java, Lesson::class.java), emptySet(), "elements")

    /**
     * Both count fields decode and encode through this one adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalPages")

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("LessonsListResponse").append(')') }

    override fun fromJson(reader: JsonReader): LessonsListResponse {
        var elements: List<Lesson>? = null
        var totalPages: Int? = null
        var totalElements: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, and keys may arrive in any order.
            when (reader.selectName(options)) {
                0 -> {
                    elements = listOfLessonAdapter.fromJson(reader)
                    if (elements == null) {
                        // A present key holding null fails here, separately from the missing-key
                        // check after the loop.
                        throw Util.unexpectedNull("elements", "elements", reader)
                    }
                }
                1 -> {
                    totalPages = intAdapter.fromJson(reader)
                    if (totalPages == null) {
                        throw Util.unexpectedNull("totalPages", "totalPages", reader)
                    }
                }
                2 -> {
                    totalElements = intAdapter.fromJson(reader)
                    if (totalElements == null) {
                        throw Util.unexpectedNull("totalElements", "totalElements", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name is still pending, so skipName must run before skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"totalPages":1,"totalElements":0} has no elements, so
        // missingProperty("elements") is thrown.
        return LessonsListResponse(
            elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
            totalElements = totalElements ?: throw Util.missingProperty("totalElements",
                "totalElements", reader)
        )
    }

    /**
     * A null value is refused with an exception. Otherwise the keys are written as elements,
     * totalPages, totalElements.
     */
    override fun toJson(writer: JsonWriter, value_: LessonsListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("elements")
        listOfLessonAdapter.toJson(writer, value_.elements)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("totalElements")
        intAdapter.toJson(writer, value_.totalElements)
        writer.endObject()
    }
}
