/*
 * Converts ProfileCoursesListQuery to and from a JSON object with the keys query, key, type,
 * sortOrder and version. fromJson records each key it sees by clearing a bit in mask0 and checks
 * the values for null. When all five keys are present, it builds the object with the primary
 * constructor. Otherwise it uses the cached reflective defaults constructor, so the data class
 * defaults fill the gaps. toJson writes every field.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileCoursesListQueryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileCoursesListQuery>() {
  /**
   * The index order must match the when branches below: selectName gives 0 for "query" through 4
   * for "version".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("query", "key", "type",
      "sortOrder", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "query")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<ProfileCoursesListQuery>? = null


  /**
   * The capacity 45 is exactly 21 prefix characters, plus 23 for the class name, plus 1.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ProfileCoursesListQuery").append(')')
  }


  override fun fromJson(reader: JsonReader): ProfileCoursesListQuery {
    var query: String? = null
    var key: String? = null
    // This 0 is only a placeholder; if "type" is absent, the defaults constructor substitutes the
    // declared default 1.
    var type: Int? = 0
    var sortOrder: Int? = 0
    var version: Int? = 0
    // Bits 0 to 4 stand for query, key, type, sortOrder and version in that order; a bit that is
    // still set means that key was absent.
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
          type = intAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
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
          version = intAdapter.fromJson(reader)
          if (version == null) {
            throw Util.unexpectedNull("version", "version", reader)
          }
          mask0 = mask0 and 16.inv()
        }
      }
    }
    reader.endObject()
    // -32 has bits 0 to 4 cleared; for example, input with only "version" leaves mask0 at -17, so
    // the object gets query "", key "", type 1 and sortOrder 0.
    if (mask0 == (-32 and 0.inv())) {
      return ProfileCoursesListQuery(
        query = query!!,
        key = key!!,
        type = type!!,
        sortOrder = sortOrder!!,
        version = version!!,
      )
    } else {
      // The volatile field is read once into a local, so the null check and the later use see the
      // same value.
      val localConstructor: Constructor<ProfileCoursesListQuery>? = constructorRef
      val constructor: Constructor<ProfileCoursesListQuery> =
          localConstructor ?: ProfileCoursesListQuery::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The mask tells the defaults constructor which arguments to replace, and the null fills the
      // marker slot.
      return constructor.newInstance(query, key, type, sortOrder, version, mask0, null)
    }
  }


  override fun toJson(writer: JsonWriter, value_: ProfileCoursesListQuery?) {
    // Callers who need to write null must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("sortOrder")
    intAdapter.toJson(writer, value_.sortOrder)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
