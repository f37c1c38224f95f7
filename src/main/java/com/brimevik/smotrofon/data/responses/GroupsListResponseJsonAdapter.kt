/*
 * Converts between GroupsListResponse and a JSON object with the keys elements, totalPages and
 * totalElements. Both sub-adapters are looked up once in the constructor from the given Moshi and
 * then reused for every call. fromJson reads each key, routes it by its index in options, and
 * stores the value in a local nullable. The response is built only after endObject, once every
 * field has been checked. toJson writes the same three keys in a fixed order.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Group
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupsListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GroupsListResponse>() {
    /**
     * The order of these names sets the indices 0, 1 and 2 that selectName returns, so reordering
     * them means changing the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("elements", "totalPages",
        "totalElements")

    /**
     * Resolved when the adapter is constructed, so construction fails if Moshi cannot supply an
     * adapter for List<Group>.
     */
    private val listOfGroupAdapter: JsonAdapter<List<Group>> = moshi.adapter(Types.newParameterizedType(List::class.java, Group::class.java), emptySet(), "elements")

    /**
     * A single Int adapter serves both totalPages and totalElements.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalPages")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("GroupsListResponse").append(')') }

    /**
     * A key that repeats overwrites the earlier value. Input order does not matter, because fields
     * are only checked once the object is closed.
     */
    override fun fromJson(reader: JsonReader): GroupsListResponse {
        var elements: List<Group>? = null
        var totalPages: Int? = null
        var totalElements: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    elements = listOfGroupAdapter.fromJson(reader)
                    if (elements == null) {
                        // An explicit JSON null fails at once, while a key that is absent is only
                        // reported after the loop.
                        throw Util.unexpectedNull("elements", "elements", reader)
                    }
                }
                1 -> {
                    totalPages = intAdapter.fromJson(reader)
                    if (totalPages == null) {
                        throw Util.unexpectedNull("totalPages", "totalPages", reader)
                    }
                }
                2 -> {
                    totalElements = intAdapter.fromJson(reader)
                    if (totalElements == null) {
                        throw Util.unexpectedNull("totalElements", "totalElements", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched key, so the name and then its value
                    // must both be skipped to reach the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"elements":[],"totalPages":3} leaves totalElements null, so
        // missingProperty("totalElements") is thrown here.
        return GroupsListResponse(
            elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
            totalElements = totalElements ?: throw Util.missingProperty("totalElements",
                "totalElements", reader)
        )
    }

    /**
     * The output order is always elements, totalPages, totalElements, whatever order the parsed
     * input had.
     */
    override fun toJson(writer: JsonWriter, value_: GroupsListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("elements")
        listOfGroupAdapter.toJson(writer, value_.elements)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("totalElements")
        intAdapter.toJson(writer, value_.totalElements)
        writer.endObject()
    }
}
