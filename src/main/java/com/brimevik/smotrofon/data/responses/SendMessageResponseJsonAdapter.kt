/*
 * Converts SendMessageResponse to and from a JSON object with sixteen fixed keys, using one shared
 * Moshi adapter per value type for the boolean, string and int fields. fromJson accepts the keys
 * in any order, matches them by index against options, and records in a bitmask which of the
 * sixteen fields were seen. A complete object goes through the ordinary constructor. A partial one
 * goes through Kotlin's default-argument constructor, which is looked up by reflection once and
 * cached in constructorRef. toJson writes all sixteen properties back under the same keys in one
 * fixed order.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendMessageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendMessageResponse>() {
  /**
   * The position of each name here is the index selectName returns, so it must stay in step with
   * the branch numbers in fromJson and the bit each branch clears; a name not in this list yields
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "message", "id",
      "message_user_id", "user_from_id", "user_to_id", "user_from_fullname", "user_to_fullname",
      "user_from_icon", "user_to_icon", "date_added", "date_modified", "is_read", "is_deleted_from",
      "is_deleted_to", "text")

  /**
   * One adapter serves every boolean field: result, is_read, is_deleted_from and is_deleted_to.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "result")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<SendMessageResponse>? = null

  /**
   * Capacity 41 is the exact length of the text: 21 characters of prefix, 19 of class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SendMessageResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): SendMessageResponse {
    // Primitives start at zero or false and strings at null; a placeholder only matters if its key
    // is never read, and then its mask bit stays set so the default-argument path replaces it.
    var result: Boolean = false
    var message: String? = null
    var id: Int = 0
    var message_user_id: Int = 0
    var user_from_id: Int = 0
    var user_to_id: Int = 0
    var user_from_fullname: String? = null
    var user_to_fullname: String? = null
    var user_from_icon: String? = null
    var user_to_icon: String? = null
    var date_added: String? = null
    var date_modified: String? = null
    var is_read: Boolean = false
    var is_deleted_from: Boolean = false
    var is_deleted_to: Boolean = false
    var text: String? = null
    // All 32 bits start set and each field read clears its own bit (1 shl its index), so bits 0 to
    // 15 are all clear only if every key appeared; bits 16 to 31 are never touched.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws an error naming the field and reader path instead of storing null;
          // a repeated key just overwrites the earlier value, and its bit is already clear.
          result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
              "result", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          message_user_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message_user_id",
              "message_user_id", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          user_from_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_from_id",
              "user_from_id", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          user_to_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_to_id",
              "user_to_id", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          user_from_fullname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_from_fullname",
              "user_from_fullname", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          user_to_fullname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_to_fullname",
              "user_to_fullname", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          user_from_icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_from_icon",
              "user_from_icon", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          user_to_icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_to_icon",
              "user_to_icon", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          date_added = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date_added",
              "date_added", reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          date_modified = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date_modified",
              "date_modified", reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          is_read = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_read",
              "is_read", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          is_deleted_from = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_deleted_from",
              "is_deleted_from", reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          is_deleted_to = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_deleted_to",
              "is_deleted_to", reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
              reader)
          mask0 = mask0 and 0x8000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is consumed whatever its shape, so the next hasNext call lands on the
          // following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff0000 means all sixteen low bits were cleared, so every key was present and each !!
    // below is applied to a value that was actually read.
    return if (mask0 == 0xffff0000.toInt()) {
      SendMessageResponse(
        result = result,
        message = message!!,
        id = id,
        message_user_id = message_user_id,
        user_from_id = user_from_id,
        user_to_id = user_to_id,
        user_from_fullname = user_from_fullname!!,
        user_to_fullname = user_to_fullname!!,
        user_from_icon = user_from_icon!!,
        user_to_icon = user_to_icon!!,
        date_added = date_added!!,
        date_modified = date_modified!!,
        is_read = is_read,
        is_deleted_from = is_deleted_from,
        is_deleted_to = is_deleted_to,
        text = text!!
      )
    } else {
      // Example: a body lacking only "text" leaves mask0 at 0xffff8000, so this branch runs with
      // bit 15 set, and the constructor uses the parameter's default for text instead of the null
      // passed in.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SendMessageResponse> = this.constructorRef ?:
          SendMessageResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter types above: the sixteen values, then mask0 as the Int that
      // selects which defaults apply, then null for the marker parameter.
      localConstructor.newInstance(
          result,
          message,
          id,
          message_user_id,
          user_from_id,
          user_to_id,
          user_from_fullname,
          user_to_fullname,
          user_from_icon,
          user_to_icon,
          date_added,
          date_modified,
          is_read,
          is_deleted_from,
          is_deleted_to,
          text,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written, none is skipped, in the same key order as options.
   */
  override fun toJson(writer: JsonWriter, value_: SendMessageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("message_user_id")
    intAdapter.toJson(writer, value_.message_user_id)
    writer.name("user_from_id")
    intAdapter.toJson(writer, value_.user_from_id)
    writer.name("user_to_id")
    intAdapter.toJson(writer, value_.user_to_id)
    writer.name("user_from_fullname")
    stringAdapter.toJson(writer, value_.user_from_fullname)
    writer.name("user_to_fullname")
    stringAdapter.toJson(writer, value_.user_to_fullname)
    writer.name("user_from_icon")
    stringAdapter.toJson(writer, value_.user_from_icon)
    writer.name("user_to_icon")
    stringAdapter.toJson(writer, value_.user_to_icon)
    writer.name("date_added")
    stringAdapter.toJson(writer, value_.date_added)
    writer.name("date_modified")
    stringAdapter.toJson(writer, value_.date_modified)
    writer.name("is_read")
    booleanAdapter.toJson(writer, value_.is_read)
    writer.name("is_deleted_from")
    booleanAdapter.toJson(writer, value_.is_deleted_from)
    writer.name("is_deleted_to")
    booleanAdapter.toJson(writer, value_.is_deleted_to)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
