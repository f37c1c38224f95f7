/*
 * Converts AllUserDisciplinesListQuery to and from JSON objects through Moshi. fromJson reads
 * known names into locals and clears one bit of mask0 per field seen. It then builds the object
 * directly when all three fields were read. Otherwise it calls a cached reflective defaults
 * constructor that fills missing fields from the class defaults. toJson always writes all three
 * fields.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AllUserDisciplinesListQueryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AllUserDisciplinesListQuery>() {
    /**
     * Indices 0, 1 and 2 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query", "key", "sortOrder")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "query")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "sortOrder")

    /**
     * Cached lazily; if two threads race, both look the constructor up and one result overwrites
     * the other harmlessly.
     */
    @Volatile
    private var constructorRef: Constructor<AllUserDisciplinesListQuery>? = null

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("AllUserDisciplinesListQuery").append(')')
        }

    override fun fromJson(reader: JsonReader): AllUserDisciplinesListQuery {
        var query: String? = null
        var key: String? = null
        var sortOrder: Int? = 0
        // Bit i set means field i was not read; -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here; only an absent name falls back to the
                    // default.
                    query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query",
                        "query", reader)
                    // Clears bit 0 to mark query as read, so -1 becomes 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    sortOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOrder",
                        "sortOrder", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Only the three low bits cleared equals 0xfffffff8; with key missing, mask0 stays
        // 0xfffffffa and falls through.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AllUserDisciplinesListQuery(
                query = query!!,
                key = key!!,
                sortOrder = sortOrder!!
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor = this.constructorRef ?:
           AllUserDisciplinesListQuery::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask0 tells the defaults constructor which arguments to replace with class defaults;
        // null fills the marker slot.
        return localConstructor.newInstance(
            query,
            key,
            sortOrder,
            mask0,
            null
        )
    }

    /**
     * Writes the fields in the fixed order query, key, sortOrder, including values equal to the
     * defaults.
     */
    override fun toJson(writer: JsonWriter, value_: AllUserDisciplinesListQuery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("sortOrder")
        intAdapter.toJson(writer, value_.sortOrder)
        writer.endObject()
    }
}
