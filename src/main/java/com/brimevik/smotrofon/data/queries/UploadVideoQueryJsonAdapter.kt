/*
 * Reads and writes UploadVideoQuery as a JSON object with id, type, key, path and next_chunk. It
 * shares one Int, one String and one Long adapter across these fields. fromJson collects each
 * field into a nullable local and tracks in a bit mask whether id and type were present. After the
 * loop it chooses between the plain constructor and a cached reflective call to the Kotlin
 * synthetic default-argument constructor. key, path and next_chunk have no defaults, so leaving
 * any of them out fails in either branch, and toJson writes all five fields, defaults included.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UploadVideoQueryJsonAdapter(moshi: Moshi) : JsonAdapter<UploadVideoQuery>() {

    /**
     * The index order here matches the when branches: 0 id, 1 type, 2 key, 3 path, 4 next_chunk.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "key",
        "path",
        "next_chunk"
    )

    /**
     * Int and Long both have a primitive class, so the !! here does not throw.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "next_chunk"
    )

    /**
     * Cached after the first lookup for input that lacks id or type; it is volatile so the stored
     * value is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<UploadVideoQuery>? = null

    override fun toString(): String {
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("UploadVideoQuery")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): UploadVideoQuery {
        // id and type start at 0 rather than null; when a field is absent its bit stays set, so
        // the synthetic constructor replaces this placeholder with the declared default.
        var id: Int? = 0
        var type: Int? = 0
        var key: String? = null
        var path: String? = null
        var nextChunk: Long? = null
        // Bit 0 is cleared when id is read and bit 1 when type is read; only these two fields
        // affect which constructor is chosen.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and -2
                }

                1 -> {
                    type = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and -3
                }

                // An explicit null fails at once, while a missing key, path or next_chunk is
                // reported only when the object is built.
                2 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "key",
                    "key",
                    reader
                )

                3 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "path",
                    "path",
                    reader
                )

                4 -> nextChunk = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "next_chunk",
                    "next_chunk",
                    reader
                )
            }
        }
        reader.endObject()
        // -1 and -2 and -3 equals -4, so this branch runs only when both id and type were read.
        // Example: {"id":7,"type":2,"key":"k","path":"p","next_chunk":100} takes it, while
        // dropping "type" leaves mask at -3 and goes to the reflective branch.
        if (mask == -4) {
            return UploadVideoQuery(
                id = id!!,
                type = type!!,
                key = (if (key == null) throw Util.missingProperty(
                    "key",
                    "key",
                    reader
                ) else key),
                path = (if (path == null) throw Util.missingProperty(
                    "path",
                    "path",
                    reader
                ) else path),
                next_chunk = (if (nextChunk == null) throw Util.missingProperty(
                    "next_chunk",
                    "next_chunk",
                    reader
                ) else nextChunk)
            )
        } else {
            // The parameter list mirrors the synthetic constructor: the five properties in
            // declared order, the int mask, then the marker type.
            val constructor = constructorRef ?: UploadVideoQuery::class.java.getDeclaredConstructor(
                Integer.TYPE,
                Integer.TYPE,
                String::class.java,
                String::class.java,
                java.lang.Long.TYPE,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // mask tells the constructor which of id and type to default, and the trailing null
            // fills the marker parameter.
            return constructor.newInstance(
                id,
                type,
                (if (key == null) throw Util.missingProperty(
                    "key",
                    "key",
                    reader
                ) else key),
                (if (path == null) throw Util.missingProperty(
                    "path",
                    "path",
                    reader
                ) else path),
                (if (nextChunk == null) throw Util.missingProperty(
                    "next_chunk",
                    "next_chunk",
                    reader
                ) else nextChunk),
                mask,
                null
            )
        }
    }

    /**
     * Writes every field, including id and type when they hold defaults, so the output always has
     * all five names.
     */
    override fun toJson(writer: JsonWriter, value_: UploadVideoQuery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("type")
        intAdapter.toJson(writer, value_.type)

        writer.name("key")
        stringAdapter.toJson(writer, value_.key)

        writer.name("path")
        stringAdapter.toJson(writer, value_.path)

        writer.name("next_chunk")
        longAdapter.toJson(writer, value_.next_chunk)

        writer.endObject()
    }
}
