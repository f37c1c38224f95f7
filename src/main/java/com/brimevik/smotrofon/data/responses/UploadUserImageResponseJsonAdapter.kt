/*
 * Converts UploadUserImageResponse to and from a JSON object with the keys result, message and
 * image. fromJson reads the object in one pass, matching each key to an index in options, and
 * records in mask0 which of message and image were present. That mask then decides between calling
 * the plain constructor and a cached reflective constructor that fills in defaults. toJson writes
 * all three keys every time.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UploadUserImageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadUserImageResponse>() {
    /**
     * The order of the names sets the indices that selectName returns: 0 is result, 1 is message,
     * 2 is image, and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "message", "image")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "result")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    /**
     * Caches the constructor lookup across calls. Two threads making the first call at once may
     * each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<UploadUserImageResponse>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("UploadUserImageResponse").append(')') }

    override fun fromJson(reader: JsonReader): UploadUserImageResponse {
        var result: Boolean? = null
        var message: String? = null
        var image: String? = null
        // All bits start set. Reading message clears bit 0x2 and reading image clears bit 0x4.
        // result has no bit because it gets no default and must be present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for result fails here, while a result that is absent only fails
                // after the loop, through missingProperty.
                0 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                        "result", reader)
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                            "image", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with 0x2 and 0x4 cleared is -7, so this branch runs only when both message and image
        // were read, which is why the !! below cannot fail.
        if (mask0 == -7) {
            return UploadUserImageResponse(
                result = result ?: throw Util.missingProperty("result", "result", reader),
                message = message!!,
                image = image!!
            )
        } else {
            // The bits still set mark the parameters the constructor fills from its own defaults.
            // For example, with only image missing, mask0 is -3 and the null passed for image is
            // ignored.
            @Suppress("UNCHECKED_CAST") val localConstructor:
                    Constructor<UploadUserImageResponse> = this.constructorRef ?:
                    UploadUserImageResponse::class.java.getDeclaredConstructor(Boolean::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                result ?: throw Util.missingProperty("result", "result", reader),
                message,
                image,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every property even when it equals a default, so the output always has all three
     * keys. A null value throws unless the adapter is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: UploadUserImageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
