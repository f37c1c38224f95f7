/*
 * Converts a RemoveAudioResponse to and from a JSON object with the keys "result", "id" and
 * "message". fromJson reads each known key into a nullable local and uses a bit mask to record
 * whether "message" was read. If it was, fromJson calls the constructor directly. If it was not,
 * fromJson calls a cached reflective defaults constructor. toJson writes all three keys in a fixed
 * order through the same delegate adapters.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoveAudioResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoveAudioResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result", "id", "message")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Volatile
  private var constructorRef: Constructor<RemoveAudioResponse>? = null

  /**
   * The capacity of 41 is the exact length of the result: 21 characters for the prefix, 19 for the
   * type name and 1 for the bracket.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RemoveAudioResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): RemoveAudioResponse {
    var result: Boolean? = null
    var id: Int? = null
    var message: String? = null
    // Every bit starts set. Clearing bit 2 (0x4) records that "message" was read, and a bit still
    // set tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a known key throws instead of falling back to a default, and a
          // repeated key overwrites the earlier value.
          result = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("result", "result", reader)
        }
        1 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        2 -> {
          message = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("message", "message", reader)
          mask0 = mask0 and (0x4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffb is -1 with only bit 2 cleared. A missing "result" or "id" throws in either
    // branch, because neither has a default here.
    if (mask0 == 0xfffffffb.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        return RemoveAudioResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            message = message!!
        )
    } else {
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<RemoveAudioResponse> = this.constructorRef ?:
            RemoveAudioResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The constructor is cached after the first lookup, though concurrent first calls
                // may each perform the lookup.
                this.constructorRef = it
            }
        // If "message" was absent it is null here, and the constructor ignores it because mask0 is
        // -1. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            result ?: throw Util.missingProperty("result", "result", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            message,
            mask0,
            null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RemoveAudioResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
