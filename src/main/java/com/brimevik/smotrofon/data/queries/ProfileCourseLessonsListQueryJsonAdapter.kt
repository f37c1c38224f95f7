/*
 * Converts ProfileCourseLessonsListQuery to and from a JSON object with six keys, handing each
 * value to one shared String adapter or one shared Int adapter from Moshi. fromJson reads the keys
 * in any order into locals and clears one mask bit for each key it sees. If every key was present,
 * it calls the primary constructor directly. Otherwise it finds the Kotlin defaults constructor by
 * reflection once, caches it in constructorRef and passes it the mask, so absent fields take their
 * declared defaults. toJson always writes all six keys in a fixed order.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileCourseLessonsListQueryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileCourseLessonsListQuery>() {
  /**
   * The position of each name is the index selectName returns, and the when branches in fromJson
   * depend on it: 0 is query and 5 is version.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("query", "key", "courseId",
      "sortOrder", "size", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "query")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "courseId")

  /**
   * This is filled on the first read that lacks a key; concurrent first reads may each do the
   * lookup, and each stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ProfileCourseLessonsListQuery>? = null


  /**
   * The capacity 51 is exactly the final length: 21 for the prefix, 29 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ProfileCourseLessonsListQuery").append(')')
  }


  override fun fromJson(reader: JsonReader): ProfileCourseLessonsListQuery {
    var query: String? = null
    var key: String? = null
    // The zero placeholders reach the constructor only when their mask bit is still set, and in
    // that case the defaults constructor ignores them.
    var courseId: Int? = 0
    var sortOrder: Int? = 0
    var size: Int? = 0
    var version: Int? = 0
    // A set bit means its parameter was not read: bit 0 is query, through bit 5 for version.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          query = stringAdapter.fromJson(reader)
          if (query == null) {
            // A key that is present with a JSON null value fails here instead of falling back to
            // the default, because only an absent key leaves its bit set.
            throw Util.unexpectedNull("query", "query", reader)
          }
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          key = stringAdapter.fromJson(reader)
          if (key == null) {
            throw Util.unexpectedNull("key", "key", reader)
          }
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          courseId = intAdapter.fromJson(reader)
          if (courseId == null) {
            throw Util.unexpectedNull("courseId", "courseId", reader)
          }
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          sortOrder = intAdapter.fromJson(reader)
          if (sortOrder == null) {
            throw Util.unexpectedNull("sortOrder", "sortOrder", reader)
          }
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          size = intAdapter.fromJson(reader)
          if (size == null) {
            throw Util.unexpectedNull("size", "size", reader)
          }
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          version = intAdapter.fromJson(reader)
          if (version == null) {
            throw Util.unexpectedNull("version", "version", reader)
          }
          mask0 = mask0 and 32.inv()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with bits 0 to 5 cleared, so this is true only when all six keys were read; for
    // example, input with only query and courseId gives -1 & ~1 & ~4 = -6, which takes the
    // reflective branch.
    if (mask0 == (-64 and 0.inv())) {
      return ProfileCourseLessonsListQuery(
        query = query!!,
        key = key!!,
        courseId = courseId!!,
        sortOrder = sortOrder!!,
        size = size!!,
        version = version!!,
      )
    } else {
      val localConstructor: Constructor<ProfileCourseLessonsListQuery>? = constructorRef
      val constructor: Constructor<ProfileCourseLessonsListQuery> =
          localConstructor ?: ProfileCourseLessonsListQuery::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      // The trailing null fills the marker parameter that the defaults constructor signature
      // requires.
      return constructor.newInstance(query, key, courseId, sortOrder, size, version, mask0, null)
    }
  }


  override fun toJson(writer: JsonWriter,
      value_: ProfileCourseLessonsListQuery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("courseId")
    intAdapter.toJson(writer, value_.courseId)
    writer.name("sortOrder")
    intAdapter.toJson(writer, value_.sortOrder)
    writer.name("size")
    intAdapter.toJson(writer, value_.size)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
