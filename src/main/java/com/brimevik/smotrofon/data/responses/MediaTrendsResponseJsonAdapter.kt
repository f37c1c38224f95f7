/*
 * Reads and writes MediaTrendsResponse as a JSON object with Moshi. fromJson accepts keys in any
 * order, puts each into a nullable local, skips unknown keys, and then builds the response,
 * failing if any key is missing or null. toJson always writes all five keys in a fixed order. One
 * Boolean adapter and one List<Media> adapter are shared across the fields.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Media
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MediaTrendsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaTrendsResponse>() {
  /**
   * The order of these names sets the indices that selectName returns (0 for result up to 4 for
   * year_elements), so it must match the when branches below.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("result", "day_elements", "week_elements", "month_elements",
      "year_elements")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "result")

  /**
   * This single adapter parses and writes all four media lists.
   */
  private val listOfMediaAdapter: JsonAdapter<List<Media>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Media::class.java), emptySet(),
      "day_elements")

  /**
   * Capacity 41 is the exact length: 21 characters for the prefix, 19 for the type name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MediaTrendsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): MediaTrendsResponse {
    // Each local stays null until its key is read; if a key repeats, the last value wins.
    var result: Boolean? = null
    var day_elements: List<Media>? = null
    var week_elements: List<Media>? = null
    var month_elements: List<Media>? = null
    var year_elements: List<Media>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, before the missing-property check runs.
          result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
              "result", reader)
        }
        1 -> {
          day_elements = listOfMediaAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("day_elements", "day_elements", reader)
        }
        2 -> {
          week_elements = listOfMediaAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("week_elements", "week_elements", reader)
        }
        3 -> {
          month_elements = listOfMediaAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("month_elements", "month_elements", reader)
        }
        4 -> {
          year_elements = listOfMediaAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("year_elements", "year_elements", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so unknown keys with complex values
          // do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared fails here. For example, an object with only result and
    // day_elements throws for week_elements.
    return MediaTrendsResponse(
        result = result ?: throw Util.missingProperty("result", "result", reader),
        day_elements = day_elements ?: throw Util.missingProperty("day_elements",
            "day_elements", reader),
        week_elements = week_elements ?: throw Util.missingProperty("week_elements",
            "week_elements", reader),
        month_elements = month_elements ?: throw Util.missingProperty("month_elements",
            "month_elements", reader),
        year_elements = year_elements ?: throw Util.missingProperty("year_elements",
            "year_elements", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaTrendsResponse?) {
    // A null response is refused; a caller that needs null output must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.name("day_elements")
    listOfMediaAdapter.toJson(writer, value_.day_elements)
    writer.name("week_elements")
    listOfMediaAdapter.toJson(writer, value_.week_elements)
    writer.name("month_elements")
    listOfMediaAdapter.toJson(writer, value_.month_elements)
    writer.name("year_elements")
    listOfMediaAdapter.toJson(writer, value_.year_elements)
    writer.endObject()
  }
}
