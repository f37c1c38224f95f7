/*
 * Converts MediaListQuery to and from a JSON object. Reading decodes each known field, skips
 * unknown names, and clears one mask bit per field seen. The mask picks between the plain
 * constructor and a cached default-arguments constructor that fills missing fields with the class
 * defaults. Writing emits all five fields in a fixed order.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class MediaListQueryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MediaListQuery>() {
  /**
   * This order sets the indices returned by selectName, from 0 for query through 4 for version.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("query", "key", "type",
      "sortOrder", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "query")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<MediaListQuery>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MediaListQuery").append(')') }

  public override fun fromJson(reader: JsonReader): MediaListQuery {
    var query: String? = null
    var key: String? = null
    var type: Int? = 0
    var sortOrder: Int? = 0
    var version: Int? = 0
    // All bits start set; bits 0 to 4 mark query, key, type, sortOrder and version as still
    // missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here rather than falling back to the default.
          query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query",
            reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          sortOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOrder",
              "sortOrder", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
              reader)
          mask0 = mask0 and 0x10.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means only the five low bits were cleared, that is, every field was present.
    if (mask0 == 0xffffffe0.toInt()) {
      return MediaListQuery(
        query = query!!,
        key = key!!,
        type = type!!,
        sortOrder = sortOrder!!,
        version = version!!
      )
    } else {
      // Kotlin's default-arguments constructor takes the five values, the mask and a marker, and
      // any set bit makes it substitute that field's default. For example, JSON with only query
      // gives mask 0xfffffffe, so key becomes "", type 1, and sortOrder and version 0; the
      // placeholder 0 held in type is ignored.
      val localConstructor: Constructor<MediaListQuery> = this.constructorRef ?:
          MediaListQuery::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Caching the reflective lookup spares it on later partial reads.
              this.constructorRef = it }
      return localConstructor.newInstance(
          query,
          key,
          type,
          sortOrder,
          version,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MediaListQuery?) {
    // Null is rejected; callers wanting null output must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
