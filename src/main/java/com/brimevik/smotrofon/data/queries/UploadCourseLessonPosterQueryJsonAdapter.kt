/*
 * Converts UploadCourseLessonPosterQuery to and from a JSON object with key, id, type and image.
 * fromJson reads fields in any order, rejects explicit nulls, skips unknown names and records in a
 * bit mask whether image appeared. With image present it calls the constructor directly; without
 * it, it calls the reflective default-argument constructor cached in constructorRef. toJson writes
 * all four fields in a fixed order.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UploadCourseLessonPosterQueryJsonAdapter(moshi: Moshi) : JsonAdapter<UploadCourseLessonPosterQuery>() {
  /**
   * selectName returns the index in this list, which picks the when branch in fromJson (0 key
   * through 3 image), so the order here must stay in step with those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "id", "type", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Filled on first use of the default-argument path; Volatile publishes it across threads, and a
   * race between threads only costs a second lookup of the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UploadCourseLessonPosterQuery>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("UploadCourseLessonPosterQuery").append(')')
      }

  override fun fromJson(reader: JsonReader): UploadCourseLessonPosterQuery {
    var key: String? = null
    var id: Int? = null
    var type: Int? = null
    var image: String? = null
    // Starts with all bits set; only image clears one (bit 3), so key, id and type have no default
    // and must appear in the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = stringAdapter.fromJson(reader)
          if (key == null) {
            throw Util.unexpectedNull("key", "key", reader)
          }
        }
        1 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        2 -> {
          type = intAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        3 -> {
          image = stringAdapter.fromJson(reader)
          if (image == null) {
            throw Util.unexpectedNull("image", "image", reader)
          }
          mask = mask and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff7 is -1 with bit 3 cleared, meaning image was read, so every value is known and no
    // reflection is needed.
    if (mask == 0xfffffff7.toInt()) {
      @Suppress("UNCHECKED_CAST")
      val result = UploadCourseLessonPosterQuery(
          key = key ?: throw Util.missingProperty("key", "key", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          image = image as String
      )
      return result
    }
    val localConstructorRef = this.constructorRef
    val constructorRef: Constructor<UploadCourseLessonPosterQuery> =
        if (localConstructorRef == null) {
      val newConstructorRef =
          UploadCourseLessonPosterQuery::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = newConstructorRef
      newConstructorRef
    } else {
      localConstructorRef
    }
    // Bit 3 is still set here, so the constructor uses image's default in place of the null
    // passed; the trailing null fills the DefaultConstructorMarker slot.
    val result = constructorRef.newInstance(
        key ?: throw Util.missingProperty("key", "key", reader),
        id ?: throw Util.missingProperty("id", "id", reader),
        type ?: throw Util.missingProperty("type", "type", reader),
        image,
        mask,
        null
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: UploadCourseLessonPosterQuery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
