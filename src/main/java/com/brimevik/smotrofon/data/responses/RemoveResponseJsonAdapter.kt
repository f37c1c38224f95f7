/*
 * Converts RemoveResponse to and from JSON objects keyed result and id, using Moshi's own Boolean
 * and Int adapters for the values. fromJson accepts keys in any order, skips unknown keys and
 * records in a bit mask whether result was present; id is required. If result was read, it calls
 * the plain constructor. Otherwise it reflectively calls the defaults constructor, and caches it,
 * so Kotlin fills in false. toJson always writes both keys.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class RemoveResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoveResponse>() {
    /**
     * The order of these keys sets the indexes that selectName returns: 0 for result, 1 for id,
     * and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Filled on the first reflective call and reused after that; Volatile lets other threads see
     * the stored value, and racing first calls at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RemoveResponse>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("RemoveResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): RemoveResponse? {
        var result: Boolean = false
        var id: Int? = null
        // A set bit tells the defaults constructor to use that parameter's default. Bit 0 is
        // result, so -1 starts with every default requested.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("result", "result", reader)
                    // Clears bit 0, so -1 becomes 0xfffffffe, which marks result as supplied; a
                    // repeated key just overwrites the value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> id = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
            }
        }
        reader.endObject()
        // Example: {"id":5} leaves mask0 at -1, takes the reflective path, and yields result
        // false; a missing id throws on either path.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            val id_ = id ?: throw Util.missingProperty("id", "id", reader)
            return RemoveResponse(
                result = result,
                id = id_
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    RemoveResponse::class.java.getDeclaredConstructor(Boolean::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            return localConstructor.newInstance(
                result,
                id ?: throw Util.missingProperty("id", "id", reader),
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RemoveResponse?) {
        // Null is rejected; callers must wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
