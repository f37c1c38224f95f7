/*
 * Moshi adapter that converts UserSubscribersListQuery to and from a JSON object keyed user_id, q,
 * p and s. fromJson reads keys in any order, skips unknown ones, and records which keys were seen
 * in a bitmask. When all four were present it calls the normal constructor; otherwise it calls
 * Kotlin's defaults constructor through reflection, so missing keys take the data class defaults.
 * That reflective constructor is looked up once and cached in a volatile field. toJson always
 * writes all four keys.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserSubscribersListQueryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserSubscribersListQuery>() {
  /**
   * Name order sets the selectName index: 0 user_id, 1 q, 2 p, 3 s, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "q", "p", "s")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "user_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "q")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UserSubscribersListQuery").append(')') }

  /**
   * A race between threads only repeats the reflective lookup, since every thread stores the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UserSubscribersListQuery>? = null

  override fun fromJson(reader: JsonReader): UserSubscribersListQuery {
    var user_id: Int = 0
    var q: String? = null
    var p: Int = 0
    var s: Int = 0
    // Every bit starts set; each key read clears its own bit (bit 0 user_id, bit 1 q, bit 2 p, bit
    // 3 s).
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws instead of falling back to the default value.
          user_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          q = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("q", "q", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          p = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p", "p", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          s = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("s", "s", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only all four keys clear all four low bits; for example, a body with just user_id and q
    // leaves mask at 0xfffffffc and takes the else branch.
    if (mask == 0xfffffff0.toInt()) {
      return UserSubscribersListQuery(
        user_id = user_id,
        q = q!!,
        p = p,
        s = s
      )
    } else {
      // The defaults constructor takes the four values, then the mask and a marker; each set mask
      // bit makes Kotlin replace that placeholder (such as p = 0) with its declared default (p =
      // 1).
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserSubscribersListQuery> = this.constructorRef ?:
          UserSubscribersListQuery::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        user_id,
        q,
        p,
        s,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserSubscribersListQuery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    intAdapter.toJson(writer, value_.user_id)
    writer.name("q")
    stringAdapter.toJson(writer, value_.q)
    writer.name("p")
    intAdapter.toJson(writer, value_.p)
    writer.name("s")
    intAdapter.toJson(writer, value_.s)
    writer.endObject()
  }
}
