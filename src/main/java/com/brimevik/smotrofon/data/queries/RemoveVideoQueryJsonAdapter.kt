/*
 * Converts RemoveVideoQuery to and from a JSON object with the fields key, id and type, reading
 * key through a String adapter while both numeric fields share one Int adapter. Reading requires
 * all three fields: a JSON null throws at once, and a field that never appeared throws once the
 * object is closed. Writing emits all three names in a fixed order.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoveVideoQueryJsonAdapter(moshi: Moshi) : JsonAdapter<RemoveVideoQuery>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "id", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(RemoveVideoQuery)"

  override fun fromJson(reader: JsonReader): RemoveVideoQuery {
    var key: String? = null
    var id: Int? = null
    var type: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, so 0, 1 and 2 map to key, id and type, and
      // a repeated name overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local still null here means its name never appeared, which Util.missingProperty turns into
    // an exception naming that field.
    return RemoveVideoQuery(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoveVideoQuery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
