/*
 * Converts UploadCourseLessonPosterResponse to and from JSON with Moshi. fromJson reads result, id
 * and image by index and skips unknown keys. result and id must be present and non-null, and only
 * image is tracked in the mask. If image was read, the primary constructor builds the object;
 * otherwise a defaults-aware constructor, found by reflection and cached in constructorRef,
 * supplies the class default. toJson writes all three fields.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class UploadCourseLessonPosterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UploadCourseLessonPosterResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "id", "image")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "image")

    override fun toString(): String = "GeneratedJsonAdapter(UploadCourseLessonPosterResponse)"

    @Volatile
    private var constructorRef: Constructor<UploadCourseLessonPosterResponse>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UploadCourseLessonPosterResponse {
        var result: Boolean? = null
        // id starts null because it has no default, so a missing key reaches missingProperty
        // instead of silently becoming zero.
        var id: Int? = null
        // This starting value is a placeholder; when the key is missing, the constructor's own
        // default is what ends up in the object.
        var image: String? = ""
        // A cleared bit marks the defaulted "image" parameter as present in the JSON
        var mask1 = -1
        return reader.run plusMask@{
            beginObject()
            while (hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        result = booleanAdapter.fromJson(reader)
                        // A JSON null for result, id or image throws unexpectedNull immediately,
                        // while an absent key is reported only after the whole object is read.
                        if (result == null) {
                            throw Util.unexpectedNull("result", "result", reader)
                        }
                    }
                    1 -> {
                        id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    }
                    2 -> {
                        image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
                                reader)
                        // Bit 2 matches image's position as the third parameter; bits 0 and 1 stay
                        // set because result and id are never tracked.
                        mask1 = mask1 and 0xfffffffb.toInt()
                    }
                    -1 -> {
                        // A key outside options gives index -1 and is skipped, name and value, so
                        // later fields still decode.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            endObject()
            // The mask equals 0xfffffffb exactly when image was read, as in
            // {"result":true,"id":3,"image":"a.jpg"}; image is then non-null, and the direct
            // constructor is enough.
            if (mask1 == 0xfffffffb.toInt()) {
                return@plusMask UploadCourseLessonPosterResponse(
                        result = result ?: throw Util.missingProperty("result", "result", reader),
                        id = id ?: throw Util.missingProperty("id", "id", reader),
                        image = image!!)
            }

            // With image absent the mask stays -1, so the constructor taking three values, the Int
            // mask and a null marker fills image from its default; the lookup runs once and the
            // result is reused.
            return@plusMask (this@UploadCourseLessonPosterResponseJsonAdapter.constructorRef ?: UploadCourseLessonPosterResponse::class.java
                    .getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this@UploadCourseLessonPosterResponseJsonAdapter.constructorRef = it }
            ).newInstance(result ?: throw Util.missingProperty("result", "result", reader), id ?: throw
            Util.missingProperty("id", "id", reader), image, mask1, null)

        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: UploadCourseLessonPosterResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.run {
                // All three properties are written in a fixed order, whether or not they equal
                // their defaults.
                beginObject()
                name("result")
                booleanAdapter.toJson(writer, value_.result)
                name("id")
                intAdapter.toJson(writer, value_.id)
                name("image")
                stringAdapter.toJson(writer, value_.image)
                endObject()

            }
        }
    }
}
