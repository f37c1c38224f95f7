/*
 * Converts UpdateCourseDataResponse to and from a JSON object with keys result, id, title, text
 * and img, using boolean, int and string adapters from Moshi. While reading, fromJson tracks
 * whether the optional text and img keys were present in a bitmask. When both are present it calls
 * the constructor directly. Otherwise it uses a reflectively found defaults constructor kept in
 * constructorRef. toJson emits all five keys in declaration order.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateCourseDataResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateCourseDataResponse>() {
  /**
   * The position of each name here is the index selectName returns, which the branches in fromJson
   * match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "id", "title", "text",
      "img")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Cached after its first lookup; racing threads may each look it up once, and Volatile publishes
   * the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateCourseDataResponse>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UpdateCourseDataResponse").append(')') }

  override fun fromJson(reader: JsonReader): UpdateCourseDataResponse {
    var result: Boolean? = null
    var id: Int? = null
    var title: String? = null
    var text: String? = null
    var img: String? = null
    // -1 sets every bit. Branch 3 clears bit 3 for text and branch 4 clears bit 4 for img, so set
    // bits mark parameters that need defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null for any key throws unexpectedNull instead of selecting a default.
      when (reader.selectName(options)) {
        0 -> {
          result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result",
              reader)
        }
        1 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        3 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("img", "img", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the value of an unrecognised key, however deeply nested, and the loop continues
          // with the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xffffffe7 only when both text and img were read, which is why the !! calls
    // are safe. If img alone was read, the mask is 0xffffffef and the else branch runs.
    return if (mask0 == 0xffffffe7.toInt()) {
      UpdateCourseDataResponse(
        result = result ?: throw Util.missingProperty("result", "result", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        text = text!!,
        img = img!!
      )
    } else {
      // The lookup uses the five property types followed by the int mask and the marker type,
      // matching Kotlin's constructor for default arguments.
      val localConstructor: Constructor<UpdateCourseDataResponse> = this.constructorRef ?:
          UpdateCourseDataResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // Absent required fields throw missingProperty here, while a null text or img is accepted
      // because its set mask bit makes the constructor substitute the default.
      localConstructor.newInstance(
          result ?: throw Util.missingProperty("result", "result", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          text,
          img,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdateCourseDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property is written unconditionally, so a default-valued text or img still appears in
    // the output.
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("img")
    stringAdapter.toJson(writer, value_.img)
    writer.endObject()
  }
}
