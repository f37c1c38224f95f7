/*
 * Converts JSON objects to and from Channel values through Moshi. fromJson matches each key
 * against a fixed name list, reads its value with one of two shared adapters (one for Int fields,
 * one for String fields), and rejects explicit nulls. A bitmask records whether
 * user_subscribers_count was present. If it was, Channel's normal constructor is called; if not, a
 * reflective defaults constructor is looked up once, cached in constructorRef and reused. toJson
 * writes all eight fields in a fixed order.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChannelJsonAdapter(moshi: Moshi) : JsonAdapter<Channel>() {
  /**
   * selectName returns the position of a key in this list, and the when branches in fromJson match
   * on those positions, so reordering names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "text",
      "image", "date_added", "videos_count", "audios_count", "user_subscribers_count")

  /**
   * This one Int adapter serves id and all three count fields, not only id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  /**
   * Volatile lets a constructor looked up on one thread be seen by others; threads racing here may
   * each look it up and store the same value.
   */
  @Volatile
  private var constructorRef: Constructor<Channel>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Channel").append(')')
    }

  override fun fromJson(reader: JsonReader): Channel {
    var id: Int? = null
    var title: String? = null
    var text: String? = null
    var image: String? = null
    var date_added: String? = null
    var videos_count: Int? = null
    var audios_count: Int? = null
    // The 0 is only a placeholder for an absent key; the mask makes the defaults constructor use
    // Channel's own default instead.
    var user_subscribers_count: Int? = 0
    // All bits start set, meaning "use default"; bit 7 (0x80) stands for the eighth constructor
    // parameter, user_subscribers_count.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          // A key present with a JSON null fails here with unexpectedNull, while a key that never
          // appears fails later with missingProperty.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        2 -> {
          text = stringAdapter.fromJson(reader)
          if (text == null) {
            throw Util.unexpectedNull("text", "text", reader)
          }
        }
        3 -> {
          image = stringAdapter.fromJson(reader)
          if (image == null) {
            throw Util.unexpectedNull("image", "image", reader)
          }
        }
        4 -> {
          date_added = stringAdapter.fromJson(reader)
          if (date_added == null) {
            throw Util.unexpectedNull("date_added", "date_added", reader)
          }
        }
        5 -> {
          videos_count = intAdapter.fromJson(reader)
          if (videos_count == null) {
            throw Util.unexpectedNull("videos_count", "videos_count", reader)
          }
        }
        6 -> {
          audios_count = intAdapter.fromJson(reader)
          if (audios_count == null) {
            throw Util.unexpectedNull("audios_count", "audios_count", reader)
          }
        }
        7 -> {
          user_subscribers_count = intAdapter.fromJson(reader)
          if (user_subscribers_count == null) {
            throw Util.unexpectedNull("user_subscribers_count", "user_subscribers_count",
                reader)
          }

          // $mask is the bitmask for the constructor argument that has the default value.
          // The default value happens when the JSON doesn't have anything under this argument
          // (as opposed to the JSON having a null value).

          // The default mask value is 128. So, need to remove it in the sum.
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader on the next key, so an unknown
          // key such as "owner" is ignored whatever its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff7f is -1 with bit 7 cleared, so it matches only when user_subscribers_count was
    // read; the cast below then cannot meet null because that branch rejected nulls.
    return if (mask0 == 0xffffff7f.toInt()) {

      // Required fields are checked only after endObject, so a missing key is reported once the
      // whole object has been consumed.
      Channel(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          text = text ?: throw Util.missingProperty("text", "text", reader),
          image = image ?: throw Util.missingProperty("image", "image", reader),
          date_added = date_added ?: throw Util.missingProperty("date_added", "date_added", reader),
          videos_count = videos_count ?: throw Util.missingProperty("videos_count", "videos_count",
              reader),
          audios_count = audios_count ?: throw Util.missingProperty("audios_count", "audios_count",
              reader),
          user_subscribers_count = user_subscribers_count as Int)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Channel> = this.constructorRef ?: 
          Channel::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.java,
          Int::class.java, Int::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With mask0 still -1, bit 7 is set and the constructor takes Channel's default for
      // user_subscribers_count, ignoring the 0 passed in; the trailing null fills the marker
      // parameter.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          text ?: throw Util.missingProperty("text", "text", reader),
          image ?: throw Util.missingProperty("image", "image", reader),
          date_added ?: throw Util.missingProperty("date_added", "date_added", reader),
          videos_count ?: throw Util.missingProperty("videos_count", "videos_count", reader),
          audios_count ?: throw Util.missingProperty("audios_count", "audios_count", reader),
          user_subscribers_count,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Channel?) {
    if (value_ == null) {
      // Null input is rejected here; nullSafe() wraps this adapter to write JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written each time, so the output always has all eight keys, including
    // user_subscribers_count when it equals its default.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("date_added")
    stringAdapter.toJson(writer, value_.date_added)
    writer.name("videos_count")
    intAdapter.toJson(writer, value_.videos_count)
    writer.name("audios_count")
    intAdapter.toJson(writer, value_.audios_count)
    writer.name("user_subscribers_count")
    intAdapter.toJson(writer, value_.user_subscribers_count)
    writer.endObject()
  }
}
