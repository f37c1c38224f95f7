/*
 * Reads and writes UpdateAudioDataResponse as a JSON object keyed result, id, title, text and
 * image, passing each value to a boolean, int or string adapter from the Moshi instance. fromJson
 * gathers values into nullable locals while a bitmask tracks whether text and image appeared. It
 * then builds the object directly or through a cached reflective constructor that applies
 * defaults. toJson writes the five keys back in a fixed order.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateAudioDataResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateAudioDataResponse>() {
  /**
   * selectName returns indices in this order, so 0 is result and 4 is image, and the when branches
   * in fromJson rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "id", "title", "text",
      "image")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Volatile makes a constructor stored by one thread visible to others, and the lookup is
   * repeated only until a value is stored.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateAudioDataResponse>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UpdateAudioDataResponse").append(')') }

  override fun fromJson(reader: JsonReader): UpdateAudioDataResponse {
    var result: Boolean? = null
    var id: Int? = null
    var title: String? = null
    var text: String? = null
    var image: String? = null
    // All bits start set, and reading text clears bit 3 and reading image clears bit 4. A bit left
    // set later tells the constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null throws instead of
      // falling back to a default.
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
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the whole value, including any nested object or array, so unknown keys are
          // dropped without error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is -1 with bits 3 and 4 cleared, so both optional keys were read and the !! below
    // cannot fail. For input holding only text, the mask is 0xfffffff7, so the reflective path is
    // taken.
    return if (mask0 == 0xffffffe7.toInt()) {
      UpdateAudioDataResponse(
        result = result ?: throw Util.missingProperty("result", "result", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        text = text!!,
        image = image!!
      )
    } else {
      val localConstructor: Constructor<UpdateAudioDataResponse> = this.constructorRef ?:
          UpdateAudioDataResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // The required result, id and title still throw when absent. A missing text or image goes in
      // as null and is replaced by its default because its mask bit is set, and the final null
      // fills the marker slot.
      localConstructor.newInstance(
          result ?: throw Util.missingProperty("result", "result", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          text,
          image,
          mask0,
          null
      )
    }
  }

  /**
   * Writes text and image even when they hold defaults, so the output has all five keys.
   */
  override fun toJson(writer: JsonWriter, value_: UpdateAudioDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
