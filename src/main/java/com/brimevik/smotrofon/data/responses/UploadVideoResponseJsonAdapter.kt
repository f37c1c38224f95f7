/*
 * Converts UploadVideoResponse to and from a JSON object with nine keys. fromJson reads the keys
 * in any order, skips unknown ones, and clears one bit of mask0 for each defaulted property it
 * reads. After the object closes, the mask chooses between the plain constructor, used when all
 * eight defaulted keys were present, and a cached reflective constructor that substitutes class
 * defaults for the rest. toJson always writes all nine keys in a fixed order, using one shared
 * adapter per value type.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UploadVideoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadVideoResponse>() {
    /**
     * Each name's position is the index that selectName returns, and that index drives the when
     * branches below. Changing the order here means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "id", "message",
            "is_end", "size", "uploaded_bytes", "nextChunk", "course_id", "lesson_id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "size")

    /**
     * Holds the default-filling constructor once it has been looked up, so reflection runs at most
     * once per caller that sees the field still null.
     */
    @Volatile
    private var constructorRef: Constructor<UploadVideoResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UploadVideoResponse").append(')') }

    override fun fromJson(reader: JsonReader): UploadVideoResponse {
        var result: Boolean? = null
        // These starting values are only placeholders. When a key is absent its bit stays set and
        // the constructor uses the class default instead, so a missing size becomes -1L, not 0L.
        var id: Int? = 0
        var message: String? = null
        var is_end: Boolean? = false
        var size: Long? = 0L
        var uploaded_bytes: Long? = 0L
        var nextChunk: Long? = 0L
        var course_id: Int? = 0
        var lesson_id: Int? = 0
        // Bits 0x2 through 0x100 stand for id, message, is_end, size, uploaded_bytes, nextChunk,
        // course_id and lesson_id, in that order. result has no bit because it has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here for any property. An absent result is reported
                // separately after the loop.
                0 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                        "result", reader)
                1 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    is_end = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_end",
                            "is_end", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
                            reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    uploaded_bytes = longAdapter.fromJson(reader) ?:
					        throw Util.unexpectedNull("uploaded_bytes", "uploaded_bytes", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    nextChunk = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextChunk",
                            "nextChunk", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    course_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("course_id",
                            "course_id", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    lesson_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lesson_id",
                            "lesson_id", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the eight bits 0x2 to 0x100 (510 in total) from -1 gives -511, so this branch
        // means every defaulted key was read and each !! holds.
        if (mask0 == -511) {
            return UploadVideoResponse(
                result = result ?: throw Util.missingProperty("result", "result", reader),
                id = id!!,
                message = message!!,
                is_end = is_end!!,
                size = size!!,
                uploaded_bytes = uploaded_bytes!!,
                nextChunk = nextChunk!!,
                course_id = course_id!!,
                lesson_id = lesson_id!!
            )
        } else {
            // The parameter types are the nine properties in declaration order, then the Int mask,
            // then the marker type. They must match the class exactly or the lookup throws.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<UploadVideoResponse>
                    = this.constructorRef ?: UploadVideoResponse::class.java.getDeclaredConstructor(
                    Boolean::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
					Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this
                    .constructorRef = it }
            // For example, a reply carrying only result and id leaves mask0 = -3, so the
            // constructor keeps id and replaces message with "" and lesson_id with 0.
            return localConstructor.newInstance(
                result ?: throw Util.missingProperty("result", "result", reader),
                id,
                message,
                is_end,
                size,
                uploaded_bytes,
                nextChunk,
                course_id,
                lesson_id,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes defaults as well as real values, so every key appears in the output. A null value
     * throws unless the adapter is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: UploadVideoResponse?) {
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
        writer.name("is_end")
        booleanAdapter.toJson(writer, value_.is_end)
        writer.name("size")
        longAdapter.toJson(writer, value_.size)
        writer.name("uploaded_bytes")
        longAdapter.toJson(writer, value_.uploaded_bytes)
        writer.name("nextChunk")
        longAdapter.toJson(writer, value_.nextChunk)
        writer.name("course_id")
        intAdapter.toJson(writer, value_.course_id)
        writer.name("lesson_id")
        intAdapter.toJson(writer, value_.lesson_id)
        writer.endObject()
    }
}
