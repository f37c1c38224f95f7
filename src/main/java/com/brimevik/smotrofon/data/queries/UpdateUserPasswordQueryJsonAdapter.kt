/*
 * Converts an UpdateUserPasswordQuery to and from a JSON object with two string fields, "key" and
 * "password", using Moshi. fromJson matches names in any order against options by index, skips
 * unknown names, and fails if either field is null or missing. toJson writes both fields in a
 * fixed order. One String adapter from the Moshi instance serves both fields.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUserPasswordQueryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateUserPasswordQuery>() {
    /**
     * The order here sets the indices 0 and 1 that fromJson switches on, so reordering these names
     * would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "key",
    )

    override fun toString(): String = "GeneratedJsonAdapter(UpdateUserPasswordQuery)"

    override fun fromJson(reader: JsonReader): UpdateUserPasswordQuery {
        var key: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, while an absent name fails only
                    // after the whole object is read.
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "key",
                        "key",
                        reader,
                    )
                }
                1 -> {
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "password",
                        "password",
                        reader,
                    )
                }
                -1 -> {
                    // Both calls are needed for an unknown name: skipping only the name would
                    // leave its value where hasNext expects the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A name that never appeared leaves its local null, so construction fails with the missing
        // property's name.
        return UpdateUserPasswordQuery(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateUserPasswordQuery?) {
        if (value == null) {
            // A null value is rejected here; nullable values need the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }
}
