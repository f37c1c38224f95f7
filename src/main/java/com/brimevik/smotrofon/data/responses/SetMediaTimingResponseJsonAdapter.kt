/*
 * Reads and writes SetMediaTimingResponse as a JSON object with the keys result and video_id,
 * skipping any other keys on input. result has no default, so it is kept nullable while reading,
 * and if it is missing, either construction path throws. video_id is tracked by bit 1 of mask0.
 * When it is absent, the reflective default-argument constructor, cached in constructorRef,
 * supplies its default.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SetMediaTimingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetMediaTimingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result", "video_id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "video_id")

  @Volatile
  private var constructorRef: Constructor<SetMediaTimingResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SetMediaTimingResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): SetMediaTimingResponse {
    // Nullable so a missing result can be told apart from false; it gets no mask bit because it
    // has no default to fall back on.
    var result: Boolean? = null
    var video_id: Int = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        1 -> {
          video_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video_id",
              "video_id", reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with only bit 1 cleared, meaning video_id was read; if it was absent, mask0
    // stays -1 and the else branch has the constructor substitute video_id's default of -1.
    return if (mask0 == 0xfffffffd.toInt()) {
      SetMediaTimingResponse(
        result = result ?: throw Util.missingProperty("result", "result", reader),
        video_id = video_id
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SetMediaTimingResponse> = this.constructorRef ?:
          SetMediaTimingResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The 0 placeholder passed for video_id is ignored whenever its mask bit is still set.
      localConstructor.newInstance(
          result ?: throw Util.missingProperty("result", "result", reader),
          video_id,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SetMediaTimingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.name("video_id")
    intAdapter.toJson(writer, value_.video_id)
    writer.endObject()
  }
}
