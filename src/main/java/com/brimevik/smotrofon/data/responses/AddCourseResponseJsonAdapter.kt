/*
 * Reads and writes AddCourseResponse as a JSON object with the keys result, id, group_id, title
 * and text. fromJson walks the object once, storing each recognized value in a nullable local and
 * skipping any other key, and builds the object only after endObject. The direct constructor is
 * used only when result was present. Otherwise a defaults constructor found by reflection is
 * cached in constructorRef and called with the mask, so result falls back to false. toJson writes
 * every property and uses group_id as the key for groupId.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddCourseResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCourseResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result", "id", "group_id",
      "title", "text")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "result")

  /**
   * A single Int adapter decodes both id and group_id, and the String adapter below likewise
   * serves both title and text.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var constructorRef: Constructor<AddCourseResponse>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AddCourseResponse").append(')') }

  override fun fromJson(reader: JsonReader): AddCourseResponse {
    // result0 starts at false, but on the reflective path that value is discarded, because the
    // constructor's own default is applied while bit 0 of the mask stays set.
    var result0: Boolean? = false
    var id0: Int? = null
    var groupId0: Int? = null
    var title0: String? = null
    var text0: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys need both calls: skipName consumes the key and skipValue consumes its
          // whole value, including any nested object or array, so the reader stays aligned on the
          // next name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          result0 = booleanAdapter.fromJson(reader)
          if (result0 == null) {
            throw Util.unexpectedNull("result", "result", reader)
          }
          // 0xfffffffe.toInt() is -2, so ANDing -1 with it clears only bit 0 and leaves every
          // other bit set.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          id0 = intAdapter.fromJson(reader)
          if (id0 == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        2 -> {
          groupId0 = intAdapter.fromJson(reader)
          if (groupId0 == null) {
            // The first argument is the Kotlin property name and the second is the JSON key, so
            // the error message carries both groupId and group_id.
            throw Util.unexpectedNull("groupId", "group_id", reader)
          }
        }
        3 -> {
          title0 = stringAdapter.fromJson(reader)
          if (title0 == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        4 -> {
          text0 = stringAdapter.fromJson(reader)
          if (text0 == null) {
            throw Util.unexpectedNull("text", "text", reader)
          }
        }
      }
    }
    reader.endObject()
    // For example, a body with all five keys leaves the mask at -2 and takes this branch, while a
    // body lacking only result keeps -1 and falls through to reflection.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AddCourseResponse(
          result = result0!!,
          id = id0 ?: throw Util.missingProperty("id", "id", reader),
          groupId = groupId0 ?: throw Util.missingProperty("groupId", "group_id", reader),
          title = title0 ?: throw Util.missingProperty("title", "title", reader),
          text = text0 ?: throw Util.missingProperty("text", "text", reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<AddCourseResponse> =
        this.constructorRef ?: AddCourseResponse::class.java.getDeclaredConstructor(
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Required values are checked again here, so a body without title throws missingProperty
    // before newInstance runs.
    return localConstructor.newInstance(
        result0,
        id0 ?: throw Util.missingProperty("id", "id", reader),
        groupId0 ?: throw Util.missingProperty("groupId", "group_id", reader),
        title0 ?: throw Util.missingProperty("title", "title", reader),
        text0 ?: throw Util.missingProperty("text", "text", reader),
        mask0,
        null
    )
  }

  /**
   * Given a non-null value, all five keys are written, including result when it is false.
   */
  override fun toJson(writer: JsonWriter, value_: AddCourseResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("group_id")
    intAdapter.toJson(writer, value_.groupId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
