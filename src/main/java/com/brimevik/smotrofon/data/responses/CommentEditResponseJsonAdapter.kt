/*
 * Reads and writes CommentEditResponse as a JSON object with the keys result, comment_id and text.
 * fromJson records which keys appeared in a three-bit mask. If all three appeared, it calls the
 * constructor directly. Otherwise it uses the reflective default-mask constructor cached in
 * constructorRef, so missing keys take the class defaults false, 0 and an empty string. toJson
 * always writes all three keys.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentEditResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentEditResponse>() {
    /**
     * The index in this list is both the selectName result and the mask bit, and it matches the
     * constructor's parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "result",
        "comment_id",
        "text"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "comment_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<CommentEditResponse>? = null

    override fun fromJson(reader: JsonReader): CommentEditResponse {
        var result0 = false
        var result1 = 0
        var result2: String? = null
        reader.beginObject()
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here; only an absent key falls back to the default.
                    result0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "result", "result", reader)
                    mask = mask and (0x00000001.inv())
                }
                1 -> {
                    result1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "comment_id", "comment_id", reader)
                    mask = mask and (0x00000002.inv())
                }
                2 -> {
                    result2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "text", "text", reader)
                    mask = mask and (0x00000004.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are cleared. For an input of only result:true, the mask
        // ends as 0xfffffffe, so the else branch runs and gives comment_id 0 and empty text.
        return if (mask == 0xfffffff8.toInt()) {
            // All parameters present
            CommentEditResponse(
                result = result0,
                comment_id = result1,
                text = result2!!
            )
        } else {
            // The parameters are the three fields, then the Int mask and the marker. The lookup
            // happens once and is cached for later partial objects.
            val localConstructor = constructorRef ?:
            CommentEditResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // result2 may still be null here; its set bit makes the constructor use the
            // empty-string default instead.
            localConstructor.newInstance(
                result0,
                result1,
                result2,
                mask, /*DefaultConstructorMarker*/
                null
            )
        }
    }

    /**
     * A null value throws; wrap the adapter with nullSafe to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: CommentEditResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("comment_id")
        intAdapter.toJson(writer, value_.comment_id)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    /**
     * 41 is the exact length of GeneratedJsonAdapter(CommentEditResponse).
     */
    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("CommentEditResponse")
            append(')')
        }
    }
}
