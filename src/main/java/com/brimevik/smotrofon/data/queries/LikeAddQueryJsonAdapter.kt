/*
 * Converts LikeAddQuery to and from a JSON object with Moshi. Every LikeAddQuery property has a
 * default, so fromJson tracks all five in mask0, one bit per constructor parameter, and any of
 * them may be missing from the input. When all five were read, it calls the constructor directly.
 * Otherwise it passes the raw values and the mask to the synthetic defaults constructor, looked up
 * by reflection and cached in constructorRef. toJson writes all five fields.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LikeAddQueryJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LikeAddQuery>() {
    /**
     * selectName returns the index in this list, so the when branches in fromJson must follow this
     * order: 0 is app_label through 4 is user_result.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_label", "model",
            "object_id", "key", "user_result")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "app_label")

    /**
     * Shared by object_id and user_result, as stringAdapter is shared by app_label, model and key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "object_id")

    @Volatile
    private var constructorRef: Constructor<LikeAddQuery>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LikeAddQuery)"

    override fun fromJson(reader: JsonReader): LikeAddQuery {
        // This 0 only fills the synthetic constructor's int slot; if the name is absent, its mask
        // bit stays set and the declared default wins, which for user_result is -1, not 0.
        var object_id: Int? = 0
        var user_result: Int? = 0

        var app_label: String? = null
        var model: String? = null
        var key: String? = null

        // Bit i of mask0 stands for constructor parameter i, and each branch clears its own bit;
        // for example, object_id clears bit 2 with 0xfffffffb.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here rather than being treated as absent, so it never
                    // yields the default.
                    app_label = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("app_label", "app_label", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    model = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("model", "model", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    object_id = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("object_id", "object_id", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    key = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("key", "key", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    user_result = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("user_result", "user_result", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised names are skipped along with their entire value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, which holds only when all five names
        // were read, so every !! below has a value.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return LikeAddQuery(
                    app_label = app_label!!,
                    model = model!!,
                    object_id = object_id!!,
                    key = key!!,
                    user_result = user_result!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<LikeAddQuery> =
                this.constructorRef ?: LikeAddQuery::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Example: input with only object_id 7 and a key leaves bits 0, 1 and 4 set (mask0
            // 0xfffffff3), so app_label and model take their declared defaults, user_result
            // becomes -1, and 7 and the key are used as given.
            return localConstructor.newInstance(
                app_label,
                model,
                object_id,
                key,
                user_result,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Null input throws rather than writing JSON null; wrap with nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: LikeAddQuery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All five fields are written every time, default values included, in declaration order
        // whatever order the input had.
        writer.beginObject()
        writer.name("app_label")
        stringAdapter.toJson(writer, value_.app_label)

        writer.name("model")
        stringAdapter.toJson(writer, value_.model)

        writer.name("object_id")
        intAdapter.toJson(writer, value_.object_id)

        writer.name("key")
        stringAdapter.toJson(writer, value_.key)

        writer.name("user_result")
        intAdapter.toJson(writer, value_.user_result)

        writer.endObject()
    }
}
