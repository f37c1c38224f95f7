/*
 * Converts EditVideoQuery to and from a JSON object with Moshi. fromJson reads each name through
 * the options table and decodes its value with the shared String or Int adapter. It records in
 * mask0 which of title, text and image were seen; key and id have no such bit and must be present.
 * The mask then decides whether the plain constructor or the cached synthetic defaults constructor
 * builds the result. toJson writes all five properties back in a fixed order.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditVideoQueryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditVideoQuery>() {
    /**
     * selectName returns the index in this list, so 0 is key through 4 is image, and the when
     * branches in fromJson must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "id", "title", "text",
            "image")

    /**
     * One String adapter is reused for key, title, text and image, and the Int adapter below only
     * for id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<EditVideoQuery>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EditVideoQuery)"

    override fun fromJson(reader: JsonReader): EditVideoQuery {
        var id: Int? = null
        var key: String? = null

        var title: String? = null
        var text: String? = null
        var image: String? = null

        // mask0 starts with every bit set, and reading a defaulted property clears the bit at its
        // constructor parameter index: title is bit 2, text bit 3, image bit 4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known name throws at once; it never counts as absent and never
                // falls back to a default.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key",
                        "key", reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                            "text", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                            "image", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the unknown name together with its whole value, nested or not, so
                    // extra fields in the input are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared, so this branch runs only when title, text
        // and image were all read and the !! calls cannot fail; key and id are checked in both
        // branches because they have no default.
        if (mask0 == 0xffffffe3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EditVideoQuery(
                    key = key ?: throw Util.missingProperty("key", "key", reader),
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    title = title!!,
                    text = text!!,
                    image = image!!
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<EditVideoQuery> =
                this.constructorRef ?: EditVideoQuery::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Example: input with only key, id and title leaves mask0 at 0xfffffffb, with bits 3
            // and 4 still set, so the synthetic constructor takes text and image from their
            // declared defaults and ignores the nulls passed for them.
            return localConstructor.newInstance(
                key ?: throw Util.missingProperty("key", "key", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                title,
                text,
                image,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Writes every property, defaults included, in the order of options; a null value throws
     * instead of writing JSON null, so nullable use needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: EditVideoQuery?) {

        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)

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
