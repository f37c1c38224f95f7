/*
 * Converts MessengerContragentsListQuery to and from a JSON object with "key", "user_id" and
 * "iteration" fields through Moshi. fromJson reads the names in any order, skips unknown ones and
 * rejects explicit nulls. It sets each field it reads and clears that field's bit in a mask. Once
 * every field has been seen, the class is constructed directly. Otherwise the defaults constructor
 * is looked up once, cached, and fills the absent fields. toJson always writes all three fields.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MessengerContragentsListQueryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessengerContragentsListQuery>() {
  /**
   * The index order key 0, user_id 1, iteration 2 must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "user_id", "iteration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "user_id")

  /**
   * Caches the reflective lookup across calls; volatile publishes it to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<MessengerContragentsListQuery>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("MessengerContragentsListQuery").append(')') }

  public override fun fromJson(reader: JsonReader): MessengerContragentsListQuery {
    var key: String? = null
    var user_id: Int? = 0
    var iteration: Int? = 0
    // Bits 0 to 2 track the three fields; all three read leaves 0xfffffff8, while a missing
    // iteration leaves 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          user_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id",
              reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          // An explicit JSON null throws here rather than falling back to 0, and the same
          // intAdapter also reads user_id.
          iteration = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("iteration", "iteration", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xfffffff8.toInt()) {
      // Non-null value for all parameters
      MessengerContragentsListQuery(
        key = key as String,
        user_id = user_id as Int,
        iteration = iteration as Int
      )
    } else {
      // Missing fields are filled in by the synthetic defaults constructor
      val localConstructor: Constructor<MessengerContragentsListQuery> = this.constructorRef
          ?: MessengerContragentsListQuery::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The ints start at 0 so non-null primitives are passed; the mask makes the constructor
      // apply the declared defaults.
      localConstructor.newInstance(key, user_id, iteration, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MessengerContragentsListQuery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.user_id)
    writer.name("iteration")
    intAdapter.toJson(writer, value_.iteration)
    writer.endObject()
  }
}
