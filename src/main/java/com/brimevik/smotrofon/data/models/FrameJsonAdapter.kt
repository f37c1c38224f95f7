/*
 * Reads and writes a Frame as a JSON object with the keys id, sort_order and image. fromJson
 * collects the keys in any order into nullable locals and skips unknown names together with their
 * values. It builds the Frame only after the object is closed. All three properties are required,
 * so there is no mask or default-constructor path as in the CoursesStep adapter. toJson writes the
 * same three keys in a fixed order.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class FrameJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Frame>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "sort_order", "image")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Frame").append(')') }

  override fun fromJson(reader: JsonReader): Frame {
    var id: Int? = null
    var sortOrder: Int? = null
    var image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The branch index is the key's position in options, so 0 is id, 1 is sort_order and 2 is
      // image.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          sortOrder = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOrder",
              "sort_order", reader)
        }
        2 -> {
          image = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
              reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // A key that is absent throws missingProperty here, after the whole object has been consumed,
    // while an explicit null for a key has already thrown unexpectedNull inside the loop.
    return Frame(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      sortOrder = sortOrder ?: throw Util.missingProperty("sortOrder", "sort_order", reader),
      image = image ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Frame?) {
    // A null Frame is refused instead of written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.intAdapter.toJson(writer, value_.id)
    writer.name("sort_order")
    this.intAdapter.toJson(writer, value_.sortOrder)
    writer.name("image")
    this.stringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
