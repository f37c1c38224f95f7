/*
 * Converts AudioResponse to and from a JSON object with the keys "elements", "totalPages" and
 * "totalElements". fromJson collects each value into a nullable local and then builds the object,
 * so every key must be present and none may be null. Unknown keys are skipped. toJson writes the
 * three keys in a fixed order.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Audio
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AudioResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AudioResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("elements", "totalPages",
      "totalElements")

  /**
   * Built from a parameterized List<Audio> type, so Moshi resolves the Audio element adapter for
   * the list.
   */
  private val listOfAudioAdapter: JsonAdapter<List<Audio>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Audio::class.java), emptySet(),
      "elements")

  /**
   * The one int adapter serves both "totalPages" and "totalElements"; the name passed is only for
   * error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalPages")

  public override fun toString(): String = "GeneratedJsonAdapter(AudioResponse)"

  public override fun fromJson(reader: JsonReader): AudioResponse {
    var elements0: List<Audio>? = null
    var totalPages1: Int? = null
    var totalElements2: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indexes match the order of the names in options; -1 means the key is not one of them.
      when (reader.selectName(options)) {
        0 -> {
          // elements
          elements0 = listOfAudioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements",
              "elements", reader)
        }
        1 -> {
          // totalPages
          totalPages1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
              "totalPages", reader)
        }
        2 -> {
          // totalElements
          totalElements2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalElements",
              "totalElements", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property has a default, so there is no bit mask; each missing key throws missingProperty,
    // and the check runs in argument order.
    return AudioResponse(
        elements = elements0 ?: throw Util.missingProperty("elements", "elements", reader),
        totalPages = totalPages1 ?: throw Util.missingProperty("totalPages", "totalPages", reader),
        totalElements = totalElements2 ?: throw Util.missingProperty("totalElements",
            "totalElements", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AudioResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("elements")
    listOfAudioAdapter.toJson(writer, value_.elements)
    writer.name("totalPages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.name("totalElements")
    intAdapter.toJson(writer, value_.totalElements)
    writer.endObject()
  }
}
