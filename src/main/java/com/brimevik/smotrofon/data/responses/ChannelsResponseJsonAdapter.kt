/*
 * Converts ChannelsResponse to and from JSON with Moshi, delegating each field to a nested adapter
 * that the Moshi instance supplies at construction. Reading matches each key against a fixed
 * option table by index and collects the values in nullable locals. It builds the object only
 * after the closing brace. Writing emits the three keys in a fixed order.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Channel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class ChannelsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelsResponse>() {
    /**
     * selectName returns the position of a key in this list, so the when branches in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("elements", "totalPages", "totalElements")

    private val listOfChannelAdapter: JsonAdapter<List<Channel>> = moshi.adapter(Types.newParameterizedType(List::class.java, Channel::class.java), emptySet(), "elements")

    /**
     * One adapter serves both integer fields, totalPages and totalElements.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalPages")

    override fun toString(): String {
        val toString = StringBuilder(38)
                .append("GeneratedJsonAdapter").append('(').append("ChannelsResponse").append(')')
                .toString()
        return toString
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ChannelsResponse {
        var elements: List<Channel>? = null
        var totalPages: Int? = null
        var totalElements: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Skip unknown properties, throw if the property is null.
                -1 -> {
                    // Both the unknown key and its value are consumed so the reader lands on the
                    // next key, for example skipping "page": 3 entirely.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key whose value is JSON null fails here at once, which is kept
                    // apart from a key that is absent.
                    elements = listOfChannelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements", "elements", reader)
                }
                1 -> {
                    totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages", "totalPages", reader)
                }
                2 -> {
                    totalElements = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalElements", "totalElements", reader)
                }
            }
        }
        // When a key repeats, the later value has already overwritten the earlier one in its
        // local.
        reader.endObject()
        // Absent keys are caught only now, so {"elements":[],"totalPages":1} fails on
        // totalElements after the whole object has been read.
        return ChannelsResponse(
                elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
                totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
                totalElements = totalElements ?: throw Util.missingProperty("totalElements", "totalElements", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ChannelsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("elements")
        listOfChannelAdapter.toJson(writer, value_.elements)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("totalElements")
        intAdapter.toJson(writer, value_.totalElements)
        writer.endObject()
    }
}
