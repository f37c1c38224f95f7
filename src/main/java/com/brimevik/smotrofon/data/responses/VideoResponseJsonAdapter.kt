/*
 * Converts a JSON object with the keys elements, totalPages and totalElements to and from
 * VideoResponse using Moshi. When reading, each key is matched against a prebuilt options table
 * and its value goes to either a list-of-Media adapter or an Int adapter. The response is built
 * only after the object closes. When writing, the three keys are emitted in a fixed order through
 * the same adapters.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Media
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VideoResponse>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is elements, 1 is totalPages and
   * 2 is totalElements, so reordering these names breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("elements", "totalPages",
      "totalElements")

  private val listOfMediaAdapter: JsonAdapter<List<Media>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Media::class.java), emptySet(),
      "elements")

  /**
   * This one Int adapter serves both totalPages and totalElements.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalPages")

  override fun toString(): String = "GeneratedJsonAdapter(VideoResponse)"

  override fun fromJson(reader: JsonReader): VideoResponse {
    var elements: List<Media>? = null
    var totalPages: Int? = null
    var totalElements: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, and a repeated key overwrites the value
      // read earlier.
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once instead of being treated as an absent key.
        0 -> elements = listOfMediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements",
            "elements", reader)
        1 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
            "totalPages", reader)
        2 -> totalElements = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalElements",
            "totalElements", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen throws here, so {"elements":[],"totalPages":1} fails on totalElements.
    return VideoResponse(
        elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
        totalElements = totalElements ?: throw Util.missingProperty("totalElements", "totalElements",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the same order, and all three are always present.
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
