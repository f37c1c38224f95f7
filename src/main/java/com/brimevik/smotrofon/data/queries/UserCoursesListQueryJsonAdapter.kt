/*
 * Converts UserCoursesListQuery to and from a JSON object with six named fields. fromJson stores
 * each recognised field in a local and clears that field's bit in a mask. When all six arrive it
 * calls the primary constructor directly. Otherwise it calls the Kotlin defaults constructor
 * through reflection and passes the mask, so absent fields take the class defaults. toJson writes
 * every field each time, defaults included.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserCoursesListQueryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserCoursesListQuery>() {
  /**
   * Name order fixes the index that selectName returns and the when branches match on: key is 0
   * and groupId is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "query", "free",
      "priceFrom", "priceTo", "groupId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "free")

  /**
   * One Int adapter is shared by priceFrom, priceTo and groupId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "priceFrom")

  @Volatile
  private var constructorRef: Constructor<UserCoursesListQuery>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UserCoursesListQuery)"

  override fun fromJson(reader: JsonReader): UserCoursesListQuery {
    var key: String? = null
    var query: String? = null
    var free: Boolean? = false
    var priceFrom: Int? = 0
    var priceTo: Int? = 0
    var groupId: Int? = 0
    // Every bit starts set, and reading the field at index n clears bit n, so a bit that is still
    // set marks a missing field.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default.
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
              reader)
          mask = mask and 1.inv()
        }
        1 -> {
          query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query",
              reader)
          mask = mask and 2.inv()
        }
        2 -> {
          free = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("free", "free",
              reader)
          mask = mask and 4.inv()
        }
        3 -> {
          priceFrom = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceFrom",
              "priceFrom", reader)
          mask = mask and 8.inv()
        }
        4 -> {
          priceTo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceTo",
              "priceTo", reader)
          mask = mask and 16.inv()
        }
        5 -> {
          groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
              "groupId", reader)
          mask = mask and 32.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has only the low six bits cleared, meaning every field was present, so the
    // non-null assertions below cannot fail.
    if (mask == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserCoursesListQuery(
          key = key!!,
          query = query!!,
          free = free!!,
          priceFrom = priceFrom!!,
          priceTo = priceTo!!,
          groupId = groupId!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<UserCoursesListQuery> = this.constructorRef ?:
        UserCoursesListQuery::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Set mask bits tell the defaults constructor to ignore the matching argument. For example,
    // {"key":"a","free":true} clears bits 1 and 4, which gives 0xfffffffa. query, priceFrom,
    // priceTo and groupId then get class defaults, and the locals passed for them go unused. The
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
        key,
        query,
        free,
        priceFrom,
        priceTo,
        groupId,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserCoursesListQuery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.name("free")
    booleanAdapter.toJson(writer, value_.free)
    writer.name("priceFrom")
    intAdapter.toJson(writer, value_.priceFrom)
    writer.name("priceTo")
    intAdapter.toJson(writer, value_.priceTo)
    writer.name("groupId")
    intAdapter.toJson(writer, value_.groupId)
    writer.endObject()
  }
}
