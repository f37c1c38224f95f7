/*
 * Converts between JSON objects and CommentAddResponse values through Moshi, reading fifteen named
 * keys and writing all of them back. fromJson matches each key against options, decodes its value
 * with one of three shared type adapters, and clears that key's bit in a mask. If every key was
 * seen, the primary constructor is called directly. Otherwise the Kotlin constructor that takes a
 * default mask is looked up once by reflection, cached in constructorRef and reused. A JSON null
 * for any known key is an error rather than a default, while unknown keys are ignored.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentAddResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentAddResponse>() {
    /**
     * The position of each key here is the index that selectName returns and also the mask bit it
     * clears (key i clears bit i). This order also matches the constructor's parameter order, so
     * adding or moving a key means renumbering the when branches, the bit values and the
     * constructor argument lists together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user",
        "message",
        "result",
        "app_label",
        "model",
        "object_id",
        "id",
        "parent_id",
        "text",
        "date_added",
        "likes_count",
        "replies_counter",
        "user_id",
        "user_full_name",
        "user_icon"
    )

    /**
     * This one String adapter decodes and encodes all eight string fields, not just user.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "user")

    /**
     * Only the result field uses this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "result")

    /**
     * Shared by all six integer fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "object_id")

    /**
     * Caches the reflective constructor lookup. Two threads making their first partial decode at
     * the same time may both do the lookup and both write an equal constructor here, so the race
     * only costs time.
     */
    @Volatile
    private var constructorRef: Constructor<CommentAddResponse>? = null

    override fun fromJson(reader: JsonReader): CommentAddResponse {
        // The resultN numbers follow the constructor's parameter types, not the key index: result0
        // is result, result1 to result5 are object_id, id, parent_id, likes_count and
        // replies_counter, result6 to result13 are the strings, and result14 is user_id. Check the
        // when branch before touching one.
        var result0 = false
        var result1 = 0
        var result2 = 0
        var result3 = 0
        var result4 = 0
        var result5 = 0
        var result6: String? = null
        var result7: String? = null
        var result8: String? = null
        var result9: String? = null
        var result10: String? = null
        var result11: String? = null
        var result12: String? = null
        var result13: String? = null
        var result14 = 0
        reader.beginObject()
        // -1 has all 32 bits set, and each decoded key clears one of the low fifteen, so any bit
        // still set marks a key absent from the JSON.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys get -1 and are skipped together with their values, so extra
                    // fields in the input never cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws through Util.unexpectedNull instead of falling back to a
                    // default. A repeated key overwrites the earlier value and clears the same bit
                    // again.
                    result6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user", "user", reader)
                    mask = mask and (0x00000001.inv())
                }
                1 -> {
                    result7 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message", "message", reader)
                    mask = mask and (0x00000002.inv())
                }
                2 -> {
                    result0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "result", "result", reader)
                    mask = mask and (0x00000004.inv())
                }
                3 -> {
                    result8 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "app_label", "app_label", reader)
                    mask = mask and (0x00000008.inv())
                }
                4 -> {
                    result9 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "model", "model", reader)
                    mask = mask and (0x00000010.inv())
                }
                5 -> {
                    result1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "object_id", "object_id", reader)
                    mask = mask and (0x00000020.inv())
                }
                6 -> {
                    result2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader)
                    mask = mask and (0x00000040.inv())
                }
                7 -> {
                    result3 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "parent_id", "parent_id", reader)
                    mask = mask and (0x00000080.inv())
                }
                8 -> {
                    result10 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "text", "text", reader)
                    mask = mask and (0x00000100.inv())
                }
                9 -> {
                    result11 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "date_added", "date_added", reader)
                    mask = mask and (0x00000200.inv())
                }
                10 -> {
                    result4 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "likes_count", "likes_count", reader)
                    mask = mask and (0x00000400.inv())
                }
                11 -> {
                    result5 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "replies_counter", "replies_counter", reader)
                    mask = mask and (0x00000800.inv())
                }
                12 -> {
                    result14 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user_id", "user_id", reader)
                    mask = mask and (0x00001000.inv())
                }
                13 -> {
                    result12 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user_full_name", "user_full_name", reader)
                    mask = mask and (0x00002000.inv())
                }
                14 -> {
                    result13 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user_icon", "user_icon", reader)
                    mask = mask and (0x00004000.inv())
                }
            }
        }
        reader.endObject()
        // 0xffff8000 is -1 with bits 0 to 14 cleared, meaning all fifteen keys were read. In that
        // case each string slot holds a non-null value, so the !! assertions cannot fail.
        return if (mask == 0xffff8000.toInt()) {
            // All parameters present
            CommentAddResponse(
                user = result6!!,
                message = result7!!,
                result = result0,
                app_label = result8!!,
                model = result9!!,
                object_id = result1,
                id = result2,
                parent_id = result3,
                text = result10!!,
                date_added = result11!!,
                likes_count = result4,
                replies_counter = result5,
                user_id = result14,
                user_full_name = result12!!,
                user_icon = result13!!
            )
        } else {
            // If only message were missing, the mask would end as 0xffff8002. This constructor
            // takes that mask plus a marker argument, and it substitutes CommentAddResponse's
            // declared default for each parameter whose bit is set.
            val localConstructor = constructorRef ?:
            CommentAddResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // Slots for absent string keys are still null here; the set bit tells the constructor
            // to ignore them.
            localConstructor.newInstance(
                result6,
                result7,
                result0,
                result8,
                result9,
                result1,
                result2,
                result3,
                result10,
                result11,
                result4,
                result5,
                result14,
                result12,
                result13,
                mask,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    /**
     * Writes all fifteen keys unconditionally, including values that came from defaults, so
     * decoding and then re-encoding adds any keys the input lacked.
     */
    override fun toJson(writer: JsonWriter, value_: CommentAddResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user")
        stringAdapter.toJson(writer, value_.user)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("app_label")
        stringAdapter.toJson(writer, value_.app_label)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("object_id")
        intAdapter.toJson(writer, value_.object_id)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("parent_id")
        intAdapter.toJson(writer, value_.parent_id)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("date_added")
        stringAdapter.toJson(writer, value_.date_added)
        writer.name("likes_count")
        intAdapter.toJson(writer, value_.likes_count)
        writer.name("replies_counter")
        intAdapter.toJson(writer, value_.replies_counter)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.user_id)
        writer.name("user_full_name")
        stringAdapter.toJson(writer, value_.user_full_name)
        writer.name("user_icon")
        stringAdapter.toJson(writer, value_.user_icon)
        writer.endObject()
    }

    /**
     * 40 is the exact length of GeneratedJsonAdapter(CommentAddResponse): 21 + 18 + 1 characters.
     */
    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("CommentAddResponse")
            append(')')
        }
    }
}
