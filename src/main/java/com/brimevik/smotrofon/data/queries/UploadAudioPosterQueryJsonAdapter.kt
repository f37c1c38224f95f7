/*
 * Converts UploadAudioPosterQuery to and from a JSON object with the fields key, id, type and
 * image. fromJson reads each field into a local variable, records in a bit mask whether image was
 * given, and then builds the object. It uses the plain constructor when image was given, and
 * otherwise a cached reflective constructor that fills in the default. toJson writes the four
 * fields back in a fixed order. The cached constructor is the only state kept between calls.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UploadAudioPosterQueryJsonAdapter(moshi: Moshi) : JsonAdapter<UploadAudioPosterQuery>() {
    /**
     * selectName returns the position in this list, so the order must match the branches in
     * fromJson: 0 key, 1 id, 2 type, 3 image, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "id", "type",
            "image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "key")

    /**
     * Shared by id and type, which are both read as Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<UploadAudioPosterQuery>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UploadAudioPosterQuery").append(')')
    }

    override fun fromJson(reader: JsonReader): UploadAudioPosterQuery {
        var key: String? = null
        var id: Int? = null
        var type: Int? = null
        var image: String? = null
        // Marks parameters still to be defaulted. Every bit starts set, and reading image clears
        // bit 3, so an object containing image leaves 0xfffffff7.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                            reader)
                }
                1 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                2 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                }
                3 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                            "image", reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any field not in options is consumed whole, so extra fields are ignored. A
                    // repeated known name overwrites the earlier value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This branch is taken only when image was read. A missing key, id or type throws
        // missingProperty naming that field, and only after the whole object has been consumed.
        if (mask0 ==
                0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UploadAudioPosterQuery(
                    key = key ?: throw Util.missingProperty("key", "key", reader),
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    image = image as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily looked up)
            val localConstructor: Constructor<UploadAudioPosterQuery> =
                    this.constructorRef ?:
                    UploadAudioPosterQuery::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Here image was absent, so mask0 is still -1 and bit 3 tells the constructor to use
            // image's default. The null passed for image is therefore ignored.
            return localConstructor.newInstance(
                    key ?: throw Util.missingProperty("key", "key", reader),
                    id ?: throw Util.missingProperty("id", "id", reader),
                    type ?:
                            throw Util.missingProperty("type", "type", reader),
                    image,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UploadAudioPosterQuery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four fields are always written in this order, including image.
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
