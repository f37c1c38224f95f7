/*
 * Converts a ProfileCourseLessonsListListResponse to and from a JSON object using Moshi's
 * streaming reader and writer. The constructor builds a key table and two delegate adapters from
 * the given Moshi instance. fromJson matches each key against that table, decodes its value with a
 * delegate and keeps it in a nullable local until the object ends. The response is built only
 * after that, so an absent or null key fails the whole read and never yields a partial object.
 * toJson writes the three fields back in a fixed order.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.ProfileCourseLesson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProfileCourseLessonsListListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileCourseLessonsListListResponse>() {

    /**
     * The position of each name fixes what selectName returns: 0 for elements, 1 for totalPages
     * and 2 for totalElements.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("elements", "totalPages",
            "totalElements")

    private val listOfProfileCourseLessonAdapter: JsonAdapter<List<ProfileCourseLesson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ProfileCourseLesson::class.java), emptySet(), "elements")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "totalPages")

    /**
     * A capacity of 58 is exactly the appended length: 21 + 36 + 1 characters.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("ProfileCourseLessonsListListResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileCourseLessonsListListResponse {
        var elements: List<ProfileCourseLesson>? = null
        var totalPages: Int? = null
        var totalElements: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are consumed together with their values and ignored, so
                    // extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once, while a key that never appears is caught
                // after the loop.
                0 -> elements = listOfProfileCourseLessonAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("elements", "elements", reader)
                1 -> totalPages = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalPages", "totalPages", reader)
                2 -> totalElements = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalElements", "totalElements", reader)
            }
        }
        reader.endObject()
        return ProfileCourseLessonsListListResponse(
                elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
                totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages",
                        reader),
                totalElements = totalElements ?: throw Util.missingProperty("totalElements",
                        "totalElements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileCourseLessonsListListResponse?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("elements")
        listOfProfileCourseLessonAdapter.toJson(writer, value_.elements)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("totalElements")
        intAdapter.toJson(writer, value_.totalElements)
        writer.endObject()
    }
}
