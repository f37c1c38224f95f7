/*
 * Converts UploadAudioQuery to and from a JSON object with the fields id, key, path and
 * next_chunk. fromJson fills local variables by matching names against options, and it clears a
 * mask bit when id is present. It then calls the plain constructor, or a cached reflective one
 * that supplies id's default. toJson writes every field back in a fixed order. The cached
 * constructor is the only state shared between calls.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UploadAudioQueryJsonAdapter(moshi: Moshi) : JsonAdapter<UploadAudioQuery>() {
    /**
     * Positions here are the selectName results handled in fromJson: 0 id, 1 key, 2 path, 3
     * next_chunk.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "path",
            "next_chunk")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "key")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "next_chunk")

    /**
     * Looked up once and then reused. Concurrent first calls may each look it up, and the last
     * write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<UploadAudioQuery>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UploadAudioQuery").append(')')
    }

    override fun fromJson(reader: JsonReader): UploadAudioQuery {
        // Starts at 0, matching id's default, so the reflective branch never passes null for the
        // primitive int parameter.
        var id: Int? = 0
        var key: String? = null
        var path: String? = null
        var nextChunk: Long? = null
        // Only id has a default, so only bit 0 is used. Reading id turns -1 into 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                            reader)
                }
                2 -> {
                    path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path",
                            "path", reader)
                }
                3 -> {
                    nextChunk = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "next_chunk", "next_chunk", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown fields are skipped name and value together. A duplicate known field
                    // keeps its last value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":3,"key":"k","path":"p","next_chunk":0} clears bit 0 and builds
        // UploadAudioQuery(3, "k", "p", 0) directly. id!! cannot fail, because id starts at 0 and
        // every value read is null-checked.
        if (mask0 ==
                0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UploadAudioQuery(
                    key = key ?: throw Util.missingProperty("key", "key", reader),
                    path = path ?: throw Util.missingProperty("path", "path", reader),
                    next_chunk = nextChunk ?: throw Util.missingProperty("next_chunk", "next_chunk",
                            reader),
                    id = id!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily looked up)
            val localConstructor: Constructor<UploadAudioQuery> = this.constructorRef ?:
                    UploadAudioQuery::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Reached when id was absent. mask0 is -1, so bit 0 makes the constructor substitute
            // id's default, whatever value is passed. key, path and next_chunk must still be
            // present.
            return localConstructor.newInstance(
                    id,
                    key ?: throw Util.missingProperty("key", "key", reader),
                    path ?: throw Util.missingProperty("path", "path", reader),
                    nextChunk ?: throw Util.missingProperty("next_chunk", "next_chunk", reader),
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UploadAudioQuery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // id is written even when it equals its default, so the output always has all four fields.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("next_chunk")
        // next_chunk goes through the Long adapter, so values beyond the Int range are kept.
        longAdapter.toJson(writer, value_.next_chunk)
        writer.endObject()
    }
}
