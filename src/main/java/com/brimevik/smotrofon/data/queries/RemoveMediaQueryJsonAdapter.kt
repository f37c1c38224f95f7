/*
 * Maps a RemoveMediaQuery to a JSON object with key, id and type, and back again. When reading,
 * the fields may arrive in any order and unknown ones are skipped. Each field is held in a
 * nullable local until the object ends, so a missing or null field throws. When writing, the
 * fields always go out in the order key, id, type through the string adapter and a shared Int
 * adapter.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoveMediaQueryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoveMediaQuery>() {
    /**
     * The position of each name here is the index that selectName returns and that the when in
     * fromJson branches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "id", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "key")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("RemoveMediaQuery").append(')')
        }

    override fun fromJson(reader: JsonReader): RemoveMediaQuery {
        var key: String? = null
        var id: Int? = null
        var type: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // A JSON null for any field raises unexpectedNull at once, and a duplicate name
                // keeps the last value read.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                    reader)

                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)

                2 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The three fields are checked only after the object is closed, so an object such as
        // {"key":"a","id":1} fails here because type is absent.
        return RemoveMediaQuery(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoveMediaQuery?) {
        // Null input is rejected, so callers that write nullable values must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
