/*
 * Converts a JSON object to an UpdateVideoDataResponse and back with Moshi. fromJson reads each
 * known name through a shared per-type adapter and records in a bit mask whether text and image
 * appeared. It then calls either the plain constructor or a cached reflective constructor that
 * takes the mask. toJson writes all five fields in a fixed order. result, id and title must be
 * present and non-null, while text and image may be absent.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateVideoDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateVideoDataResponse>() {
    /**
     * The index of each name here is the value selectName returns, which matches the when branches
     * 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "id", "title", "text",
        "image")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * This one String adapter is reused for title, text and image.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    @Volatile
    private var constructorRef: Constructor<UpdateVideoDataResponse>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("UpdateVideoDataResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateVideoDataResponse {
        var result: Boolean? = null
        var id: Int? = null
        var title: String? = null
        var text: String? = null
        var image: String? = null
        // All bits start set; reading text clears bit 3 and reading image clears bit 4, so a bit
        // that stays set marks a field absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options, so that pair is skipped and extra
            // fields do not make parsing fail.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here, unlike an absent name, which is only
                    // checked after the loop.
                    result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                            "result", reader)
                }
                1 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                3 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                            "text", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                            "image", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe7 is -1 with bits 3 and 4 cleared, meaning both text and image were read, so
        // the !! below cannot fail.
        if (mask0 == 0xffffffe7.toInt()) {
            return UpdateVideoDataResponse(
                result = result ?: throw Util.missingProperty("result", "result", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                text = text!!,
                image = image!!
            )
        } else {
            // Otherwise, for example when only text is present, the mask is 0xfffffff7; this
            // constructor takes the mask and a marker and uses the class default for each
            // parameter whose bit is still set, here image.
            val localConstructorRef = this.constructorRef ?:
                    UpdateVideoDataResponse::class.java.getDeclaredConstructor(Boolean::class.java,
                    Int::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef =
                    it }
            return localConstructorRef.newInstance(
                result ?: throw Util.missingProperty("result", "result", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                text,
                image,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateVideoDataResponse?) {
        // Null values are rejected here, and wrapping the adapter with nullSafe() handles them
        // before this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
