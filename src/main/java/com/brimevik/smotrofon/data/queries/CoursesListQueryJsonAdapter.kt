/*
 * Converts CoursesListQuery to and from a five-key JSON object. Reading passes each recognized
 * key's value to a shared string, boolean or int adapter and clears that key's bit in a mask. When
 * all five keys are present, the constructor is called directly. Otherwise a reflective
 * constructor, looked up once and cached, receives the mask so the class's own defaults fill the
 * missing fields. Writing always emits all five keys in a fixed order.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CoursesListQueryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoursesListQuery>() {
  /**
   * The position of each name in this list is the selectName index that fromJson switches on, so
   * adding or reordering a key means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("query", "free", "priceFrom",
      "priceTo", "groupId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "query")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "free")

  /**
   * Shared by priceFrom, priceTo and groupId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "priceFrom")

  /**
   * Filled lazily on the first read that has a missing key; volatile so other threads see the
   * cached constructor once it is stored.
   */
  @Volatile
  private var constructorRef: Constructor<CoursesListQuery>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CoursesListQuery").append(')') }

  override fun fromJson(reader: JsonReader): CoursesListQuery {
    var query: String? = null
    var free: Boolean? = false
    var priceFrom: Int? = 0
    var priceTo: Int? = 0
    var groupId: Int? = 0
    // Starts with every bit set; bit n is cleared when the key at options index n is read, so a
    // bit still set marks a parameter left to its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here rather than falling back to a default, and the same holds for
          // every known key.
          query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query",
              reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          free = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("free", "free",
              reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          priceFrom = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceFrom",
              "priceFrom", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          priceTo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceTo", "priceTo",
              reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "groupId",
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
    // 0xffffffe0 is -1 with its low five bits cleared, meaning every key was read. Example:
    // reading only query and free gives -1 and not 1 and not 2 = 0xfffffffc = -4, so the else
    // branch runs.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return CoursesListQuery(
        query = query as String,
        free = free!!,
        priceFrom = priceFrom!!,
        priceTo = priceTo!!,
        groupId = groupId!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          CoursesListQuery::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.java, Int::class.java, Int::class.java, Int::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters to replace with defaults, so the
      // placeholder null, false and zeros passed for unread keys are ignored; the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
        query,
        free,
        priceFrom,
        priceTo,
        groupId,
        mask0,
        null
      )
    }
  }

  /**
   * The output always carries all five keys, so reading it back takes the direct-constructor
   * branch.
   */
  override fun toJson(writer: JsonWriter, value_: CoursesListQuery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.name("free")
    booleanAdapter.toJson(writer, value_.free)
    writer.name("priceFrom")
    intAdapter.toJson(writer, value_.priceFrom)
    writer.name("priceTo")
    intAdapter.toJson(writer, value_.priceTo)
    writer.name("groupId")
    intAdapter.toJson(writer, value_.groupId)
    writer.endObject()
  }
}
