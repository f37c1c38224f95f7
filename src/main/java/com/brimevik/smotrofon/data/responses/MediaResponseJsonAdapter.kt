/*
 * Converts a JSON object with the keys elements, totalPages and totalElements to and from
 * MediaResponse. fromJson reads the keys in any order into nullable locals and skips unknown keys.
 * It builds the object only after endObject, so each of the three keys is required and must be
 * non-null. toJson writes all three back in a fixed order.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Media
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MediaResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("elements", "totalPages",
      "totalElements")

  private val listOfMediaAdapter: JsonAdapter<List<Media>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Media::class.java), emptySet(), "elements")

  /**
   * Shared by totalPages and totalElements.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalPages")

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("MediaResponse").append(')') }

  override fun fromJson(reader: JsonReader): MediaResponse {
    var elements0: List<Media>? = null
    var totalPages0: Int? = null
    var totalElements0: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so the branch numbers follow that key
      // order, and -1 means a key not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> elements0 = listOfMediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements",
            "elements", reader)
        1 -> totalPages0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
            "totalPages", reader)
        2 -> totalElements0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalElements",
            "totalElements", reader)
      }
    }
    reader.endObject()
    // A local still null here means its key never appeared; for example
    // {"elements":[],"totalPages":1} fails on totalElements. The counts are kept as given, with no
    // check against the list size.
    return MediaResponse(
        elements = elements0 ?: throw Util.missingProperty("elements", "elements", reader),
        totalPages = totalPages0 ?: throw Util.missingProperty("totalPages", "totalPages", reader),
        totalElements = totalElements0 ?: throw Util.missingProperty("totalElements",
            "totalElements", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaResponse?) {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("elements")
    listOfMediaAdapter.toJson(writer, value_.elements)
    writer.name("totalPages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.name("totalElements")
    intAdapter.toJson(writer, value_.totalElements)
    writer.endObject()
  }
}
