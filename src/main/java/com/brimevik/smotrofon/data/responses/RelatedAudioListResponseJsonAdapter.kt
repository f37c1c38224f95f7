/*
 * Reads and writes RelatedAudioListResponse as a JSON object with the keys elements, totalPages
 * and totalElements. fromJson walks the object once and sends each key, by its index in the
 * options table, to the list adapter or the Int adapter, keeping the results in locals.
 * Construction waits until after endObject, so every key must be present and non-null. toJson
 * mirrors this and always emits the keys in the same order.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Audio
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RelatedAudioListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelatedAudioListResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("elements", "totalPages",
            "totalElements")

    /**
     * Resolved once from Moshi in the constructor and reused for every read and write.
     */
    private val listOfAudioAdapter: JsonAdapter<List<Audio>> = moshi.adapter(Types.newParameterizedType(List::class.java, Audio::class.java),
            emptySet(), "elements")

    /**
     * Shared by both totalPages and totalElements.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "totalPages")

    /**
     * A capacity of 46 matches the appended text: 21 + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RelatedAudioListResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RelatedAudioListResponse {
        var elements: List<Audio>? = null
        var totalPages: Int? = null
        var totalElements: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> elements = listOfAudioAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("elements", "elements", reader)
                1 -> totalPages = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalPages", "totalPages", reader)
                // Keys may arrive in any order. For example, {"totalPages":3,"elements":[]} fills
                // two locals and then fails at construction because totalElements is missing.
                2 -> totalElements = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalElements", "totalElements", reader)
            }
        }
        reader.endObject()
        return RelatedAudioListResponse(
                elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
                totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages",
                        reader),
                totalElements = totalElements ?: throw Util.missingProperty("totalElements",
                        "totalElements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RelatedAudioListResponse?) {
        // Callers that need to write null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("elements")
        listOfAudioAdapter.toJson(writer, value_.elements)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("totalElements")
        intAdapter.toJson(writer, value_.totalElements)
        writer.endObject()
    }
}
