/*
 * Converts MessengerContragentsListResponse to and from a JSON object with the keys result,
 * message, totalPages, totalElements and elements, using one Moshi adapter per field type, each
 * fetched once when the adapter is built. fromJson matches names against a fixed options table,
 * skips unknown keys, and tracks in a bit mask whether result and message were read. Missing
 * result or message values come from their defaults, false and "", applied by Kotlin's defaults
 * constructor through reflection. toJson writes all five keys back.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.MessengerContragent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessengerContragentsListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessengerContragentsListResponse>() {
  /**
   * selectName returns positions in this list, so the order fixes which when branch in fromJson
   * handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "message",
      "totalPages", "totalElements", "elements")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "result")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalPages")

  /**
   * Built from a parameterized List type so that each element is decoded as MessengerContragent.
   */
  private val listOfMessengerContragentAdapter:
      JsonAdapter<List<MessengerContragent>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      MessengerContragent::class.java), emptySet(), "elements")

  /**
   * Filled on the first read that lacks result or message, then reused. It is volatile so that
   * other threads see the cached constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MessengerContragentsListResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MessengerContragentsListResponse)"

  override fun fromJson(reader: JsonReader): MessengerContragentsListResponse? {
    // The placeholder false lets the primitive boolean parameter receive a value when result is
    // absent; because bit 0 stays set, the constructor replaces it with the default.
    var result: Boolean? = false
    var message: String? = null
    var totalPages: Int? = null
    var totalElements: Int? = null
    var elements: List<MessengerContragent>? = null
    // Bit 0 stands for result and bit 1 for message; a bit still set after the loop means use the
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          result = booleanAdapter.fromJson(reader)
          if (result == null) {
            throw Util.unexpectedNull("result", "result", reader)
          }
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          totalPages = intAdapter.fromJson(reader)
          // These three keys have no mask bit: an explicit JSON null throws here, while an absent
          // key throws missingProperty after the loop.
          if (totalPages == null) {
            throw Util.unexpectedNull("totalPages", "totalPages", reader)
          }
        }
        3 -> {
          totalElements = intAdapter.fromJson(reader)
          if (totalElements == null) {
            throw Util.unexpectedNull("totalElements", "totalElements", reader)
          }
        }
        4 -> {
          elements = listOfMessengerContragentAdapter.fromJson(reader)
          if (elements == null) {
            throw Util.unexpectedNull("elements", "elements", reader)
          }
        }
      }
    }
    reader.endObject()
    // The value equals -4, with only bits 0 and 1 clear. For example, if only result was read, the
    // mask is -1 and not 1 = 0xfffffffe, which differs, so the defaults constructor fills message
    // with "".
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MessengerContragentsListResponse(
          result = result!!,
          message = message!!,
          totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
          totalElements = totalElements ?: throw Util.missingProperty("totalElements",
              "totalElements", reader),
          elements = elements ?: throw Util.missingProperty("elements", "elements", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<MessengerContragentsListResponse>? = this.constructorRef
      if (localConstructor == null) {
        // The parameter list is the five field types followed by an int mask and the marker class,
        // which is the shape Kotlin gives a constructor with default arguments.
        localConstructor =
            MessengerContragentsListResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The mask is passed so that set bits pick defaults; the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          result,
          message,
          totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
          totalElements ?: throw Util.missingProperty("totalElements", "totalElements", reader),
          elements ?: throw Util.missingProperty("elements", "elements", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MessengerContragentsListResponse?) {
    // A null value is rejected because this adapter only writes objects; callers must use nullSafe
    // for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including defaulted ones, in the same order as the options table.
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("totalPages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.name("totalElements")
    intAdapter.toJson(writer, value_.totalElements)
    writer.name("elements")
    listOfMessengerContragentAdapter.toJson(writer, value_.elements)
    writer.endObject()
  }
}
