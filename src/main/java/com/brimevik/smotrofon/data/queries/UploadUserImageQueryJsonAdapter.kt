/*
 * Turns a JSON object with "key" and "image" string fields into an UploadUserImageQuery and back,
 * sharing one String adapter between both fields. fromJson reads the object once and records in a
 * bit mask whether "image" was seen. It then calls the plain constructor when image was present.
 * When image was absent, it makes a reflective call to the Kotlin synthetic default-argument
 * constructor, looked up once and cached in constructorRef. toJson always writes both fields in
 * the same order.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UploadUserImageQueryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadUserImageQuery>() {

    /**
     * The order here fixes the indexes that selectName returns in fromJson: 0 is key and 1 is
     * image.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * Filled the first time fromJson meets input without image; it is volatile so other threads
     * see the cached lookup, and a race between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UploadUserImageQuery>? = null

    override fun toString(): String {
        return StringBuilder(42).append("GeneratedJsonAdapter(").append("UploadUserImageQuery").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): UploadUserImageQuery {
        var key: String? = null
        var image: String? = null
        // Starts with every bit set; clearing bit 1 marks image as read, and a bit left set tells
        // the synthetic constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails here, while a key that never appears is caught only
                // after the loop, when the object is built.
                0 -> key = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("key", "key", reader)

                1 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "image",
                        "image",
                        reader
                    )
                    mask = mask and -3
                }
            }
        }
        reader.endObject()
        // Example: {"key":"a","image":"b"} gives -1 and -3 = -3, so image is non-null here;
        // {"key":"a"} leaves mask at -1 and goes to the else branch.
        if (mask == -3) {
            return UploadUserImageQuery(
                key ?: throw Util.missingProperty("key", "key", reader),
                image!!
            )
        } else {
            val constructor = constructorRef ?: UploadUserImageQuery::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Here image is null and bit 1 of mask is still set, so the constructor uses the
            // declared default for image; the trailing null fills the marker parameter.
            return constructor.newInstance(
                key ?: throw Util.missingProperty("key", "key", reader),
                image,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UploadUserImageQuery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)

        writer.name("image")
        stringAdapter.toJson(writer, value_.image)

        writer.endObject()
    }
}
