/*
 * Reads and writes DownloadedMediaQuery as a JSON object keyed by its five property names.
 * fromJson records in a bitmask which keys appeared. It then either calls the constructor with
 * every value or passes the mask to a reflectively found, cached defaults constructor, which
 * substitutes the declared defaults for the missing keys. toJson writes every property, whether or
 * not it equals its default.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DownloadedMediaQueryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DownloadedMediaQuery>() {
  /**
   * A name's position here is its selectName index in fromJson: language is 0 and version is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("language", "type", "query",
      "sortOrder", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "language")

  /**
   * Used alike for type, sortOrder and version.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<DownloadedMediaQuery>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DownloadedMediaQuery").append(')') }

  override fun fromJson(reader: JsonReader): DownloadedMediaQuery {
    var language: String? = null
    var type: Int? = 0
    var query: String? = null
    var sortOrder: Int? = 0
    var version: Int? = 0
    // Each recognized key clears bit (1 shl index); bits still set at the end mark parameters that
    // take the class's own default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
              "language", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // A JSON null for type throws instead of yielding 1, because the default applies only to
          // an absent key.
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query",
              reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          sortOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOrder",
              "sortOrder", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
              reader)
          mask0 = mask0 and 16.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: the JSON {"query":"x"} leaves mask -1 and not 4 = -5, not -32, so the reflective
    // path builds language "en", type 1, query "x", sortOrder 0 and version 0.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return DownloadedMediaQuery(
        language = language as String,
        type = type!!,
        query = query as String,
        sortOrder = sortOrder!!,
        version = version!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          DownloadedMediaQuery::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
          String::class.java, Int::class.java, Int::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Placeholders such as type 0 are discarded wherever their mask bit is set, so the class
      // defaults win; the final null fills the constructor-marker parameter.
      return localConstructor.newInstance(
        language,
        type,
        query,
        sortOrder,
        version,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DownloadedMediaQuery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Since all five keys are written, parsing this output again always takes the
    // direct-constructor branch.
    writer.beginObject()
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.name("sortOrder")
    intAdapter.toJson(writer, value_.sortOrder)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
