/*
 * Converts a JSON object with eight keys to and from LikeAddResponse. fromJson matches the keys by
 * their position in options and skips any other key. It records the keys it has seen in mask0:
 * when all eight arrived it calls the plain constructor, otherwise it calls a defaults constructor
 * found by reflection and cached in constructorRef, so absent keys take the class's declared
 * defaults. toJson writes all eight keys back in one fixed order.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LikeAddResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LikeAddResponse>() {
  /**
   * The order of keys here fixes the index selectName returns, so each when branch and mask bit in
   * fromJson depends on it; reordering keys means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "app_label", "model",
      "object_id", "likes_count", "dislikes_count", "user_id", "action")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "result")

  /**
   * Shared by both String fields, app_label and model.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "app_label")

  /**
   * Shared by all five Int fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "object_id")

  @Volatile
  private var constructorRef: Constructor<LikeAddResponse>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LikeAddResponse").append(')') }

  override fun fromJson(reader: JsonReader): LikeAddResponse {
    var result0: Boolean? = false
    var app_label0: String? = null
    var model0: String? = null
    var object_id0: Int? = 0
    var likes_count0: Int? = 0
    var dislikes_count0: Int? = 0
    var user_id0: Int? = 0
    var action0: Int? = 0
    // Bits 0 to 7 each match one key in options order and all start set; reading a key clears its
    // bit, so a repeated key leaves the mask as it was and its last value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null under a present key throws here rather than falling back to a default;
          // only an absent key gets the default.
          result0 = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("result", "result", reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          app_label0 = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("app_label", "app_label", reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          model0 = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("model", "model", reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          object_id0 = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("object_id", "object_id", reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          likes_count0 = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("likes_count", "likes_count", reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          dislikes_count0 = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("dislikes_count", "dislikes_count", reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          user_id0 = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("user_id", "user_id", reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          action0 = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("action", "action", reader)
          mask0 = mask0 and (128.inv())
        }
      }
    }
    reader.endObject()
    // 0xffffff00 is -1 with its low eight bits cleared, meaning every key was read. Example: JSON
    // with only result and action gives -1 and not 1 and not 128 = 0xffffff7e, so the else branch
    // runs.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly

      @Suppress("UNCHECKED_CAST")
      return LikeAddResponse(result0!!, app_label0!!, model0!!, object_id0!!, likes_count0!!,
          dislikes_count0!!, user_id0!!, action0!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor

      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<LikeAddResponse>? = this.constructorRef
      // The Int after the eight field types receives mask0, and the last parameter is the marker
      // type that tells this constructor apart from the plain one.
      if (localConstructor == null) {
        localConstructor =
            LikeAddResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Set bits in mask0 make the constructor use each declared default instead of the value
      // passed; null fills the marker slot.
      return localConstructor.newInstance(result0, app_label0, model0, object_id0, likes_count0,
          dislikes_count0, user_id0, action0, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: LikeAddResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every field, even ones equal to their defaults, so output always holds all eight keys
    // in options order.
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.name("app_label")
    stringAdapter.toJson(writer, value_.app_label)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("object_id")
    intAdapter.toJson(writer, value_.object_id)
    writer.name("likes_count")
    intAdapter.toJson(writer, value_.likes_count)
    writer.name("dislikes_count")
    intAdapter.toJson(writer, value_.dislikes_count)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.user_id)
    writer.name("action")
    intAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
