/*
 * Converts UpdateUserPasswordResponse to and from JSON with Moshi. fromJson reads result and
 * message and notes in a bitmask whether message appeared. If it did, fromJson uses the plain
 * constructor. If not, it uses the cached Kotlin defaults constructor, which supplies message's
 * default. toJson writes both fields.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateUserPasswordResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUserPasswordResponse>() {
    /**
     * Index 0 is result and 1 is message, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "result")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    @Volatile
    private var constructorRef: Constructor<UpdateUserPasswordResponse>? = null

    /**
     * Capacity 48 is 21 characters of prefix, 26 of class name and one parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("UpdateUserPasswordResponse").append(')') }

    override fun fromJson(reader: JsonReader): UpdateUserPasswordResponse {
        var result0: Boolean? = null
        var message1: String? = null
        // Only bit 1, for message, is ever cleared; while set, it makes the defaults constructor
        // substitute the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for result throws here, while a missing result is reported after
                    // the loop.
                    result0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                            "result", reader)
                }
                1 -> {
                    message1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with bit 1 cleared, so equality means message was read and message1!!
        // cannot fail.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UpdateUserPasswordResponse(
                result = result0 ?: throw Util.missingProperty("result", "result", reader),
                message = message1!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                UpdateUserPasswordResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For {"result":true} the mask stays -1 and message1 is null, so the constructor
            // supplies message's declared default.
            return localConstructor.newInstance(
                result0 ?: throw Util.missingProperty("result", "result", reader),
                message1,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on null instead of emitting JSON null. Both fields are written even when message
     * holds its default.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateUserPasswordResponse?) {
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
