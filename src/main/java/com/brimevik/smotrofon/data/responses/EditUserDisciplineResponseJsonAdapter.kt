/*
 * Reads and writes EditUserDisciplineResponse JSON while keeping the Kotlin default for result.
 * fromJson collects values into locals and uses a bit mask to track which defaultable parameters
 * were seen. If result was present, it calls the normal constructor. Otherwise it calls the
 * default-arguments constructor, which is found by reflection and cached in constructorRef, and
 * passes the mask so the default applies. id has no default, so a missing id throws on either
 * path.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditUserDisciplineResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EditUserDisciplineResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Looked up on first use and then reused. It is volatile so other threads see the stored
     * value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EditUserDisciplineResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"EditUserDisciplineResponse"})"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): EditUserDisciplineResponse {
        // Starts as false rather than null because it is passed to newInstance for a primitive
        // boolean parameter, where null would make reflection throw.
        var result_: Boolean? = false
        var id_: Int? = null

        // A set bit marks a defaultable parameter that was not supplied. Only bit 0, for result,
        // is used.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result_ = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("result", "result", reader)
                    // Clears bit 0, so -1 becomes -2 (1.inv()), recording that result came from
                    // the input.
                    mask = mask and 1.inv()
                }
                1 -> id_ = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"result":true,"id":7}, mask is -2, so the plain constructor is enough.
        if (mask == 1.inv()) {
            return EditUserDisciplineResponse(
                    result = result_ as Boolean,
                    id = id_ ?: throw Util.missingProperty("id", "id", reader)
            )
        } else {
            // For {"id":7}, mask stays -1 and this branch runs. The signature takes both fields,
            // then the Int mask, then the marker, matching the arguments below.
            val localConstructor: Constructor<EditUserDisciplineResponse> = this.constructorRef ?:
                    EditUserDisciplineResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // Bit 0 set in mask makes the constructor use result = false. The trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                    result_,
                    id_ ?: throw Util.missingProperty("id", "id", reader),
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EditUserDisciplineResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
