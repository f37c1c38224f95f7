/*
 * Converts UpdateCourseLessonVideoDataResponse to and from JSON with Moshi. fromJson reads keys
 * matched through options into nullable locals and records in a bitmask which defaulted fields
 * arrived. It then calls the constructor directly, or reflectively calls the Kotlin defaults
 * constructor so that missing fields take their declared defaults. toJson writes all six fields
 * every time.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateCourseLessonVideoDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateCourseLessonVideoDataResponse>() {
    /**
     * The key order fixes the indices selectName returns: result is 0 and is_active is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "id", "title", "text",
        "image", "is_active")

    /**
     * One Boolean adapter serves result and is_active, and stringAdapter serves title, text and
     * image.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    @Volatile
    private var constructorRef: Constructor<UpdateCourseLessonVideoDataResponse>? = null

    /**
     * Capacity 57 is 21 characters of prefix, 35 of class name and one parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("UpdateCourseLessonVideoDataResponse").append(')') }

    override fun fromJson(reader: JsonReader): UpdateCourseLessonVideoDataResponse {
        var result0: Boolean? = null
        var id1: Int? = null
        var title2: String? = null
        var text3: String? = null
        var image4: String? = null
        // Starts as false rather than null, so the reflective call always gets a Boolean for this
        // primitive slot; the value is ignored while bit 5 stays set.
        var isActive5: Boolean? = false
        // All bits start set. Bits 3, 4 and 5 are cleared as text, image and is_active arrive, and
        // any bit still set tells the defaults constructor to use that default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values. A repeated known key overwrites
                    // the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here, while an absent key is caught only after
                    // the loop by missingProperty.
                    result0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                            "result", reader)
                }
                1 -> {
                    id1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                2 -> {
                    title2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                3 -> {
                    text3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                            "text", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    image4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                            "image", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    isActive5 = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isActive", "is_active", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc7 is -1 with 8 + 16 + 32 = 56 cleared, so all three defaulted fields were read
        // and the !! below cannot fail.
        if (mask0 == 0xffffffc7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UpdateCourseLessonVideoDataResponse(
                result = result0 ?: throw Util.missingProperty("result", "result", reader),
                id = id1 ?: throw Util.missingProperty("id", "id", reader),
                title = title2 ?: throw Util.missingProperty("title", "title", reader),
                text = text3!!,
                image = image4!!,
                isActive = isActive5!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                UpdateCourseLessonVideoDataResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: JSON without image leaves mask 0xffffffd7 with bit 4 set, so image takes
            // its default while text3 and isActive5 are used.
            return localConstructor.newInstance(
                result0 ?: throw Util.missingProperty("result", "result", reader),
                id1 ?: throw Util.missingProperty("id", "id", reader),
                title2 ?: throw Util.missingProperty("title", "title", reader),
                text3,
                image4,
                isActive5,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on null instead of writing JSON null. Fields go out in declaration order, and
     * isActive is written as is_active.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateCourseLessonVideoDataResponse?) {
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
        writer.name("is_active")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.endObject()
    }
}
