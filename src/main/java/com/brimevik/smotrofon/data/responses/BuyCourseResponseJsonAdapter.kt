/*
 * Converts BuyCourseResponse to and from JSON with the keys "result", "status" and "message".
 * fromJson records in mask0 which of the two defaulted parameters, "status" and "message", were
 * read. If both were read, it calls the constructor directly. If either was missing, it calls the
 * reflective defaults constructor, cached in constructorRef, so the class supplies the missing
 * defaults. "result" is required on both paths.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BuyCourseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BuyCourseResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result", "status", "message")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Volatile
  private var constructorRef: Constructor<BuyCourseResponse>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(BuyCourseResponse)"

  public override fun fromJson(reader: JsonReader): BuyCourseResponse {
    var result0: Boolean? = null
    // A placeholder for the primitive int parameter; it is only passed when the mask shows
    // "status" is absent.
    var status1: Int? = 0
    var message2: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // result
          result0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result",
              reader)
        }
        1 -> {
          // status
          status1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          // Clears bit 1, the bit for "status"; -1 becomes 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // message
          message2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          // Clears bit 2, the bit for "message"; for example, after "status" also cleared bit 1,
          // the mask is 0xfffffff9.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 means both bits 1 and 2 are cleared. If only "status" came, the mask is
    // 0xfffffffd, and the reflective path lets the constructor default "message".
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BuyCourseResponse(
          result = result0 ?: throw Util.missingProperty("result", "result", reader),
          status = status1 as Int,
          message = message2 as String
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<BuyCourseResponse> =
        this.constructorRef ?: BuyCourseResponse::class.java.getDeclaredConstructor(Boolean::class.java,
            Int::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    // A null message2 is passed only while bit 2 is still set, so the constructor ignores it and
    // uses the default.
    return localConstructor.newInstance(
        result0 ?: throw Util.missingProperty("result", "result", reader),
        status1,
        message2,
        mask0,
        null
    )
  }

  /**
   * Writes all three keys every time, including values that came from defaults.
   */
  public override fun toJson(writer: JsonWriter, value_: BuyCourseResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
