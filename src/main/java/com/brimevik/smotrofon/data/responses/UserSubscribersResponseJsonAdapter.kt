/*
 * Converts UserSubscribersResponse to and from a JSON object with Moshi. Reading walks the object
 * key by key and matches each name against a fixed option table. It hands each value to a list
 * adapter or an Int adapter, skips unknown keys, and builds the result only after the object
 * closes. Writing emits the three fields in a fixed order. Both inner adapters are fetched from
 * the supplied Moshi once, when the adapter is constructed.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Subscriber
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserSubscribersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSubscribersResponse>() {
    /**
     * The index order here (0 elements, 1 totalPages, 2 totalElements) must match the branches in
     * fromJson. Reordering the names would silently swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("elements", "totalPages",
        "totalElements")

    private val listOfSubscriberAdapter: JsonAdapter<List<Subscriber>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Subscriber::class.java),
        emptySet(), "elements")

    /**
     * One Int adapter serves both integer fields; the name argument only labels it for Moshi.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "totalPages")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("UserSubscribersResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UserSubscribersResponse {
        // Null means the key has not been seen yet, so a missing key can be told apart from one
        // that is present.
        var elements: List<Subscriber>? = null
        var totalPages: Int? = null
        var totalElements: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for any of the three keys throws instead of being stored. A repeated
                // key overwrites the earlier value.
                0 -> elements = this.listOfSubscriberAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("elements", "elements", reader)
                1 -> totalPages = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalPages", "totalPages", reader)
                2 -> totalElements = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalElements", "totalElements", reader)
                -1 -> {
                    // -1 means the name matched no option, so the name and its whole value are
                    // skipped and unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required: if any key never appeared, missingProperty throws. For example,
        // {"elements":[],"totalPages":1} fails on totalElements.
        return UserSubscribersResponse(
            elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages",
                reader), totalElements = totalElements ?: throw
            Util.missingProperty("totalElements", "totalElements", reader))
    }

    override fun toJson(writer: JsonWriter, value_: UserSubscribersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in this order whatever the key order of the JSON that was read.
        writer.beginObject()
        writer.name("elements")
        this.listOfSubscriberAdapter.toJson(writer, value_.elements)
        writer.name("totalPages")
        this.intAdapter.toJson(writer, value_.totalPages)
        writer.name("totalElements")
        this.intAdapter.toJson(writer, value_.totalElements)
        writer.endObject()
    }
}
