/*
 * Converts a RemoveCourseResponse to and from a JSON object with the keys "result" and "id".
 * fromJson reads the known keys into locals and uses bit 0 of a mask to note whether "result"
 * appeared. If it did, fromJson calls the constructor directly. Otherwise a cached reflective
 * defaults constructor applies the class default of false. toJson always writes both keys.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoveCourseResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoveCourseResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result", "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<RemoveCourseResponse>? = null

  /**
   * The capacity of 42 equals 21 prefix characters, 20 for the type name and 1 for the bracket.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RemoveCourseResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): RemoveCourseResponse {
    // This starts as false rather than null, so result!! below cannot fail. A JSON null for
    // "result" still throws instead of using this value.
    var result: Boolean? = false
    var id: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("result", "result", reader)
          // Clearing bit 0 (0x1) records that "result" came from the JSON, so the direct
          // constructor path can be taken.
          mask0 = mask0 and (0x1).inv()
        }
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with only bit 0 cleared. A missing "id" throws in both branches.
    if (mask0 == 0xfffffffe.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        return RemoveCourseResponse(
            result = result!!,
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    } else {
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<RemoveCourseResponse> = this.constructorRef ?:
            RemoveCourseResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // When "result" was absent, mask0 stays -1, so the constructor ignores the false passed
        // here and uses its own default. The last null fills the marker parameter.
        return localConstructor.newInstance(
            result,
            id ?: throw Util.missingProperty("id", "id", reader),
            mask0,
            null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RemoveCourseResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
