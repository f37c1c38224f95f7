/*
 * Converts CourseLessonItem to and from a JSON object with the keys version and item, using Moshi.
 * Reading walks the object's names, matches each against a fixed option list, and hands its value
 * to an Int or CourseLesson adapter taken from the Moshi instance at construction. Writing emits
 * both fields in that order.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseLessonItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourseLessonItem>() {
    /**
     * selectName returns 0 for version and 1 for item, so the branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "item")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
        emptySet(), "version")

    private val courseLessonAdapter: JsonAdapter<CourseLesson> = moshi.adapter<CourseLesson>(CourseLesson::class.java,
        emptySet(), "item")

    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("CourseLessonItem").append(')')
        }

    public override fun fromJson(reader: JsonReader): CourseLessonItem {
        var _reader: JsonReader = reader
        // Both start null so that a key absent from the input can be detected and reported after
        // the loop.
        var version_: Int? = null
        var item_: CourseLesson? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // An explicit JSON null fails at once, while a repeated key just overwrites the
                // earlier value.
                0 -> version_ = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("version",
                        "version", _reader)
                1 -> item_ = courseLessonAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("item",
                        "item", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // Unknown keys are tolerated, so {"version":1,"item":{...},"extra":2} still
                    // parses.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return CourseLessonItem(
            version = version_ ?: throw Util.missingProperty("version", "version", _reader),
            item = item_ ?: throw Util.missingProperty("item", "item", _reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CourseLessonItem?) {
        var _writer: JsonWriter = writer
        if (value_ == null) {
            // A null value throws here; an adapter wrapped with nullSafe() writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        _writer.name("version")
        intAdapter.toJson(_writer, value_.version)
        _writer.name("item")
        courseLessonAdapter.toJson(_writer, value_.item)
        _writer.endObject()
    }
}
