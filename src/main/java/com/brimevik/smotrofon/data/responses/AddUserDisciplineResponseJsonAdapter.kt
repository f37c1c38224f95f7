/*
 * Reads and writes AddUserDisciplineResponse as a JSON object with the keys "result" and "id",
 * using Moshi's boolean and int adapters for the values. fromJson tracks in a bit mask whether
 * "result", the one defaulted parameter, was present. When it was present, it calls the
 * constructor directly. Otherwise it calls the synthetic defaults constructor through reflection,
 * which is cached in constructorRef. "id" has no default, so a missing "id" fails on both paths.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AddUserDisciplineResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddUserDisciplineResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result", "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Volatile so that a constructor looked up by one thread is visible to others; concurrent first
   * calls may each look it up, which is harmless.
   */
  @Volatile
  private var constructorRef: Constructor<AddUserDisciplineResponse>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(AddUserDisciplineResponse)"

  public override fun fromJson(reader: JsonReader): AddUserDisciplineResponse {
    // This placeholder is only passed on when the mask shows "result" is absent, and then the
    // constructor replaces it with its default.
    var result0: Boolean? = false
    var id1: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // result
          result0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result",
              reader)
          // Clears bit 0, which stands for "result"; -1 becomes 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // id
          id1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bit 0 cleared means "result" was read, so no default is needed; if it stayed set, the mask
    // is still -1.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AddUserDisciplineResponse(
          result = result0 as Boolean,
          id = id1 ?: throw Util.missingProperty("id", "id", reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<AddUserDisciplineResponse> =
        this.constructorRef ?:
        AddUserDisciplineResponse::class.java.getDeclaredConstructor(Boolean::class.java,
            Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    // The mask tells the defaults constructor which parameters to fill from their defaults; the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
        result0,
        id1 ?: throw Util.missingProperty("id", "id", reader),
        mask0,
        null
    )
  }

  /**
   * Always writes both keys, since neither property is nullable.
   */
  public override fun toJson(writer: JsonWriter, value_: AddUserDisciplineResponse?) {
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
