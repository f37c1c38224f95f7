/*
 * Reads and writes UploadAudioPosterResponse JSON with Moshi. fromJson parses result, id and image
 * through per-type adapters, skips unknown names and records in a bit mask whether image appeared.
 * If it did, the plain constructor runs; if not, a cached reflective constructor takes the mask so
 * that the class default for image is used. toJson writes all three fields in order.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UploadAudioPosterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadAudioPosterResponse>() {
    /**
     * Positions 0, 1 and 2 are the selectName results that fromJson handles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "id", "image")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "image")

    /**
     * The constructor is looked up once, on the first object that lacks image, and then reused
     * across calls.
     */
    @Volatile
    private var constructorRef: Constructor<UploadAudioPosterResponse>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("UploadAudioPosterResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UploadAudioPosterResponse {
        var result: Boolean? = null
        var id: Int? = null
        var image: String? = null
        // Only bit 2 is used, and it is cleared when image is read; result and id have no bit
        // because they are required.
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
                    // A null for result, id or image throws unexpectedNull, even though image on
                    // its own may be left out.
                    result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                            "result", reader)
                }
                1 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                2 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                            "image", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffb is -1 with bit 2 cleared, so image was present and image!! holds.
        if (mask0 == 0xfffffffb.toInt()) {
            return UploadAudioPosterResponse(
                result = result ?: throw Util.missingProperty("result", "result", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                image = image!!
            )
        } else {
            // A missing image leaves the mask at -1, and the trailing null fills this
            // constructor's marker parameter.
            val localConstructorRef = this.constructorRef ?:
                    UploadAudioPosterResponse::class.java.getDeclaredConstructor(Boolean::class.java,
                    Int::class.java, String::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructorRef.newInstance(
                result ?: throw Util.missingProperty("result", "result", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                image,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UploadAudioPosterResponse?) {
        // Writing a null value throws instead of emitting a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
