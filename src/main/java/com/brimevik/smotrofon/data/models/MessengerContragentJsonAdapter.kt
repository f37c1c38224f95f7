/*
 * Converts MessengerContragent objects to and from JSON objects with fourteen snake_case keys,
 * using one Int, one String and one Boolean adapter from the Moshi instance for every field.
 * fromJson reads keys in any order and records in a bit mask which properties that have defaults
 * appeared. It then builds the object with the primary constructor, or through a defaults
 * constructor found by reflection and cached in constructorRef when some were absent. toJson
 * writes every property back in a fixed order. When reading, id, user_from_id and user_to_id are
 * required, and a JSON null for any known key is rejected.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [MessengerContragent].
 */
class MessengerContragentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessengerContragent>() {
  /**
   * Order matters: selectName returns the position of the matched name in this list, so 0 is id
   * and 13 is date_modified, and the when branches in fromJson rely on these positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "messages_in", "user_from_id", "user_to_id", "user_from_fullname",
      "user_to_fullname", "user_from_icon", "user_to_icon", "new_messages_from",
      "new_messages_to", "last_message_sample", "new_messages_from_count",
      "new_messages_to_count", "date_modified")

  /**
   * This one adapter is reused for all six Int properties, not only id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "user_from_fullname")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "new_messages_from")

  @Volatile
  private var constructorRef: Constructor<MessengerContragent>? = null

  /**
   * The capacity of 41 equals the result's length: 21 characters for "GeneratedJsonAdapter(", 19
   * for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MessengerContragent")
      append(')')
    }

  override fun fromJson(reader: JsonReader): MessengerContragent {
    // Required properties start as null so that their absence can be detected. The others start
    // with placeholders, which the defaults constructor replaces when their mask bit is still set.
    var id: Int? = null
    var messages_in: Int = 0
    var user_from_id: Int? = null
    var user_to_id: Int? = null
    var user_from_fullname: String? = null
    var user_to_fullname: String? = null
    var user_from_icon: String? = null
    var user_to_icon: String? = null
    var new_messages_from: Boolean = false
    var new_messages_to: Boolean = false
    var last_message_sample: String? = null
    var new_messages_from_count: Int = 0
    var new_messages_to_count: Int = 0
    var date_modified: String? = null
    // Each cleared bit marks a property with a default value that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value, and clearing its bit a
      // second time changes nothing.
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is dropped together with its value, so the reader is left on the next
          // name.
          reader.skipName()
          reader.skipValue()
        }
        // id, user_from_id and user_to_id clear no bit, so whether they were present is checked
        // only after the loop, via missingProperty.
        0 -> id = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "id", reader)
        1 -> {
          messages_in = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("messages_in", "messages_in", reader)
          // Each bit's position matches the property's constructor parameter index: messages_in is
          // parameter 1, so bit 1 (0xfffffffd) is cleared.
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> user_from_id = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("user_from_id", "user_from_id", reader)
        3 -> user_to_id = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("user_to_id", "user_to_id", reader)
        4 -> {
          user_from_fullname = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("user_from_fullname", "user_from_fullname",
              reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          user_to_fullname = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("user_to_fullname", "user_to_fullname",
              reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          user_from_icon = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("user_from_icon", "user_from_icon", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          user_to_icon = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("user_to_icon", "user_to_icon", reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          new_messages_from = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("new_messages_from", "new_messages_from", reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          new_messages_to = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("new_messages_to", "new_messages_to", reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          last_message_sample = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("last_message_sample", "last_message_sample",
              reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          new_messages_from_count = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("new_messages_from_count",
              "new_messages_from_count", reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          new_messages_to_count = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("new_messages_to_count",
              "new_messages_to_count", reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          date_modified = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("date_modified", "date_modified", reader)
          mask = mask and 0xffffdfff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffc00d has bits 1 and 4 through 13 cleared, meaning all eleven defaultable properties
    // were seen. JSON missing only date_modified leaves bit 13 set, which gives 0xffffe00d and
    // takes the else branch.
    if (mask == 0xffffc00d.toInt()) {
      // All properties with defaults were present, so the primary constructor can be used
      return MessengerContragent(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        messages_in = messages_in,
        user_from_id = user_from_id ?: throw
            Util.missingProperty("user_from_id", "user_from_id", reader),
        user_to_id = user_to_id ?: throw Util.missingProperty("user_to_id",
            "user_to_id", reader),
        user_from_fullname = user_from_fullname as String,
        user_to_fullname = user_to_fullname as String,
        user_from_icon = user_from_icon as String,
        user_to_icon = user_to_icon as String,
        new_messages_from = new_messages_from,
        new_messages_to = new_messages_to,
        last_message_sample = last_message_sample as String,
        new_messages_from_count = new_messages_from_count,
        new_messages_to_count = new_messages_to_count,
        date_modified = date_modified as String
      )
    } else {
      // Some defaults are needed, so the synthetic defaults constructor is called with the mask
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      // The lookup lists the fourteen property types, then an int for the mask and the marker
      // class, matching the constructor Kotlin generates for default arguments. These types must
      // match the declared parameters exactly, or getDeclaredConstructor throws
      // NoSuchMethodException.
      if (localConstructor == null) {
        localConstructor =
            MessengerContragent::class.java.getDeclaredConstructor(Int::class.java,
            Int::class.javaPrimitiveType, Int::class.java, Int::class.java,
            String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Absent strings are passed as null and absent primitives as their placeholders, and the
      // mask makes the constructor substitute defaults for them. The trailing null fills the
      // marker parameter, and the required ids are still checked here.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          messages_in,
          user_from_id ?: throw Util.missingProperty("user_from_id", "user_from_id", reader),
          user_to_id ?: throw Util.missingProperty("user_to_id", "user_to_id", reader),
          user_from_fullname,
          user_to_fullname,
          user_from_icon,
          user_to_icon,
          new_messages_from,
          new_messages_to,
          last_message_sample,
          new_messages_from_count,
          new_messages_to_count,
          date_modified,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MessengerContragent?) {
    // So this adapter never writes a JSON null for a missing object by itself.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All fourteen keys are written every time, in the same order as options, including values
    // that equal their defaults.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("messages_in")
    intAdapter.toJson(writer, value_.messages_in)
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
    writer.name("new_messages_from")
    booleanAdapter.toJson(writer, value_.new_messages_from)
    writer.name("new_messages_to")
    booleanAdapter.toJson(writer, value_.new_messages_to)
    writer.name("last_message_sample")
    stringAdapter.toJson(writer, value_.last_message_sample)
    writer.name("new_messages_from_count")
    intAdapter.toJson(writer, value_.new_messages_from_count)
    writer.name("new_messages_to_count")
    intAdapter.toJson(writer, value_.new_messages_to_count)
    writer.name("date_modified")
    stringAdapter.toJson(writer, value_.date_modified)
    writer.endObject()
  }
}
