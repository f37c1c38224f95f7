/*
 * Reads and writes UpdateUsernamesQuery as a JSON object with six string fields through Moshi.
 * fromJson collects each known name into a nullable local, whatever its position, and skips
 * unknown names. After the object closes, it builds the query: key, firstName and lastName must be
 * present, and the other three fall back to empty strings. toJson always writes all six names in a
 * fixed order. One shared String adapter handles every field.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUsernamesQueryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateUsernamesQuery>() {
    /**
     * Each name's position is the index that selectName returns and the when branches below
     * expect, from key at 0 to youtube at 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "firstName",
        "lastName",
        "about",
        "interests",
        "youtube",
    )

    /**
     * One String adapter is enough because every field is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "key",
    )

    override fun toString(): String = "GeneratedJsonAdapter(UpdateUsernamesQuery)"

    override fun fromJson(reader: JsonReader): UpdateUsernamesQuery {
        var key: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var about: String? = null
        var interests: String? = null
        var youtube: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A field sent as JSON null throws here, even for optional fields, because the
                    // null check comes before any default.
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "key",
                        "key",
                        reader,
                    )
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstName",
                        "firstName",
                        reader,
                    )
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastName",
                        "lastName",
                        reader,
                    )
                }
                3 -> {
                    // about has a default, but an explicit null still fails; only a missing
                    // "about" name gives the empty string.
                    about = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "about",
                        "about",
                        reader,
                    )
                }
                4 -> {
                    interests = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "interests",
                        "interests",
                        reader,
                    )
                }
                5 -> {
                    youtube = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "youtube",
                        "youtube",
                        reader,
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing key, firstName or lastName throws. The other three use the constructor's
        // defaults, so {"key":"k","firstName":"A","lastName":"B"} gives about, interests and
        // youtube as "".
        return UpdateUsernamesQuery(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            about = about ?: "",
            interests = interests ?: "",
            youtube = youtube ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateUsernamesQuery?) {
        if (value == null) {
            // A null value is rejected; nullable values must be wrapped with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Empty strings are written too, so the output always has all six names, even where
        // reading would have allowed them to be left out.
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("about")
        stringAdapter.toJson(writer, value.about)
        writer.name("interests")
        stringAdapter.toJson(writer, value.interests)
        writer.name("youtube")
        stringAdapter.toJson(writer, value.youtube)
        writer.endObject()
    }
}
