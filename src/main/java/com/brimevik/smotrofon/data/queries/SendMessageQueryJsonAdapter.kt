/*
 * Converts SendMessageQuery to and from a JSON object with the keys key, user_to and text, using
 * Moshi's generated-adapter pattern. While reading, each field fills a local slot and clears one
 * bit in a mask. After the object closes, that mask picks either the plain constructor or a cached
 * reflective defaults constructor. Writing emits all three fields in a fixed order through the
 * same string and int adapters.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for SendMessageQuery.
 */
class SendMessageQueryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendMessageQuery>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list and -1 for any other name, so the when
     * branches in fromJson must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "user_to", "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "key")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "user_to")

    @Volatile
    private var constructorRef: Constructor<SendMessageQuery>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SendMessageQuery)"

    override fun fromJson(reader: JsonReader): SendMessageQuery {
        var key: String? = null
        // This starts at 0 rather than null, so the primitive int slot of the reflective call is
        // never handed null.
        var user_to: Int? = 0
        var text: String? = null
        // A set bit i means parameter i was not read. -1 is 0xffffffff, so every bit starts set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                            reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    user_to = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_to",
                            "user_to", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                            "text", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 were cleared, so all three fields appeared. With only key
        // and text present, the mask is 0xfffffffa and the reflective branch runs.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SendMessageQuery(key as String, user_to as Int, text as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SendMessageQuery> = this.constructorRef ?:
                    SendMessageQuery::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which parameters take their declared
            // defaults, and the final null fills its marker parameter.
            return localConstructor.newInstance(key, user_to, text, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SendMessageQuery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("user_to")
        intAdapter.toJson(writer, value_.user_to)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
