/*
 * Converts EditAudioQuery objects to and from JSON objects with the fields key, id, title, text
 * and image. fromJson reads the fields in any order and records in a bit mask which of title, text
 * and image were present. It then builds the object through the plain constructor when all three
 * were present, and otherwise through a reflected constructor that takes that mask. toJson always
 * writes all five fields in a fixed order.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditAudioQueryJsonAdapter(moshi: Moshi) : JsonAdapter<EditAudioQuery>() {
  /**
   * The option indices match the when branches in fromJson: 0 is key, up to 4 for image.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "id", "title", "text",
      "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * The first fromJson call that needs this constructor caches it here, and volatile lets other
   * threads see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<EditAudioQuery>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("EditAudioQuery").append(')') }

  override fun fromJson(reader: JsonReader): EditAudioQuery {
    var key: String? = null
    var id: Int? = null
    var title: String? = null
    var text: String? = null
    var image: String? = null
    // All bits start set, and reading title, text or image clears bit 2, 3 or 4, so a bit that
    // stays set marks a property missing from the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names give -1 and are skipped along with their values, while a repeated known
          // name overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
              reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
              reader)
          mask = mask and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared, so all three were present; the casts cannot
    // fail because each bit is cleared only after a non-null read.
    if (mask == 0xffffffe3.toInt()) {
      return EditAudioQuery(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title as String,
        text = text as String,
        image = image as String
      ) 
    } 
    // For example, {"key":"a","id":1,"title":"t"} leaves mask 0xfffffffb, so this path runs and
    // the still-set bits 3 and 4 make the constructor use its defaults for text and image.
    val localConstructor: Constructor<EditAudioQuery> = this.constructorRef ?:
        EditAudioQuery::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      key ?: throw Util.missingProperty("key", "key", reader),
      id ?: throw Util.missingProperty("id", "id", reader),
      title,
      text,
      image,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditAudioQuery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
