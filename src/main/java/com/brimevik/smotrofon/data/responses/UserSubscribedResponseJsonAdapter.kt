/*
 * Moves UserSubscribedResponse to and from a JSON object holding elements, totalPages and
 * totalElements via Moshi. fromJson loops over the keys and routes each match through the
 * Subscriber list adapter or the shared Int adapter into nullable locals. It builds the response
 * once the object is closed. toJson writes all three keys in a fixed order.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Subscriber
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserSubscribedResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserSubscribedResponse>() {
  /**
   * The when branches in fromJson rely on this order: elements is 0, totalPages is 1 and
   * totalElements is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("elements", "totalPages",
      "totalElements")

  private val listOfSubscriberAdapter: JsonAdapter<List<Subscriber>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Subscriber::class.java),
      emptySet(), "elements")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalPages")

  /**
   * 44 matches the length of GeneratedJsonAdapter(UserSubscribedResponse): 21 + 22 + 1 characters.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UserSubscribedResponse").append(')') }

  override fun fromJson(reader: JsonReader): UserSubscribedResponse {
    var elements: List<Subscriber>? = null
    var totalPages: Int? = null
    var totalElements: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys keep the last value, and an explicit null throws an error naming the key.
      when (reader.selectName(options)) {
        0 -> elements = listOfSubscriberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements",
            "elements", reader)
        1 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
            "totalPages", reader)
        2 -> totalElements = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalElements",
            "totalElements", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping only the value would leave the unmatched name in place and put the reader out
          // of step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen in the object throws here instead of defaulting.
    return UserSubscribedResponse(
        elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
        totalElements = totalElements ?: throw Util.missingProperty("totalElements",
            "totalElements", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserSubscribedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("elements")
    listOfSubscriberAdapter.toJson(writer, value_.elements)
    writer.name("totalPages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.name("totalElements")
    intAdapter.toJson(writer, value_.totalElements)
    writer.endObject()
  }
}
