/*
 * Reads and writes SetMediaTimingQuery as a JSON object with five keys, using Moshi's
 * generated-adapter pattern. Required fields are checked only by null tests, which throw a
 * missing-property error after the object closes. The mask records only whether media_type was
 * read, since it is the one defaulted parameter. That mask chooses between the direct constructor
 * and a cached reflective defaults constructor. toJson writes all five fields back in the same key
 * order.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for SetMediaTimingQuery.
 */
class SetMediaTimingQueryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetMediaTimingQuery>() {
    /**
     * selectName returns each key's index in this list, and -1 for unknown names, so the when
     * branches in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "media_type",
            "media_id", "is_finished", "current_time")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "key")

    /**
     * One Int adapter is shared by media_type and media_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "media_type")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "is_finished")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaPrimitiveType,
            emptySet(), "current_time")

    @Volatile
    private var constructorRef: Constructor<SetMediaTimingQuery>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SetMediaTimingQuery)"

    override fun fromJson(reader: JsonReader): SetMediaTimingQuery {
        var key: String? = null
        // This starts at 0, not null, so the primitive int slot of the reflective call never
        // receives null when the key is absent.
        var media_type: Int? = 0
        var media_id: Int? = null
        var is_finished: Boolean? = null
        var current_time: Float? = null
        // Only bit 1 is ever cleared, because media_type is parameter index 1 and has the only
        // default. Required fields leave the mask untouched.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Required fields change no mask bit, and their absence is caught by the null
                // checks after endObject.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                1 -> {
                    media_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media_type",
                            "media_type", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> media_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media_id",
                        "media_id", reader)
                3 -> is_finished = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "is_finished", "is_finished", reader)
                4 -> current_time = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "current_time", "current_time", reader)
            }
        }
        reader.endObject()
        // If media_type was read, -1 becomes 0xfffffffd and the direct call runs. If it was
        // absent, the mask stays -1 and the reflective path lets the constructor substitute 0.
        if (mask == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SetMediaTimingQuery(
                    key = key ?: throw Util.missingProperty("key", "key", reader),
                    media_type = media_type as Int,
                    media_id = media_id ?: throw Util.missingProperty("media_id", "media_id", reader),
                    is_finished = is_finished ?: throw Util.missingProperty("is_finished",
                            "is_finished", reader),
                    current_time = current_time ?: throw Util.missingProperty("current_time",
                            "current_time", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SetMediaTimingQuery> = this.constructorRef ?:
                    SetMediaTimingQuery::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // The required fields are checked here too, so a missing key, media_id, is_finished or
            // current_time fails the same way on both paths. media_type is passed as its initial
            // 0, and bit 1 of the mask makes the default replace it.
            return localConstructor.newInstance(
                    key ?: throw Util.missingProperty("key", "key", reader),
                    media_type,
                    media_id ?: throw Util.missingProperty("media_id", "media_id", reader),
                    is_finished ?: throw Util.missingProperty("is_finished", "is_finished", reader),
                    current_time ?: throw Util.missingProperty("current_time", "current_time", reader),
                    mask,
                    null
            )
        }
    }

    /**
     * Writes all five keys in options order, including media_type even when it equals its default.
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SetMediaTimingQuery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("media_type")
        intAdapter.toJson(writer, value_.media_type)
        writer.name("media_id")
        intAdapter.toJson(writer, value_.media_id)
        writer.name("is_finished")
        booleanAdapter.toJson(writer, value_.is_finished)
        writer.name("current_time")
        floatAdapter.toJson(writer, value_.current_time)
        writer.endObject()
    }
}
