/*
 * Converts CommentsEditQuery objects to and from JSON objects keyed comment_id, key and text.
 * fromJson reads each known key through an Int or String delegate and clears one mask bit per key.
 * Missing keys send construction through a cached reflective constructor that applies the data
 * class defaults. toJson always writes all three keys.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentsEditQueryJsonAdapter(moshi: Moshi) : JsonAdapter<CommentsEditQuery>() {
  /**
   * The selectName index must match the when branches: comment_id 0, key 1, text 2, clearing bits
   * 1, 2 and 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("comment_id", "key", "text")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "comment_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "key")

  @Volatile
  private var constructorRef: Constructor<CommentsEditQuery>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CommentsEditQuery").append(')') }

  override fun fromJson(reader: JsonReader): CommentsEditQuery {
    // The 0 given to comment_id is passed only when its key was read or its bit stays set, and in
    // that case the default replaces it.
    var mask0 = -1
    var comment_id: Int = 0
    var key: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of taking the default, and a repeated key keeps
          // the last value.
          comment_id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment_id",
              "comment_id", reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          key = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
              reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          text = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
              reader)
          mask0 = mask0 and (4.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three bits are cleared. Example: an object with only comment_id leaves
    // mask0 at 0xfffffff9 (bits 2 and 4 set), so key and text take their declared defaults through
    // the reflective branch.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return CommentsEditQuery(
          comment_id,
          key as String,
          text as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up).
      val localConstructor: Constructor<CommentsEditQuery> = this.constructorRef ?:
          CommentsEditQuery::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that the lookup above asks for.
      return localConstructor.newInstance(
          comment_id,
          key,
          text,
          mask0,
          null
      )
    }
  }

  /**
   * Writing a null value throws instead of emitting JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CommentsEditQuery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment_id")
    this.intAdapter.toJson(writer, value_.comment_id)
    writer.name("key")
    this.stringAdapter.toJson(writer, value_.key)
    writer.name("text")
    this.stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
