/*
 * Converts RemoveVideoResponse to and from JSON objects keyed result, id and message. fromJson
 * reads keys in any order, skips unknown names and throws on an explicit JSON null for any known
 * key. result and id are required and throw missingProperty when absent. Only message has a
 * default, tracked by one mask bit. When message was present, the plain constructor runs.
 * Otherwise the cached defaults constructor is called through reflection so that message gets its
 * default. toJson always writes all three keys.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class RemoveVideoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoveVideoResponse>() {
    /**
     * selectName maps result to 0, id to 1, message to 2, and any other key to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "id", "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<RemoveVideoResponse>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("RemoveVideoResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): RemoveVideoResponse? {
        var result: Boolean? = null
        var id: Int? = null
        var message: String? = null
        // Bit positions follow parameter order, so message is bit 2; result and id have no
        // defaults, so their bits are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Because result has no default, it starts as null and is checked only after
                    // endObject, where absence throws missingProperty.
                    result = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("result", "result", reader)
                }
                1 -> id = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                2 -> {
                    message = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("message", "message", reader)
                    // Clears bit 2, so -1 becomes 0xfffffffb.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"result":true,"id":3,"message":"x"} matches here; the same object without
        // message keeps mask0 at -1 and goes to the reflective branch.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            val result_ = result ?: throw Util.missingProperty("result", "result", reader)
            val id_ = id ?: throw Util.missingProperty("id", "id", reader)
            // Bit 2 is cleared only after a non-null read, so message is non-null here and the
            // cast succeeds.
            @Suppress("UNCHECKED_CAST")
            return RemoveVideoResponse(
                result = result_,
                id = id_,
                message = message as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    RemoveVideoResponse::class.java.getDeclaredConstructor(Boolean::class.java,
                        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            return localConstructor.newInstance(
                result ?: throw Util.missingProperty("result", "result", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                message,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Writes all three keys even when message holds its default value.
     */
    override fun toJson(writer: JsonWriter, value_: RemoveVideoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
