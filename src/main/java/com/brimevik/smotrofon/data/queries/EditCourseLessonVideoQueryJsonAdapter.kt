/*
 * Converts EditCourseLessonVideoQuery objects to and from JSON with the fields key, id, title,
 * text, isActive and sortOrder. fromJson reads the fields in any order and tracks in a bit mask
 * which of the defaulted properties title, text and sortOrder were present. It then calls the
 * primary constructor when all three were present, or otherwise the reflected defaults constructor
 * with that mask. key, id and isActive must appear, and a JSON null for any field throws. toJson
 * writes all six fields in declaration order.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditCourseLessonVideoQueryJsonAdapter(moshi: Moshi) :
    JsonAdapter<EditCourseLessonVideoQuery>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "id", "title", "text",
      "isActive", "sortOrder")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Only isActive uses this adapter; sortOrder shares intAdapter with id.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isActive")

  @Volatile
  private var constructorRef: Constructor<EditCourseLessonVideoQuery>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("EditCourseLessonVideoQuery").append(')') }

  override fun fromJson(reader: JsonReader): EditCourseLessonVideoQuery {
    var key: String? = null
    var id: Int? = null
    var title: String? = null
    var text: String? = null
    var isActive: Boolean? = null
    // sortOrder starts at 0 rather than null because the reflected constructor takes a primitive
    // int here. While bit 5 stays set, the constructor ignores this 0 and uses the declared
    // default instead.
    var sortOrder: Int? = 0
    // Bits 2, 3 and 5 are cleared when title, text and sortOrder are read, and isActive at option
    // 4 has no bit because it has no default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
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
        4 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
            "isActive", reader)
        5 -> {
          sortOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOrder",
              "sortOrder", reader)
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffd3 is -1 with bits 2, 3 and 5 cleared, and bit 4 stays set because isActive never
    // touches the mask.
    if (mask == 0xffffffd3.toInt()) {
      return EditCourseLessonVideoQuery(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title as String,
        text = text as String,
        isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
        sortOrder = sortOrder as Int
      ) 
    } 
    // For example, {"key":"k","id":2,"isActive":true} leaves mask -1, so title, text and sortOrder
    // all take their defaults. The two trailing int parameters receive sortOrder and the mask, and
    // the marker slot gets null.
    val localConstructor: Constructor<EditCourseLessonVideoQuery> = this.constructorRef ?:
        EditCourseLessonVideoQuery::class.java.getDeclaredConstructor(String::class.java,
        Int::class.java, String::class.java, String::class.java, Boolean::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
      key ?: throw Util.missingProperty("key", "key", reader),
      id ?: throw Util.missingProperty("id", "id", reader),
      title,
      text,
      isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
      sortOrder,
      mask,
      null
    )
  }

  /**
   * A null value throws here, so nullable fields of this type need the adapter wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: EditCourseLessonVideoQuery?) {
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
    writer.name("isActive")
    booleanAdapter.toJson(writer, value_.isActive)
    writer.name("sortOrder")
    intAdapter.toJson(writer, value_.sortOrder)
    writer.endObject()
  }
}
