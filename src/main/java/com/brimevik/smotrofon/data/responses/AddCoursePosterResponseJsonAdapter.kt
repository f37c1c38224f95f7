/*
 * Converts AddCoursePosterResponse to and from JSON with Moshi, reading the keys result, id and
 * url and writing all three back in that order. fromJson matches keys against a fixed options
 * table and hands each value to a per-type adapter obtained from the Moshi instance. A bit mask
 * records whether result was seen. When it was, the data class constructor is called directly.
 * When it was not, a defaults constructor found by reflection is cached and invoked so the
 * declared default for result applies. A missing id or url and any explicit null value are
 * rejected with exceptions.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddCoursePosterResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCoursePosterResponse>() {
  /**
   * The order here fixes the index values in fromJson's when branches: result is 0, id is 1, url
   * is 2, and -1 means an unrecognized key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "id", "url")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * The reflective constructor lookup is stored here after its first use, so later parses without
   * result skip the lookup; volatile makes the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<AddCoursePosterResponse>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AddCoursePosterResponse").append(')') }

  override fun fromJson(reader: JsonReader): AddCoursePosterResponse {
    var result0: Boolean? = false
    var id0: Int? = null
    var url0: String? = null
    // The mask starts with every bit set, and bit 0 stands for result; clearing it records that
    // the JSON supplied a value, so the default need not apply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          result0 = booleanAdapter.fromJson(reader)
          if (result0 == null) {
            throw Util.unexpectedNull("result", "result", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          id0 = intAdapter.fromJson(reader)
          if (id0 == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        2 -> {
          url0 = stringAdapter.fromJson(reader)
          if (url0 == null) {
            throw Util.unexpectedNull("url", "url", reader)
          }
        }
      }
    }
    reader.endObject()
    // For example, {"id":5,"url":"u"} leaves the mask at -1, so this branch is skipped and the
    // reflective path runs, where result takes its default of false.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AddCoursePosterResponse(
          result = result0!!,
          id = id0 ?: throw Util.missingProperty("id", "id", reader),
          url = url0 ?: throw Util.missingProperty("url", "url", reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<AddCoursePosterResponse> =
        this.constructorRef ?: AddCoursePosterResponse::class.java.getDeclaredConstructor(
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // The mask and a null marker fill the two trailing parameters of the defaults constructor;
    // result0 is ignored there while bit 0 is still set.
    return localConstructor.newInstance(
        result0,
        id0 ?: throw Util.missingProperty("id", "id", reader),
        url0 ?: throw Util.missingProperty("url", "url", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddCoursePosterResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
