package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Both ChannelQuery parameters have defaults: query uses bit 0 and sort uses bit 1 of mask0.
 */
class ChannelQueryJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelQuery>() {
  private val options: JsonReader.Options = JsonReader.Options.of("query", "sort")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "query")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "sort")

  /**
   * The defaults constructor is cached after the first reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ChannelQuery>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ChannelQuery").append(')')
    }

  override fun fromJson(reader: JsonReader): ChannelQuery {
    var query: String? = null
    // query starts null and sort starts 0. A null query only reaches the defaults constructor,
    // which replaces it.
    var sort: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          query = stringAdapter.fromJson(reader)
          if (query == null) {
            throw Util.unexpectedNull("query", "query", reader)
          }

          // $mask is the bitmask for the constructor argument that has the default value.
          // The default value happens when the JSON doesn't have anything under this argument
          // (as opposed to the JSON having a null value).

          // The default mask value is 1. So, need to remove it in the sum.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          sort = intAdapter.fromJson(reader)
          if (sort == null) {
            throw Util.unexpectedNull("sort", "sort", reader)
          }

          // $mask is the bitmask for the constructor argument that has the default value.
          // The default value happens when the JSON doesn't have anything under this argument
          // (as opposed to the JSON having a null value).

          // The default mask value is 2. So, need to remove it in the sum.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both cleared, so both keys were read. With only "sort"
    // present, mask0 is 0xfffffffe and query falls back to "".
    return if (mask0 == 0xfffffffc.toInt()) {

      ChannelQuery(
          query = query as String,
          sort = sort as Int)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ChannelQuery> = this.constructorRef ?: 
          ChannelQuery::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For each set bit in mask0, the Kotlin defaults constructor ignores the value passed and
      // uses the declared default.
      localConstructor.newInstance(
          query,
          sort,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Both fields are always written, so a round trip keeps explicit values.
   */
  override fun toJson(writer: JsonWriter, value_: ChannelQuery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.name("sort")
    intAdapter.toJson(writer, value_.sort)
    writer.endObject()
  }
}
