/*
 * Reads and writes UploadCourseLessonVideoQuery as a JSON object of seven fields, sharing one int
 * adapter for id, type, course_id and lesson_id, one string adapter for key and path, and a long
 * adapter for next_chunk. fromJson seeds the four defaulted fields with 0, clears a mask bit for
 * each one it reads, and requires key, path and next_chunk. With all four defaulted fields present
 * it calls the constructor directly; otherwise it goes through the cached reflective
 * default-argument constructor. toJson writes all seven fields.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UploadCourseLessonVideoQueryJsonAdapter(moshi: Moshi) :
    JsonAdapter<UploadCourseLessonVideoQuery>() {
  /**
   * The index here picks the when branch in fromJson, and each defaulted field's mask bit equals
   * its index: id 0, type 1, course_id 5, lesson_id 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "key", "path", "next_chunk", "course_id", "lesson_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "next_chunk")

  @Volatile
  private var constructorRef: Constructor<UploadCourseLessonVideoQuery>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UploadCourseLessonVideoQuery").append(')')
      }

  override fun fromJson(reader: JsonReader): UploadCourseLessonVideoQuery {
    // Defaulted fields start at 0 rather than null, so the !! in the direct path cannot fail;
    // required fields start at null so their absence can be detected.
    var id: Int? = 0
    var type: Int? = 0
    var key: String? = null
    var path: String? = null
    var nextChunk: Long? = null
    var courseId: Int? = 0
    var lessonId: Int? = 0
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          type = intAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          key = stringAdapter.fromJson(reader)
          if (key == null) {
            throw Util.unexpectedNull("key", "key", reader)
          }
        }
        3 -> {
          path = stringAdapter.fromJson(reader)
          if (path == null) {
            throw Util.unexpectedNull("path", "path", reader)
          }
        }
        4 -> {
          nextChunk = longAdapter.fromJson(reader)
          if (nextChunk == null) {
            throw Util.unexpectedNull("next_chunk", "next_chunk", reader)
          }
        }
        5 -> {
          courseId = intAdapter.fromJson(reader)
          if (courseId == null) {
            throw Util.unexpectedNull("course_id", "course_id", reader)
          }
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          lessonId = intAdapter.fromJson(reader)
          if (lessonId == null) {
            throw Util.unexpectedNull("lesson_id", "lesson_id", reader)
          }
          mask = mask and (1 shl 6).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff9c is -1 with bits 0, 1, 5 and 6 cleared (1+2+32+64 = 99 = 0x63), meaning every
    // defaulted field was read.
    if (mask == 0xffffff9c.toInt()) {
      @Suppress("UNCHECKED_CAST")
      val result = UploadCourseLessonVideoQuery(
          id = id!!,
          type = type!!,
          key = key ?: throw Util.missingProperty("key", "key", reader),
          path = path ?: throw Util.missingProperty("path", "path", reader),
          next_chunk = nextChunk ?: throw Util.missingProperty("next_chunk", "next_chunk", reader),
          course_id = courseId!!,
          lesson_id = lessonId!!
      )
      return result
    }
    // Example: JSON without lesson_id leaves mask at 0xffffffdc with bit 6 set, so this path runs
    // and the constructor substitutes lesson_id's default for the 0 passed in.
    val localConstructorRef = this.constructorRef
    val constructorRef: Constructor<UploadCourseLessonVideoQuery> =
        if (localConstructorRef == null) {
      val newConstructorRef =
          UploadCourseLessonVideoQuery::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = newConstructorRef
      newConstructorRef
    } else {
      localConstructorRef
    }
    // Argument order must match the getDeclaredConstructor signature: the seven properties, then
    // the mask int and a null DefaultConstructorMarker.
    val result = constructorRef.newInstance(
        id,
        type,
        key ?: throw Util.missingProperty("key", "key", reader),
        path ?: throw Util.missingProperty("path", "path", reader),
        nextChunk ?: throw Util.missingProperty("next_chunk", "next_chunk", reader),
        courseId,
        lessonId,
        mask,
        null
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: UploadCourseLessonVideoQuery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in declaration order, and the defaulted ones are written even when they
    // hold 0.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.name("next_chunk")
    longAdapter.toJson(writer, value_.next_chunk)
    writer.name("course_id")
    intAdapter.toJson(writer, value_.course_id)
    writer.name("lesson_id")
    intAdapter.toJson(writer, value_.lesson_id)
    writer.endObject()
  }
}
