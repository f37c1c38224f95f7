/*
 * Converts CommentsListQuery to and from a JSON object keyed app_label, model, object_id, key and
 * sortOrder. fromJson reads each known key with the shared String or Int adapter, skips unknown
 * keys, throws on JSON null, and clears one bit of mask0 for each key it finds. Once the object
 * closes, the mask picks the plain constructor or a reflective one that fills in defaults.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentsListQueryJsonAdapter(moshi: Moshi) : JsonAdapter<CommentsListQuery>() {
    /**
     * selectName returns a name's position in this list, so the when branches 0 to 4 depend on
     * this exact order; an unlisted name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_label", "model",
        "object_id", "key", "sortOrder")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "app_label")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "object_id")

    @Volatile
    private var constructorRef: Constructor<CommentsListQuery>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CommentsListQuery").append(')')
    }

    override fun fromJson(reader: JsonReader): CommentsListQuery {
        var app_label: String? = null
        var model: String? = null
        // The Int locals start at 0, not null, because the reflective constructor takes primitive
        // ints, so a missing key still needs a value in that slot.
        var object_id: Int? = 0
        var key: String? = null
        var sortOrder: Int? = 0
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
                    app_label = stringAdapter.fromJson(reader)
                    if (app_label == null) {
                        throw Util.unexpectedNull("app_label", "app_label",
                            reader)
                    }
                    // mask0 starts at -1 with every bit set; this clears bit 0, and a repeated key
                    // leaves it cleared. Reading only app_label and model ends at 0xfffffffc.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    model = stringAdapter.fromJson(reader)
                    if (model == null) {
                        throw Util.unexpectedNull("model", "model", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    object_id = intAdapter.fromJson(reader)
                    if (object_id == null) {
                        throw Util.unexpectedNull("object_id", "object_id", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    sortOrder = intAdapter.fromJson(reader)
                    if (sortOrder == null) {
                        throw Util.unexpectedNull("sortOrder", "sortOrder", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with bits 0 to 4 cleared, so it matches only when all five keys were
        // read; each read rejected null, so the !! below cannot throw.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CommentsListQuery(
                app_label = app_label!!,
                model = model!!,
                object_id = object_id!!,
                key = key!!,
                sortOrder = sortOrder!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CommentsListQuery> =
                this.constructorRef ?:
                    CommentsListQuery::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, String::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Missing strings pass as null and missing ints as 0; each bit still set in mask0
            // makes the constructor use that parameter's default, and the trailing null fills the
            // marker slot.
            return localConstructor.newInstance(
                app_label,
                model,
                object_id!!,
                key,
                sortOrder!!,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property, defaults included, in options order, so the output reads back through
     * the direct constructor; a null value throws.
     */
    override fun toJson(writer: JsonWriter, value_: CommentsListQuery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_label")
        stringAdapter.toJson(writer, value_.app_label)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("object_id")
        intAdapter.toJson(writer, value_.object_id)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("sortOrder")
        intAdapter.toJson(writer, value_.sortOrder)
        writer.endObject()
    }
}
