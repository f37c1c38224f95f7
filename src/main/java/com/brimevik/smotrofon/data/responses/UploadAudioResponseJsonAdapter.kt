/*
 * Converts UploadAudioResponse objects to and from JSON objects with Moshi. fromJson matches each
 * key against a fixed name table and decodes the value with a per-type adapter. For each tracked
 * field it sees, it clears one bit in a mask, and it skips unknown keys. When every tracked field
 * arrived, it calls the primary constructor; otherwise it calls the class's defaults-aware
 * constructor through reflection, which is looked up once and cached. toJson writes all seven
 * properties back under the same keys.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class UploadAudioResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UploadAudioResponse>() {
    /**
     * The order of these names fixes the indexes that selectName returns below: 0 is result and 6
     * is nextChunk.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "id", "message",
            "is_end", "size", "uploaded_bytes", "nextChunk")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "size")

    override fun toString(): String = "GeneratedJsonAdapter(UploadAudioResponse)"

    /**
     * Holds the cached reflective constructor; concurrent first calls may each look it up, and
     * whichever write lands last stays.
     */
    @Volatile
    private var constructorRef: Constructor<UploadAudioResponse>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UploadAudioResponse {
        // result starts null and has no mask bit, so its absence is caught only at construction;
        // the other locals start at placeholder values that the class defaults replace when the
        // key is missing.
        var result: Boolean? = null
        var id = 0
        var message: String? = null
        var is_end = false
        var size = 0L
        var uploaded_bytes = 0L
        var nextChunk = 0L
        // Each cleared bit marks a parameter with a default value that was present in the JSON
        var mask1 = -1
        return reader.run plusMask@{
            beginObject()
            while (hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        result = booleanAdapter.fromJson(reader)
                        // An explicit JSON null for any field fails at once with unexpectedNull,
                        // which is separate from the missingProperty error for an absent key.
                        if (result == null) {
                            throw Util.unexpectedNull("result", "result", reader)
                        }
                    }
                    1 -> {
                        id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                        // Bit 1 belongs to id, and bits 2 through 6 follow in option order; bit 0
                        // sits in result's position and is never cleared.
                        mask1 = mask1 and 0xfffffffd.toInt()
                    }
                    2 -> {
                        message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
                                reader)
                        mask1 = mask1 and 0xfffffffb.toInt()
                    }
                    3 -> {
                        is_end = booleanAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("is_end", "is_end", reader)
                        mask1 = mask1 and 0xfffffff7.toInt()
                    }
                    4 -> {
                        size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                        mask1 = mask1 and 0xffffffef.toInt()
                    }
                    5 -> {
                        uploaded_bytes = longAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("uploaded_bytes", "uploaded_bytes", reader)
                        mask1 = mask1 and 0xffffffdf.toInt()
                    }
                    6 -> {
                        nextChunk = longAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("nextChunk", "nextChunk", reader)
                        mask1 = mask1 and 0xffffffbf.toInt()
                    }
                    -1 -> {
                        // selectName gives -1 for a key not in options; both its name and its
                        // value are consumed so the reader stays aligned for the next key.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            endObject()
            // The mask equals 0xffffff81 only when bits 1 to 6 were all cleared: starting from
            // 0xffffffff and removing 0x7e leaves 0xffffff81. In that case message was assigned a
            // non-null value, so message!! cannot fail.
            if (mask1 == 0xffffff81.toInt()) {
                return@plusMask UploadAudioResponse(
                        result = result ?: throw Util.missingProperty("result", "result", reader),
                        id = id,
                        message = message!!,
                        is_end = is_end,
                        size = size,
                        uploaded_bytes = uploaded_bytes,
                        nextChunk = nextChunk)
            }

            // Otherwise the defaults-aware constructor receives the seven values, the mask and a
            // null marker, and uses its own defaults for parameters whose bits are still set; for
            // example, JSON with only result and id gives mask 0xfffffffd, so message through
            // nextChunk come from the class.
            return@plusMask (this@UploadAudioResponseJsonAdapter.constructorRef ?: UploadAudioResponse::class.java
                    .getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            String::class.java, Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this@UploadAudioResponseJsonAdapter.constructorRef = it }
            ).newInstance(result ?: throw Util.missingProperty("result", "result", reader), id, message, is_end,
                    size, uploaded_bytes, nextChunk, mask1, null)

        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: UploadAudioResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.run {
                // Every property is written in options order on each call, including values equal
                // to their defaults.
                beginObject()
                name("result")
                booleanAdapter.toJson(writer, value_.result)
                name("id")
                intAdapter.toJson(writer, value_.id)
                name("message")
                stringAdapter.toJson(writer, value_.message)
                name("is_end")
                booleanAdapter.toJson(writer, value_.is_end)
                name("size")
                longAdapter.toJson(writer, value_.size)
                name("uploaded_bytes")
                longAdapter.toJson(writer, value_.uploaded_bytes)
                name("nextChunk")
                longAdapter.toJson(writer, value_.nextChunk)
                endObject()

            }
        }
    }
}
