/*
 * Converts between a JSON object with the keys result, app_label, model, object_id and message and
 * a ReportAddResponse, using Moshi. fromJson matches each key against a fixed options table, hands
 * the value to a shared per-type adapter, rejects explicit nulls, and clears one bit of a mask for
 * each field read. If all five fields are read, it calls the constructor directly; otherwise it
 * passes the mask to the synthetic defaults constructor, which is found by reflection and cached.
 * toJson always writes all five keys in a fixed order.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReportAddResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportAddResponse>() {
    /**
     * The order of these names sets the indices that selectName returns (0 is result, 4 is
     * message), so reordering them means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "app_label", "model",
            "object_id", "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "result")

    /**
     * This one adapter serves app_label, model and message; the last argument only labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "app_label")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "object_id")

    /**
     * Looked up on first use and then reused; if two threads race, each does the lookup once, with
     * no other effect.
     */
    @Volatile
    private var constructorRef: Constructor<ReportAddResponse>? = null

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ReportAddResponse").append(')') }

    override fun fromJson(reader: JsonReader): ReportAddResponse {
        // These starting values are never read as defaults; only the mask decides which fields
        // count as present.
        var result_: Boolean? = false
        var appLabel: String? = null
        var model: String? = null
        var objectId: Int? = 0
        var message: String? = null
        // All bits start set; bits 0 to 4 stand for the five fields in options order.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result_ = booleanAdapter.fromJson(reader)
                    if (result_ == null) {
                        throw Util.unexpectedNull("result", "result", reader)
                    }
                    // Clearing this field's bit records that it came from the JSON.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    appLabel = stringAdapter.fromJson(reader)
                    if (appLabel == null) {
                        throw Util.unexpectedNull("app_label", "app_label", reader)
                    }
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    model = stringAdapter.fromJson(reader)
                    if (model == null) {
                        throw Util.unexpectedNull("model", "model", reader)
                    }
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    objectId = intAdapter.fromJson(reader)
                    if (objectId == null) {
                        throw Util.unexpectedNull("object_id", "object_id", reader)
                    }
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when the low five bits are all cleared. If only result and message arrive,
        // the mask is 0xffffffee, so the reflective path is taken.
        if (mask == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ReportAddResponse(
                result = result_!!,
                app_label = appLabel!!,
                model = model!!,
                object_id = objectId!!,
                message = message!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                ?: ReportAddResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The constructor gives a default to each parameter whose mask bit is still set, and
            // the trailing null fills the marker slot.
            return localConstructor.newInstance(
                result_,
                appLabel,
                model,
                objectId,
                message,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReportAddResponse?) {
        if (value_ == null) {
            // A null value throws; writing null needs an adapter wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys that fromJson skipped are not written back.
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("app_label")
        stringAdapter.toJson(writer, value_.app_label)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("object_id")
        intAdapter.toJson(writer, value_.object_id)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
