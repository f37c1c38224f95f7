/*
 * Maps a JSON object with keys elements, totalPages and totalElements to and from
 * UserCoursesListResponse through Moshi. fromJson matches keys against a fixed option table into
 * nullable locals and builds the response only after the object closes. toJson writes the three
 * keys back in that same order, sharing one Int adapter for both counts.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.UserCourse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserCoursesListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserCoursesListResponse>() {
  /**
   * selectName returns indexes into this table, so the 0, 1 and 2 branches in fromJson depend on
   * its order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("elements", "totalPages",
      "totalElements")

  private val listOfUserCourseAdapter: JsonAdapter<List<UserCourse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserCourse::class.java), emptySet(),
      "elements")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalPages")

  /**
   * Capacity 45 is the exact length of GeneratedJsonAdapter(UserCoursesListResponse): 21 + 23 + 1.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UserCoursesListResponse").append(')') }

  override fun fromJson(reader: JsonReader): UserCoursesListResponse {
    var elements: List<UserCourse>? = null
    var totalPages: Int? = null
    var totalElements: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null throws.
      when (reader.selectName(options)) {
        0 -> elements = listOfUserCourseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements",
            "elements", reader)
        1 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
            "totalPages", reader)
        2 -> totalElements = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalElements",
            "totalElements", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so both the name and its value are
          // skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any absent key throws here, so a partially filled response is never built.
    return UserCoursesListResponse(
        elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
        totalElements = totalElements ?: throw Util.missingProperty("totalElements",
            "totalElements", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserCoursesListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("elements")
    listOfUserCourseAdapter.toJson(writer, value_.elements)
    writer.name("totalPages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.name("totalElements")
    intAdapter.toJson(writer, value_.totalElements)
    writer.endObject()
  }
}
