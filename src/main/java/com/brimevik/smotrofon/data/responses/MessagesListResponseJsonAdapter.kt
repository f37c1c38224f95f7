/*
 * Converts MessagesListResponse to and from a JSON object with the keys result, message,
 * totalPages, totalElements and elements, using one Moshi adapter per field type, each obtained
 * once when the adapter is built. fromJson matches each name against a fixed options table and
 * sets a bit mask recording whether result and message were read. It then calls the plain
 * constructor when both were read, and otherwise calls Kotlin's defaults constructor, found by
 * reflection and cached in constructorRef. toJson writes all five keys.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Message
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessagesListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessagesListResponse>() {
  /**
   * The index order here is what selectName returns, so it must match the when branches in
   * fromJson: 0 is result and 4 is elements.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "message",
      "totalPages", "totalElements", "elements")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "result")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalPages")

  private val listOfMessageAdapter: JsonAdapter<List<Message>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java), emptySet(),
      "elements")

  /**
   * Looked up on the first read that lacks result or message, then reused. It is volatile so that
   * a value stored by one thread is seen by other threads.
   */
  @Volatile
  private var constructorRef: Constructor<MessagesListResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MessagesListResponse)"

  override fun fromJson(reader: JsonReader): MessagesListResponse? {
    // Starts as false rather than null so that a non-null value can fill the primitive boolean
    // slot of the defaults constructor when the key is absent.
    var result: Boolean? = false
    var message: String? = null
    var totalPages: Int? = null
    var totalElements: Int? = null
    var elements: List<Message>? = null
    // All bits start set, and a set bit tells the defaults constructor to use the default: bit 0
    // is result and bit 1 is message.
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
          // totalPages, totalElements and elements clear no bit because they have no default: an
          // explicit null fails here, and an absent key fails after the loop through
          // missingProperty.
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
          elements = listOfMessageAdapter.fromJson(reader)
          if (elements == null) {
            throw Util.unexpectedNull("elements", "elements", reader)
          }
        }
      }
    }
    reader.endObject()
    // Only bits 0 and 1 are clear in 0xfffffffc, so this branch runs only when both were read. For
    // example, if only message is present, -1 and not 2 gives 0xfffffffd, bit 0 is still set, and
    // the else branch runs.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MessagesListResponse(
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
      var localConstructor: Constructor<MessagesListResponse>? = this.constructorRef
      if (localConstructor == null) {
        localConstructor = MessagesListResponse::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The mask is passed as the second-to-last argument, so the constructor replaces each
      // argument whose bit is set; the final null fills the marker parameter.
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

  override fun toJson(writer: JsonWriter, value_: MessagesListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Default values are written too, always in this fixed key order.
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
    listOfMessageAdapter.toJson(writer, value_.elements)
    writer.endObject()
  }
}
