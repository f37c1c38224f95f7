/*
 * Converts GroupsAllListResponse to and from a JSON object holding one elements array, using a
 * Group list adapter taken from Moshi at construction. fromJson skips every other key and throws
 * if elements is null or missing. So {} fails, while {"elements":[]} gives an empty list. toJson
 * writes only that key.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Group
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupsAllListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GroupsAllListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("elements")

    private val listOfGroupAdapter: JsonAdapter<List<Group>> = moshi.adapter(Types.newParameterizedType(List::class.java, Group::class.java), emptySet(), "elements")

    override fun toString(): String = "GeneratedJsonAdapter(${"GroupsAllListResponse"})"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GroupsAllListResponse {
        // Stays null until elements is read. A JSON null is rejected earlier by unexpectedNull, so
        // only an absent key reaches missingProperty.
        var elements_: List<Group>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> elements_ = listOfGroupAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("elements", "elements", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys such as totalPages are skipped, so a body that also has paging
                    // fields still parses here.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GroupsAllListResponse(
                elements = elements_ ?: throw Util.missingProperty("elements", "elements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupsAllListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("elements")
        listOfGroupAdapter.toJson(writer, value_.elements)
        writer.endObject()
    }
}
