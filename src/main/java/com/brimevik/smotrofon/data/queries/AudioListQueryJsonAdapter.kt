/*
 * Converts AudioListQuery to and from a JSON object with Moshi. Reading matches each name against
 * a fixed option table, fills nullable locals, skips unknown names and falls back to the data
 * class defaults for absent fields. Writing always emits all five fields.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioListQueryJsonAdapter(moshi: Moshi) : JsonAdapter<AudioListQuery>() {
  /**
   * The index of each name here is the branch number that fromJson's when selects, so reordering
   * these names changes which field each value fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("query", "key", "type",
      "sortOrder", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "query")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  override fun toString(): String = "GeneratedJsonAdapter(AudioListQuery)"

  override fun fromJson(reader: JsonReader): AudioListQuery {
    var query: String? = null
    var key: String? = null
    var type: Int? = null
    var sortOrder: Int? = null
    var version: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is present with a JSON null value throws instead of taking the default; only a
      // key that is absent gets the default.
      when (reader.selectName(options)) {
        0 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query",
            reader)
        1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        2 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> sortOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOrder",
            "sortOrder", reader)
        4 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, the input {"query":"x"} yields query x, an empty key, type 1, sortOrder 0 and
    // version 0.
    return AudioListQuery(
        query = query ?: "",
        key = key ?: "",
        type = type ?: 1,
        sortOrder = sortOrder ?: 0,
        version = version ?: 0
    )
  }

  override fun toJson(writer: JsonWriter, value_: AudioListQuery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output field order is fixed and matches the option table, whatever order the input had.
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("sortOrder")
    intAdapter.toJson(writer, value_.sortOrder)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
