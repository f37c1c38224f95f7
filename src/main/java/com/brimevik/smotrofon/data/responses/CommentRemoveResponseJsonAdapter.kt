/*
 * Converts CommentRemoveResponse to and from a JSON object with the keys result and message, using
 * Boolean and String adapters taken from the given Moshi instance. fromJson records in a bit mask
 * which keys it has seen. When both keys were seen it calls the constructor directly; when one is
 * missing it builds the object through the Kotlin defaults constructor, found by reflection and
 * cached. toJson always writes both keys.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentRemoveResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CommentRemoveResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "result")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<CommentRemoveResponse>? = null

    /**
     * A capacity of 43 is the exact length: 21 characters of prefix, 21 of the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CommentRemoveResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CommentRemoveResponse {
        var result: Boolean? = false
        var message: String? = null
        // Every bit starts set. Bit 0 is cleared once result is read and bit 1 once message is
        // read, so a bit still set marks a parameter left to its default.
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
                    // A JSON null throws here instead of falling back to the default, and a
                    // repeated key overwrites the earlier value.
                    result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
                        reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has exactly the two low bits cleared, meaning both keys were present.
        @Suppress("DEPRECATION")
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CommentRemoveResponse(
                result = result!!,
                message = message!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<CommentRemoveResponse> = this.constructorRef ?:
            CommentRemoveResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: when only result is present, mask0 is 0xfffffffe, so bit 1 makes the
            // constructor use message's default and ignore the null passed for it.
            return localConstructor.newInstance(result, message, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CommentRemoveResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
