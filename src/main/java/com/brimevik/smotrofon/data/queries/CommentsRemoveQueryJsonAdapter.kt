/*
 * Converts CommentsRemoveQuery to and from a JSON object with comment_id and key. fromJson reads
 * known keys through the Int or String adapter, skips unknown keys, throws on JSON null, and
 * clears one mask0 bit for each key it finds. With both keys present it calls the constructor
 * directly. Otherwise it uses a cached reflective constructor that fills in defaults for the keys
 * still marked missing.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentsRemoveQueryJsonAdapter(moshi: Moshi) : JsonAdapter<CommentsRemoveQuery>() {
    /**
     * selectName gives 0 for comment_id and 1 for key, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment_id", "key")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "comment_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "key")

    @Volatile
    private var constructorRef: Constructor<CommentsRemoveQuery>? = null

    /**
     * 41 is the result's exact length: 21 characters of prefix, 19 of class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CommentsRemoveQuery").append(')')
    }

    override fun fromJson(reader: JsonReader): CommentsRemoveQuery {
        // comment_id starts at 0, so the reflective constructor's primitive int slot has a value
        // even when the key is absent.
        var comment_id: Int? = 0
        var key: String? = null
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
                    comment_id = intAdapter.fromJson(reader)
                    if (comment_id == null) {
                        throw Util.unexpectedNull("comment_id", "comment_id", reader)
                    }
                    // Clears bit 0; a body holding only key ends with mask0 at 0xfffffffe, with
                    // bit 0 still marking comment_id as missing.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so equality means both keys were read.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CommentsRemoveQuery(
                comment_id = comment_id!!,
                key = key!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CommentsRemoveQuery> =
                this.constructorRef ?:
                    CommentsRemoveQuery::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Arguments follow the looked-up parameter types, in order: int id, String key, int
            // mask, then null for the marker.
            return localConstructor.newInstance(
                comment_id!!,
                key,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CommentsRemoveQuery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment_id")
        intAdapter.toJson(writer, value_.comment_id)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }
}
