/*
 * Converts Comment objects to and from JSON objects with Moshi, using fourteen snake_case keys.
 * fromJson matches each key against a fixed options table, reads values through one shared String
 * adapter and one shared Int adapter, and records in a bitmask which defaulted properties
 * appeared. That mask then picks either a direct constructor call or a reflective call to a
 * Comment constructor that takes the mask, and that constructor lookup is cached on the adapter.
 * toJson writes every property back in one fixed key order.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Comment>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this exact order; inserting or reordering a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app_label",
      "model", "object_id", "total_elements", "id", "parent_id", "text", "date_added",
      "likes_count", "replies_counter", "user_id", "user_full_name", "user_icon", "img")

  /**
   * One String adapter serves all six String properties; the name passed in only labels this
   * lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "app_label")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "object_id")

  @Volatile
  private var constructorRef: Constructor<Comment>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Comment").append(')') }

  override fun fromJson(reader: JsonReader): Comment {
    // Properties start as null so the code can tell afterwards whether a key was read;
    // total_elements instead starts at 0 because the mask, not null, tracks whether it was read.
    var app_label: String? = null
    var model: String? = null
    var object_id: Int? = null
    var total_elements: Int = 0
    var id: Int? = null
    var parent_id: Int? = null
    var text: String? = null
    var date_added: String? = null
    var likes_count: Int? = null
    var replies_counter: Int? = null
    var user_id: Int? = null
    var user_full_name: String? = null
    var user_icon: String? = null
    var img: String? = null
    // All bits start set; reading total_elements clears bit 3 and reading img clears bit 13, so a
    // set bit means that property was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A present key whose value is JSON null throws unexpectedNull at once, while a key that is
      // missing entirely is only reported after the whole object has been read.
      when (reader.selectName(options)) {
        0 -> app_label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app_label",
            "app_label", reader)
        1 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model",
            reader)
        2 -> object_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("object_id",
            "object_id", reader)
        3 -> {
          total_elements = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "total_elements", "total_elements", reader)
          // Example: -1 AND 0xfffffff7 gives 0xfffffff7, which clears only bit 3 (total_elements).
          mask0 = mask0 and 0xfffffff7.toInt() // 8.inv()
        }
        4 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        5 -> parent_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parent_id",
            "parent_id", reader)
        6 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        7 -> date_added = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date_added",
            "date_added", reader)
        8 -> likes_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likes_count",
            "likes_count", reader)
        9 -> replies_counter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "replies_counter", "replies_counter", reader)
        10 -> user_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
            "user_id", reader)
        11 -> user_full_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "user_full_name", "user_full_name", reader)
        12 -> user_icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_icon",
            "user_icon", reader)
        13 -> {
          img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("img", "img", reader)
          // If total_elements was already read, 0xfffffff7 AND 0xffffdfff gives 0xffffdff7, the
          // value the fast path checks for.
          mask0 = mask0 and 0xffffdfff.toInt() // 0x2000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, so extra fields from the server
          // do not cause a failure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffdff7 means both defaulted properties were read, so the constructor can be called
    // directly. In that branch img is non-null, because bit 13 is cleared only after a non-null
    // read.
    return if (mask0 == 0xffffdff7.toInt()) {
      // All parameters present
      Comment(
        app_label = app_label ?: throw Util.missingProperty("app_label", "app_label", reader),
        model = model ?: throw Util.missingProperty("model", "model", reader),
        object_id = object_id ?: throw Util.missingProperty("object_id", "object_id", reader),
        total_elements = total_elements,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        parent_id = parent_id ?: throw Util.missingProperty("parent_id", "parent_id", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        date_added = date_added ?: throw Util.missingProperty("date_added", "date_added", reader),
        likes_count = likes_count ?: throw Util.missingProperty("likes_count", "likes_count",
            reader),
        replies_counter = replies_counter ?: throw Util.missingProperty("replies_counter", 
            "replies_counter", reader),
        user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        user_full_name = user_full_name ?: throw Util.missingProperty("user_full_name",
            "user_full_name", reader),
        user_icon = user_icon ?: throw Util.missingProperty("user_icon", "user_icon", reader),
        img = img!!
      )
    } else {
      // Reflective variant
      @Suppress("UNCHECKED_CAST")
      (this.constructorRef ?: Comment::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The constructor takes the fourteen properties, then the mask, then a marker
              // argument. Following Kotlin's default-argument convention, each set mask bit makes
              // the constructor use that parameter's default. The placeholder 0 in total_elements
              // and the null img are then ignored.
              this.constructorRef = it }).newInstance(
          app_label ?: throw Util.missingProperty("app_label", "app_label", reader),
          model ?: throw Util.missingProperty("model", "model", reader),
          object_id ?: throw Util.missingProperty("object_id", "object_id", reader),
          total_elements,
          id ?: throw Util.missingProperty("id", "id", reader),
          parent_id ?: throw Util.missingProperty("parent_id", "parent_id", reader),
          text ?: throw Util.missingProperty("text", "text", reader),
          date_added ?: throw Util.missingProperty("date_added", "date_added", reader),
          likes_count ?: throw Util.missingProperty("likes_count", "likes_count", reader),
          replies_counter ?: throw Util.missingProperty("replies_counter", "replies_counter",
              reader),
          user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
          user_full_name ?: throw Util.missingProperty("user_full_name", "user_full_name",
              reader),
          user_icon ?: throw Util.missingProperty("user_icon", "user_icon", reader),
          img,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all fourteen keys every time, in the same order as the options table, even if a value
   * equals its default.
   */
  override fun toJson(writer: JsonWriter, value_: Comment?) {
    // This adapter rejects null; callers must wrap it with nullSafe() if they need to write a null
    // Comment.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_label")
    stringAdapter.toJson(writer, value_.app_label)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("object_id")
    intAdapter.toJson(writer, value_.object_id)
    writer.name("total_elements")
    intAdapter.toJson(writer, value_.total_elements)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("parent_id")
    intAdapter.toJson(writer, value_.parent_id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("date_added")
    stringAdapter.toJson(writer, value_.date_added)
    writer.name("likes_count")
    intAdapter.toJson(writer, value_.likes_count)
    writer.name("replies_counter")
    intAdapter.toJson(writer, value_.replies_counter)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.user_id)
    writer.name("user_full_name")
    stringAdapter.toJson(writer, value_.user_full_name)
    writer.name("user_icon")
    stringAdapter.toJson(writer, value_.user_icon)
    writer.name("img")
    stringAdapter.toJson(writer, value_.img)
    writer.endObject()
  }
}
