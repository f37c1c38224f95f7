/*
 * Converts UsersListHeaderResponse to and from JSON with Moshi. fromJson reads each key, passing
 * elements to a list adapter and result to a Boolean adapter. A bit mask records which parameters
 * with defaults were supplied. If result was present, the ordinary constructor is called.
 * Otherwise a reflective synthetic constructor is used so Kotlin applies the default for result.
 * toJson writes both fields.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UsersListHeaderResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UsersListHeaderResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("elements", "result")

    private val listOfUserAdapter: JsonAdapter<List<User>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, User::class.java),
        emptySet(), "elements")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<UsersListHeaderResponse>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("UsersListHeaderResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UsersListHeaderResponse {
        var elements: List<User>? = null
        var result: Boolean = false
        // All bits set means every parameter with a default is still absent. Bit 1 (value 2)
        // belongs to result, the second constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for either known key throws; unknown keys are skipped below.
                0 -> elements = this.listOfUserAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("elements", "elements", reader)
                1 -> {
                    result = this.booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("result", "result", reader)
                    // Clearing bit 1 records that result was supplied: -1 and the inverse of 2
                    // gives 0xFFFFFFFD.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality with 0xFFFFFFFD means result was read, so the plain constructor can take both
        // values as they are.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            return UsersListHeaderResponse(
                elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
                result = result)
        } else {
            // The parameter types are the list, primitive boolean, the mask int and the
            // default-constructor marker, matching the synthetic constructor's signature.
            val localConstructor: Constructor<UsersListHeaderResponse> = this.constructorRef ?: UsersListHeaderResponse::class.java.getDeclaredConstructor(List::class.java, java.lang.Boolean.TYPE, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With mask -1 (bit 1 still set), the synthetic constructor ignores the passed false
            // and uses the declared default for result. The elements field is still required.
            return localConstructor.newInstance(
                elements ?: throw Util.missingProperty("elements", "elements", reader),
                result, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UsersListHeaderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("elements")
        this.listOfUserAdapter.toJson(writer, value_.elements)
        writer.name("result")
        this.booleanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
