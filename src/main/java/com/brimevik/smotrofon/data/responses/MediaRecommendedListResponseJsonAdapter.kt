/*
 * Converts a JSON object with one required elements array of Media to and from
 * MediaRecommendedListResponse, handing each list item to the Media adapter that Moshi supplies.
 * Unknown keys are skipped, while a null or missing elements throws.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Media
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MediaRecommendedListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaRecommendedListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("elements")

  /**
   * Requested as the parameterized type List<Media> so Moshi resolves an adapter for the Media
   * items.
   */
  private val listOfMediaAdapter: JsonAdapter<List<Media>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Media::class.java), emptySet(), "elements")

  override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(").append("MediaRecommendedListResponse").append(')') }

  override fun fromJson(reader: JsonReader): MediaRecommendedListResponse {
    var elements0: List<Media>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A repeated elements key replaces the earlier list.
        0 -> elements0 = listOfMediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements",
            "elements", reader)
      }
    }
    reader.endObject()
    // No defaults apply here: a missing elements key throws JsonDataException from
    // missingProperty, and only after the whole object has been read.
    return MediaRecommendedListResponse(
        elements = elements0 ?: throw Util.missingProperty("elements", "elements", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaRecommendedListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("elements")
    listOfMediaAdapter.toJson(writer, value_.elements)
    writer.endObject()
  }
}
