/*
 * Converts MessagesListQuery to and from a JSON object with "key" and "user_id" fields through
 * Moshi. Reading matches each name against options, hands the value to the String or Int adapter,
 * and records which fields appeared in a bit mask. If every field appeared, the class is built
 * directly; otherwise a cached, reflectively found defaults constructor supplies the missing
 * values.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MessagesListQueryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessagesListQuery>() {
  /**
   * The indexes here (key 0, user_id 1) must match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "user_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "user_id")

  /**
   * Volatile so a lookup done on one thread is seen by others; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MessagesListQuery>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MessagesListQuery").append(')') }

  public override fun fromJson(reader: JsonReader): MessagesListQuery {
    var key: String? = null
    var user_id: Int? = 0
    // Starts with all bits set, and each field read clears its own bit: key gives 0xfffffffe, then
    // user_id gives 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          user_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id",
              reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xfffffffc.toInt()) {
      // Non-null value for all parameters
      MessagesListQuery(
        key = key as String,
        user_id = user_id as Int
      )
    } else {
      // Missing fields are filled in by the synthetic defaults constructor
      val localConstructor: Constructor<MessagesListQuery> = this.constructorRef
          ?: MessagesListQuery::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The bits still set tell this constructor which arguments to replace with defaults, so a
      // missing key arrives as null and becomes "".
      localConstructor.newInstance(key, user_id, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MessagesListQuery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.user_id)
    writer.endObject()
  }
}
