/*
 * Converts CommentsListResponse to and from a JSON object with the keys elements, totalPages and
 * totalElements. Elements is read through a List<Comment> adapter from Moshi, and one Int adapter
 * serves both counts. fromJson accepts the keys in any order and skips unknown ones. It requires
 * all three keys to be present and non-null. toJson writes them back in a fixed order.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Comment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommentsListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CommentsListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("elements", "totalPages", "totalElements")

    private val listOfCommentAdapter: JsonAdapter<List<Comment>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Comment::class.java), emptySet(), "elements")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalPages")

    /**
     * A capacity of 42 is 21 characters of prefix, 20 of the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CommentsListResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CommentsListResponse {
        var elements: List<Comment>? = null
        var totalPages: Int? = null
        var totalElements: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched key in options, or -1 for any other key,
            // whose name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws, while an empty array is accepted. A repeated key
                    // overwrites the earlier value.
                    elements = listOfCommentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements",
                        "elements", reader)
                }
                1 -> {
                    totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages", "totalPages",
                        reader)
                }
                2 -> {
                    totalElements = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalElements",
                        "totalElements", reader)
                }
            }
        }
        reader.endObject()
        // These fields have no defaults, so a key that never appeared throws missingProperty
        // instead of producing a partial object.
        return CommentsListResponse(
            elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
            totalElements = totalElements ?: throw Util.missingProperty("totalElements", "totalElements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommentsListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("elements")
        listOfCommentAdapter.toJson(writer, value_.elements)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("totalElements")
        intAdapter.toJson(writer, value_.totalElements)
        writer.endObject()
    }
}
