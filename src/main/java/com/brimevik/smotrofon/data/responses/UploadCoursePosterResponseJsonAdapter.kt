/*
 * Maps JSON objects with the keys result, id and img to UploadCoursePosterResponse values and back
 * for Moshi. fromJson reads the keys in any order through the delegate adapters and records in a
 * bit mask whether img appeared. It then builds the object with the normal constructor, or with a
 * defaults constructor found by reflection and cached in constructorRef. toJson writes all three
 * keys in a fixed order.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UploadCoursePosterResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UploadCoursePosterResponse>() {
  /**
   * selectName returns an index into this list, so the when branches 0, 1 and 2 depend on this
   * order, and an unlisted name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "id", "img")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "img")

  /**
   * Filled on the first reflective lookup and reused after that; volatile so that other threads
   * see the cached reference.
   */
  @Volatile
  private var constructorRef: Constructor<UploadCoursePosterResponse>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UploadCoursePosterResponse").append(')') }

  override fun fromJson(reader: JsonReader): UploadCoursePosterResponse {
    var result: Boolean? = null
    var id: Int? = null
    var img: String? = null
    // With every bit set, no parameter that has a default has been read yet; reading img clears
    // bit 2 (value 4).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here instead of being stored, and a repeated key overwrites the
          // earlier value.
          result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result",
              reader)
        }
        1 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        2 -> {
          img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("img", "img", reader)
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
    // Example: {"result":true,"id":5} never clears bit 2, so the mask stays -1 and the reflective
    // branch runs.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UploadCoursePosterResponse(
          result = result ?: throw Util.missingProperty("result", "result", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          img = img as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<UploadCoursePosterResponse> =
          this.constructorRef ?:
          UploadCoursePosterResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A null img with bit 2 still set makes the constructor use img's default; the final null
      // fills the marker parameter.
      return localConstructor.newInstance(
          result ?: throw Util.missingProperty("result", "result", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          img,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UploadCoursePosterResponse?) {
    if (value == null) {
      // Only non-null values can be written, unless the adapter is wrapped with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value.result)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("img")
    stringAdapter.toJson(writer, value.img)
    writer.endObject()
  }
}
