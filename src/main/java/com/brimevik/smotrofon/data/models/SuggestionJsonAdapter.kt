/*
 * Converts a Suggestion to and from a JSON object that holds one title string, ignoring any other
 * keys when reading.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuggestionJsonAdapter(moshi: Moshi) : JsonAdapter<Suggestion>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * A JSON null title throws unexpectedNull, and an absent title throws missingProperty; if
     * title repeats, the last value is kept.
     */
    override fun fromJson(reader: JsonReader): Suggestion? {
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before title is checked, so an absent title is detected only after
        // every key has been read or skipped.
        reader.endObject()
        return Suggestion(
                title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    /**
     * Null input throws instead of being written as JSON null; the output always holds exactly the
     * title key.
     */
    override fun toJson(writer: JsonWriter, value_: Suggestion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String {
        return (StringBuilder(32).append("GeneratedJsonAdapter(").append("Suggestion")
                .append(')').toString())
    }
}
