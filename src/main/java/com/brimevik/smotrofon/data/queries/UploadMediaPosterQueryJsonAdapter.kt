/*
 * Maps UploadMediaPosterQuery to and from a JSON object through Moshi. fromJson collects "key",
 * "id", "type" and "image" in any order, skips other names, and tracks in costructorMask whether
 * the defaulted "image" arrived. The mask then picks between the plain constructor and a defaults
 * constructor located by reflection and cached in constructorRef. toJson emits all four fields in
 * a fixed order. The string adapter serves key and image, and the int adapter serves id and type.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UploadMediaPosterQueryJsonAdapter(moshi: Moshi) : JsonAdapter<UploadMediaPosterQuery>() {
    /**
     * The branch numbers in fromJson are indexes into this list, so reordering these names changes
     * which variable each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "id", "type", "image")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "key")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    @Volatile
    private var constructorRef: Constructor<UploadMediaPosterQuery>? = null

    override fun toString(): String =
            StringBuilder(44).append("GeneratedJsonAdapter(UploadMediaPosterQuery)").toString()
    override fun fromJson(reader: JsonReader): UploadMediaPosterQuery {
        reader.beginObject()
        // A cleared bit 3 means "image" was present; a set bit makes the constructor use its default.
        var costructorMask = -1
        var key: String? = null
        var id: Int? = null
        var type: Int? = null
        var image: String? = null

        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched names are consumed with their values, so unrelated fields are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any field throws unexpectedNull; only an absent "image" falls
                // back to a default.
                0 -> key = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> type = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> {
                    image = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("image", "image", reader)
                    // ANDing -1 with 0xfffffff7 clears only bit 3, leaving -9.
                    costructorMask = costructorMask and 0xfffffff7.toInt()
                }
                else -> continue@loop
            }
        }
        reader.endObject()

        // A mask of -9 means "image" was read, so image is non-null and the direct constructor
        // needs no defaults.
        if (costructorMask == 0xfffffff7.toInt()) {
            return UploadMediaPosterQuery(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                image = image as String
            )
        }
        else {
            // The extra parameters are the Int mask and a marker passed as null; a set bit selects
            // the default, so image becomes "".
            val ctor = constructorRef ?: UploadMediaPosterQuery::class.java
                .getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // Example: {"key":"k","id":7,"type":1} keeps the mask at -1 and gives image ""; a
            // missing "type" instead throws missingProperty.
            return ctor.newInstance(
                key ?: throw Util.missingProperty("key", "key", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                image,
                costructorMask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UploadMediaPosterQuery?) {
        // Callers with possibly null values must wrap the adapter in nullSafe(); otherwise a null
        // throws here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
