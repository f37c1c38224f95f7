/*
 * Reads and writes MediaDataClass as a JSON object with the keys name, nation, age and color
 * through Moshi adapters. fromJson accepts the keys in any order, skips unknown keys, and records
 * in a bit mask whether name and nation were present. It then either calls the constructor
 * directly or calls a cached reflective constructor that takes that mask. toJson always writes all
 * four fields in a fixed order.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MediaDataClassJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaDataClass>() {
  /**
   * The position of each key here is the index that selectName returns in fromJson, so reordering
   * them would break the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "nation", "age", "color")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "age")

  /**
   * Looked up on first use and then reused; Volatile publishes it to other threads, and a race
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MediaDataClass>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MediaDataClass").append(')') }

  public override fun fromJson(reader: JsonReader): MediaDataClass {
    var name: String? = null
    var nation: String? = null
    var age: Int? = null
    var color: Int? = null
    // Bit 0 stays set while name is absent, bit 1 while nation is absent; with both read, -1
    // becomes 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          nation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nation", "nation",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // age and color leave the mask alone; an absent value throws missingProperty after the
        // object ends.
        2 -> age = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age", reader)
        3 -> color = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with only name read the mask is 0xfffffffd, so the reflective path runs with bit 1
    // still set for nation.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MediaDataClass(
          name = name as String,
          nation = nation as String,
          age = age ?: throw Util.missingProperty("age", "age", reader),
          color = color ?: throw Util.missingProperty("color", "color", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MediaDataClass> = this.constructorRef ?:
          MediaDataClass::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The absent nation passes as null, and the last null fills the marker parameter.
      return localConstructor.newInstance(
          name,
          nation,
          age ?: throw Util.missingProperty("age", "age", reader),
          color ?: throw Util.missingProperty("color", "color", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MediaDataClass?) {
    // Null values are rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("nation")
    stringAdapter.toJson(writer, value_.nation)
    writer.name("age")
    intAdapter.toJson(writer, value_.age)
    writer.name("color")
    intAdapter.toJson(writer, value_.color)
    writer.endObject()
  }
}
