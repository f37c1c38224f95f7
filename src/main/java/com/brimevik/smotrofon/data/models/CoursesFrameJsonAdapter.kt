/*
 * Converts between JSON objects and CoursesFrame with Moshi, reading the keys id, sort_order and
 * image in any order and skipping all others. Each key that is read clears one mask bit. The mask
 * then decides whether the plain constructor or a cached reflective defaults constructor builds
 * the result. toJson always writes all three keys.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoursesFrameJsonAdapter(moshi: Moshi) : JsonAdapter<CoursesFrame>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "sort_order", "image")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  @Volatile
  private var constructorRef: Constructor<CoursesFrame>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CoursesFrame").append(')') }

  override fun fromJson(reader: JsonReader): CoursesFrame {
    var id: Int? = 0
    var sortOrder: Int? = 0
    var image: String? = null
    // Bits 0, 1 and 2 track id, sort_order and image; every property has a default, so any subset
    // of keys, even an empty object, is accepted.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with a null value throws rather than taking the default.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          sortOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOrder",
              "sort_order", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
              reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all three keys gives 0xfffffff8; otherwise, for example with {"id":5}, the mask
    // stays 0xfffffffe and the defaults constructor supplies sortOrder 0 and an empty image.
    if (mask == 0xfffffff8.toInt()) {
      return CoursesFrame(
        id = id!!,
        sortOrder = sortOrder!!,
        image = image!!
      )
    } else {
      val localConstructor: Constructor<CoursesFrame> = this.constructorRef ?:
          CoursesFrame::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          sortOrder,
          image,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CoursesFrame?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("sort_order")
    intAdapter.toJson(writer, value_.sortOrder)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
