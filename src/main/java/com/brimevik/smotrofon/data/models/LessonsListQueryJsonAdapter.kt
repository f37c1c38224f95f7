/*
 * Converts LessonsListQuery to and from a JSON object with the keys language, project, query,
 * sortOrder and version. fromJson reads keys in any order through the shared options table and
 * records in a bit mask which keys appeared. It then builds the object with the primary
 * constructor if all five arrived, or otherwise with a reflectively found constructor that takes
 * defaults. toJson writes all five fields in a fixed order.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LessonsListQueryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LessonsListQuery>() {
    /**
     * Each name's position here is the case number in fromJson's when, so reordering the names
     * would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("language", "project", "query",
        "sortOrder", "version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "language")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "project")

    /**
     * Caches the reflective lookup across calls; it is volatile so a constructor found on one
     * thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<LessonsListQuery>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(" + "LessonsListQuery" + ')')
    }

    override fun fromJson(reader: JsonReader): LessonsListQuery {
        // These zeros are placeholders for absent ints, whose mask bits stay set.
        var local0: Int? = 0
        var local1: Int? = 0
        var local2: Int? = 0
        reader.beginObject()
        var local3: String? = null
        var local4: String? = null
        // Starts with every bit set, and each key read clears its own bit, from 0x1 for language
        // up to 0x10 for version.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra JSON members
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws instead of being stored, and a repeated key overwrites
                    // the earlier value.
                    local3 = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("language", "language", reader)

                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    local0 = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("project", "project", reader)

                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    local4 = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("query", "query", reader)

                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    local1 = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("sortOrder", "sortOrder", reader)

                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    local2 = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("version", "version", reader)

                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // This holds only when all five low bits are cleared. For example, without sortOrder the
        // mask ends as 0xffffffe8, with bit 0x8 still set, so the constructor fallback runs.
        if (mask0 == 0xffffffe0.toInt()) {
            return LessonsListQuery(
                language = local3!!,
                project = local0!!,
                query = local4!!,
                sortOrder = local1!!,
                version = local2!!
            )
        }
        // Some fields are missing: use the synthetic defaults constructor with the presence mask
        val localConstructor: Constructor<LessonsListQuery> = this.constructorRef ?:
                LessonsListQuery::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
                    String::class.java, Int::class.java, Int::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Set bits in the mask tell this constructor which arguments to replace with their
        // declared defaults, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
                local3,
                local0,
                local4,
                local1,
                local2,
                mask0,
                null
            )
    }

    override fun toJson(writer: JsonWriter, value_: LessonsListQuery?) {
        // A null value is rejected, so callers that need nulls wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        this.stringAdapter.toJson(writer, value_.language)
        writer.name("project")
        this.intAdapter.toJson(writer, value_.project)
        writer.name("query")
        this.stringAdapter.toJson(writer, value_.query)
        writer.name("sortOrder")
        this.intAdapter.toJson(writer, value_.sortOrder)
        writer.name("version")
        this.intAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
