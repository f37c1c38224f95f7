/*
 * Converts Media values to and from JSON objects with Moshi. Each of twenty snake_case keys maps
 * to one constructor parameter. fromJson reads keys in any order through a shared name table and
 * hands each value to an Int or String adapter. It records in a bitmask which of six defaulted
 * parameters appeared. When all six appeared it calls the Media constructor directly; otherwise it
 * reflectively calls Kotlin's default-argument constructor, whose lookup is cached in a volatile
 * field, and toJson writes all twenty keys in one fixed order.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaJsonAdapter(moshi: Moshi) : JsonAdapter<Media>() {

  /**
   * Position in this table is the index selectName returns, so the when branches in fromJson
   * depend on this exact order; inserting a key in the middle shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "subtype", "status",
          "id", "title", "text", "poster", "poster_large", "url", "date_added", "views_count",
          "comments_count", "likes_count", "dislikes_count", "duration", "user_id", "user_full_name",
          "user_icon", "user_gender", "user_subscribers_count")

  /**
   * This single Int adapter serves all eleven integer fields, not only type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  /**
   * This single String adapter serves all nine string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * The constructor lookup fills this on the first read that lacks a defaulted key and is reused
   * after that. Volatile makes a value stored by one thread visible to others, and threads racing
   * here at most repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Media>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Media)"

  /**
   * An explicit JSON null for any key throws unexpectedNull at once. A missing key that has no
   * default throws missingProperty only after the whole object has been consumed.
   */
  override fun fromJson(reader: JsonReader): Media? = reader.run {
    var type: Int? = 0
    var subtype: Int? = 0
    var state: Int? = 0
    // Keys without a mask bit start null, and a null left after the loop means the key never
    // appeared.
    var id: Int? = null
    var title: String? = null
    var text: String? = null
    var poster: String? = null
    var poster_large: String? = null
    var url: String? = null
    var date_added: String? = null
    var views_count: Int? = null
    var comments_count: Int? = null
    var likes_count: Int? = null
    var dislikes_count: Int? = null
    var duration: Int? = 0
    var user_id: Int? = null
    var user_full_name: String? = null
    var user_icon: String? = null
    var user_gender: String? = null
    var user_subscribers_count: Int? = 0

    // Bits cleared here mark parameters that were read, the rest take their defaults
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          type = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("type", "type", this)
          // Clearing a bit marks a defaulted parameter as read, and each bit equals the
          // parameter's constructor position. For example, poster_large at position 7 clears 0x80,
          // and user_subscribers_count at position 19 clears 0x80000.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          subtype = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("subtype", "subtype",
              this)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          state = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("status", "status", this)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          // id sets no mask bit because it has no default; its presence is checked only by the
          // missingProperty throw after the loop.
          id = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("id", "id", this)
        }
        4 -> {
          title = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("title", "title", this)
        }
        5 -> {
          text = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("text", "text", this)
        }
        6 -> {
          poster = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("poster", "poster",
              this)
        }
        7 -> {
          poster_large = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("poster_large",
              "poster_large", this)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          url = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("url", "url", this)
        }
        9 -> {
          date_added = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("date_added",
              "date_added", this)
        }
        10 -> {
          views_count = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("views_count",
              "views_count", this)
        }
        11 -> {
          comments_count = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("comments_count",
              "comments_count", this)
        }
        12 -> {
          likes_count = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("likes_count",
              "likes_count", this)
        }
        13 -> {
          dislikes_count = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("dislikes_count",
              "dislikes_count", this)
        }
        14 -> {
          duration = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("duration", "duration",
              this)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          user_id = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("user_id", "user_id",
              this)
        }
        16 -> {
          user_full_name = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
              "user_full_name", "user_full_name", this)
        }
        17 -> {
          user_icon = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("user_icon",
              "user_icon", this)
        }
        18 -> {
          user_gender = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("user_gender",
              "user_gender", this)
        }
        19 -> {
          user_subscribers_count = intAdapter.fromJson(this)
              ?: throw Util.unexpectedNull("user_subscribers_count", "user_subscribers_count", this)
          mask0 = mask0 and 0x00080000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // Both the name and the value are skipped, so an unrecognised key leaves the reader at
          // the next key even when its value is a nested object or array.
          skipValue()
        }
      }
    }
    // The object must be closed before the missingProperty checks below, so those errors are
    // raised with the reader already past the closing brace.
    endObject()
    // All parameters with defaults were present, so the primary constructor can be used
    if (mask0 == 0x00084087.inv()) {
      // When all six defaulted keys are present, bits 0, 1, 2, 7, 14 and 19 are cleared, and mask0
      // equals 0x00084087.inv(). The non-null assertions then hold because each bit is cleared
      // only after its variable has received a non-null value.
      return@run Media(type!!, subtype!!, state!!, id ?: throw Util.missingProperty("id", "id",
          this), title ?: throw Util.missingProperty("title", "title", this), text ?:
          throw Util.missingProperty("text", "text", this), poster ?: throw Util.missingProperty("poster",
          "poster", this), poster_large!!, url ?: throw Util.missingProperty("url", "url", this),
              date_added ?: throw Util.missingProperty("date_added", "date_added", this),
              views_count ?: throw Util.missingProperty("views_count", "views_count", this),
              comments_count ?: throw Util.missingProperty("comments_count", "comments_count", this),
              likes_count ?: throw Util.missingProperty("likes_count", "likes_count", this),
              dislikes_count ?: throw Util.missingProperty("dislikes_count", "dislikes_count", this), duration!!,
              user_id ?: throw Util.missingProperty("user_id", "user_id", this), user_full_name ?:
              throw Util.missingProperty("user_full_name", "user_full_name", this),
              user_icon ?: throw Util.missingProperty("user_icon", "user_icon", this),
              user_gender ?: throw Util.missingProperty("user_gender", "user_gender", this),
              user_subscribers_count!!)
    } else {
      // This branch runs when any defaulted key was absent; for example, a missing duration leaves
      // bit 14 set, so mask0 differs. The parameter list is the twenty field types, then Int for
      // the mask, then the marker type, matching Kotlin's default-argument constructor signature.
      val localConstructor: Constructor<Media>? = this@MediaJsonAdapter.constructorRef
              ?: Media::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                  String::class.java, String::class.java, String::class.java,
                  Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                  Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                // The lookup is stored so that later reads with missing defaulted keys skip the
                // reflective search.
                this@MediaJsonAdapter.constructorRef = this
              }
      // For every slot whose mask bit is still set, Kotlin's default-argument constructor uses the
      // declared default and ignores the value passed here. The trailing null fills the marker
      // parameter.
      val result = localConstructor!!.newInstance(
          type,
          subtype,
          state,
          id ?: throw Util.missingProperty("id", "id", this),
          title ?: throw Util.missingProperty("title", "title", this),
          text ?: throw Util.missingProperty("text", "text", this),
          poster ?: throw Util.missingProperty("poster", "poster", this),
          poster_large,
          url ?: throw Util.missingProperty("url", "url", this),
          date_added ?: throw Util.missingProperty("date_added", "date_added", this),
          views_count ?: throw Util.missingProperty("views_count", "views_count", this),
          comments_count ?: throw Util.missingProperty("comments_count", "comments_count", this),
          likes_count ?: throw Util.missingProperty("likes_count", "likes_count", this),
          dislikes_count ?: throw Util.missingProperty("dislikes_count", "dislikes_count", this),
          duration,
          user_id ?: throw Util.missingProperty("user_id", "user_id", this),
          user_full_name ?: throw Util.missingProperty("user_full_name", "user_full_name", this),
          user_icon ?: throw Util.missingProperty("user_icon", "user_icon", this),
          user_gender ?: throw Util.missingProperty("user_gender", "user_gender", this),
          user_subscribers_count,
          mask0,
          null
      )
      return@run result
    }
  }

  /**
   * Keys are written in the same order as the options table, so output from here reads back
   * through the fast primary-constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: Media?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("type")
      intAdapter.toJson(this, value_.type)
      name("subtype")
      intAdapter.toJson(this, value_.subtype)
      // The JSON key is status, matching options index 2, so writing and reading back keeps the
      // value even though fromJson holds it in a local named state.
      name("status")
      intAdapter.toJson(this, value_.status)
      name("id")
      intAdapter.toJson(this, value_.id)
      name("title")
      stringAdapter.toJson(this, value_.title)
      name("text")
      stringAdapter.toJson(this, value_.text)
      name("poster")
      stringAdapter.toJson(this, value_.poster)
      name("poster_large")
      stringAdapter.toJson(this, value_.poster_large)
      name("url")
      stringAdapter.toJson(this, value_.url)
      name("date_added")
      stringAdapter.toJson(this, value_.date_added)
      name("views_count")
      intAdapter.toJson(this, value_.views_count)
      name("comments_count")
      intAdapter.toJson(this, value_.comments_count)
      name("likes_count")
      intAdapter.toJson(this, value_.likes_count)
      name("dislikes_count")
      intAdapter.toJson(this, value_.dislikes_count)
      name("duration")
      intAdapter.toJson(this, value_.duration)
      name("user_id")
      intAdapter.toJson(this, value_.user_id)
      name("user_full_name")
      stringAdapter.toJson(this, value_.user_full_name)
      name("user_icon")
      stringAdapter.toJson(this, value_.user_icon)
      name("user_gender")
      stringAdapter.toJson(this, value_.user_gender)
      name("user_subscribers_count")
      intAdapter.toJson(this, value_.user_subscribers_count)
      // Without endObject the writer would stay inside an open object, and the enclosing document
      // could not be completed.
      endObject()
    }
  }
}
