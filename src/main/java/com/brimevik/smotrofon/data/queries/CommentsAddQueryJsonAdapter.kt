/*
 * Converts CommentsAddQuery objects to and from JSON objects keyed app_label, model, object_id,
 * parent_id, key, text and images. Reading walks the object once, passes each known key to a
 * per-type delegate adapter taken from the Moshi instance, and clears one mask bit per key seen.
 * The mask then chooses between a direct constructor call and a cached reflective one. Writing
 * emits all seven keys in a fixed order.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentsAddQueryJsonAdapter(moshi: Moshi) : JsonAdapter<CommentsAddQuery>() {
  /**
   * The index of a name here is what selectName returns, so this order must match the when
   * branches, and index n clears bit 2^n of the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app_label", "model",
      "object_id", "parent_id", "key", "text", "images")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "app_label")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "object_id")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "images")

  /**
   * Looked up on the first read that lacks a key, then reused; two first reads racing may each
   * look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<CommentsAddQuery>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CommentsAddQuery").append(')') }

  override fun fromJson(reader: JsonReader): CommentsAddQuery {
    // All bits start set, and a bit still set after the loop means that key never appeared.
    var mask0 = -1
    var object_id: Int = 0
    var parent_id: Int = 0
    var app_label: String? = null
    var model: String? = null
    var key: String? = null
    var text: String? = null
    var images: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null on any of the six non-list keys throws here instead of falling
          // back to a default, and a repeated key overwrites the earlier value.
          app_label = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "app_label", "app_label", reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          model = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model",
              "model", reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          object_id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("object_id",
              "object_id", reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          parent_id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parent_id",
              "parent_id", reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          key = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
              reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          text = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
              reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          // images alone accepts JSON null, and a null still clears bit 64, so the constructor
          // gets null rather than a default.
          images = this.nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has only the low seven bits clear, so every key was read and the casts below
    // cannot meet null. Example: an object without images leaves bit 64 set, giving 0xffffffc0,
    // and the reflective branch runs.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return CommentsAddQuery(
          app_label as String,
          model as String,
          object_id,
          parent_id,
          key as String,
          text as String,
          images
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up).
      val localConstructor: Constructor<CommentsAddQuery> = this.constructorRef ?:
          CommentsAddQuery::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask0 make the constructor use the declared default for those parameters and
      // ignore the null or 0 passed in their slots.
      return localConstructor.newInstance(
          app_label,
          model,
          object_id,
          parent_id,
          key,
          text,
          images,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws rather than producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CommentsAddQuery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_label")
    this.stringAdapter.toJson(writer, value_.app_label)
    writer.name("model")
    this.stringAdapter.toJson(writer, value_.model)
    writer.name("object_id")
    this.intAdapter.toJson(writer, value_.object_id)
    writer.name("parent_id")
    this.intAdapter.toJson(writer, value_.parent_id)
    writer.name("key")
    this.stringAdapter.toJson(writer, value_.key)
    writer.name("text")
    this.stringAdapter.toJson(writer, value_.text)
    writer.name("images")
    this.nullableListOfStringAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
