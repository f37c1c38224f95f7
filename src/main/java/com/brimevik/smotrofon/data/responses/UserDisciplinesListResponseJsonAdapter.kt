/*
 * Reads and writes UserDisciplinesListResponse as a JSON object with keys elements, totalPages and
 * totalElements using Moshi. fromJson collects each recognised key into a nullable local and
 * constructs the response only after endObject, so both null values and missing keys fail. toJson
 * emits the keys in the same fixed order, with one Int adapter serving both counts.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.UserDiscipline
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserDisciplinesListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserDisciplinesListResponse>() {
  /**
   * Indexes 0, 1 and 2 returned by selectName map to these names in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("elements", "totalPages",
      "totalElements")

  private val listOfUserDisciplineAdapter: JsonAdapter<List<UserDiscipline>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserDiscipline::class.java),
      emptySet(), "elements")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalPages")

  /**
   * 49 is the exact length of GeneratedJsonAdapter(UserDisciplinesListResponse): 21 + 27 + 1.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UserDisciplinesListResponse").append(')') }

  override fun fromJson(reader: JsonReader): UserDisciplinesListResponse {
    var elements: List<UserDiscipline>? = null
    var totalPages: Int? = null
    var totalElements: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the last value wins, and a JSON null for any key throws.
      when (reader.selectName(options)) {
        0 -> elements = listOfUserDisciplineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements",
            "elements", reader)
        1 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
            "totalPages", reader)
        2 -> totalElements = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalElements",
            "totalElements", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name must be skipped before the value because an unmatched selectName leaves it
          // unconsumed.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserDisciplinesListResponse(
        elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
        totalElements = totalElements ?: throw Util.missingProperty("totalElements",
            "totalElements", reader)
    )
  }

  /**
   * A null value throws here, and wrapping with nullSafe makes the adapter write JSON null
   * instead.
   */
  override fun toJson(writer: JsonWriter, value_: UserDisciplinesListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("elements")
    listOfUserDisciplineAdapter.toJson(writer, value_.elements)
    writer.name("totalPages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.name("totalElements")
    intAdapter.toJson(writer, value_.totalElements)
    writer.endObject()
  }
}
