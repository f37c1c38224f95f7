/*
 * Converts CoursesLessonsListQuery to and from JSON objects with Moshi. fromJson walks the
 * object's names, reads the four known fields through shared string and int adapters, skips
 * unknown names, and tracks which fields appeared in a bit mask. If all four appear, the primary
 * constructor runs; otherwise the Kotlin defaults constructor fills the gaps and is looked up
 * reflectively once, then cached. toJson always writes all four fields.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CoursesLessonsListQueryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoursesLessonsListQuery>() {
    /**
     * selectName returns a matched name's position in this list, so this order sets the branch
     * numbers 0 to 3 in fromJson; unknown names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("language",
            "query", "sortOrder", "version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "language")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "sortOrder")

    /**
     * Caches the defaults constructor so later reads skip getDeclaredConstructor; volatile makes a
     * stored lookup visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CoursesLessonsListQuery>? = null

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("CoursesLessonsListQuery").append(')')
        }

    override fun fromJson(reader: JsonReader): CoursesLessonsListQuery {
        var language: String? = null
        var query: String? = null
        // The ints start at 0, not null, because absent ones still reach int parameters of the
        // defaults constructor, where null could not be unboxed; the mask makes that constructor
        // ignore the 0.
        var sortOrder: Int? = 0
        var version: Int? = 0
        // Every bit starts set, meaning use the default, and each field read clears its own bit:
        // language 1, query 2, sortOrder 4, version 8.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        // An explicit JSON null is an error here, not a request for the default.
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    query = stringAdapter.fromJson(reader)
                    if (query == null) {
                        throw Util.unexpectedNull("query", "query", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    sortOrder = intAdapter.fromJson(reader)
                    if (sortOrder == null) {
                        throw Util.unexpectedNull("sortOrder", "sortOrder", reader)
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    version = intAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2, 4 and 8 cleared is -16, so only an object with all four fields takes
        // this branch; with just language present, the mask is -2 and the other three take
        // defaults.
        if (mask == -16) {
            // All parameters were set, invoke the constructor directly.
            return CoursesLessonsListQuery(
                    language = language as String,
                    query = query as String,
                    sortOrder = sortOrder!!,
                    version = version!!
                )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<CoursesLessonsListQuery> =
                this.constructorRef ?: CoursesLessonsListQuery::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        this.constructorRef = it
                    }
            // An absent string passes null, which the defaults constructor replaces because its
            // mask bit is still set; the last null fills the marker parameter.
            return localConstructor.newInstance(language, query,
                    sortOrder, version, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CoursesLessonsListQuery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("sortOrder")
        intAdapter.toJson(writer, value_.sortOrder)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
