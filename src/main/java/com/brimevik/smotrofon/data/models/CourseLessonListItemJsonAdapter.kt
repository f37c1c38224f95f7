/*
 * Converts between JSON objects and CourseLessonListItem with Moshi, mapping snake_case keys such
 * as show_times onto the model's properties. fromJson reads keys in any order through the options
 * table. It hands numbers to intAdapter and text to stringAdapter, and records in a bit mask which
 * defaulted properties were present. The mask then chooses between the plain constructor and a
 * reflective defaults constructor cached in constructorRef. toJson writes all eleven keys in a
 * fixed order.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CourseLessonListItemJsonAdapter(moshi: Moshi) : JsonAdapter<CourseLessonListItem>() {
  /**
   * selectName returns a key's index in this list, and the when branches in fromJson are numbered
   * to match, so inserting a key means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "ident", "title", "text",
      "show_times", "user_id", "user_full_name", "user_icon", "image", "image_extension",
      "date_added")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Set on the first reflective lookup and reused afterwards; two first calls running at once may
   * each do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CourseLessonListItem>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CourseLessonListItem").append(')') }

  override fun fromJson(reader: JsonReader): CourseLessonListItem {
    var id: Int? = null
    var ident: Int? = null
    var title: String? = null
    var text: String? = null
    // The 0 here is only a placeholder: if the key is absent, its mask bit stays set and the
    // constructor uses the declared default instead.
    var showTimes: Int? = 0
    var userId: Int? = 0
    var userFullName: String? = null
    var userIcon: String? = null
    var image: String? = null
    var imageExtension: String? = null
    var dateAdded: String? = null
    // Starts with all bits set; bit n, counted from 0, matches constructor parameter n, but only
    // the six defaulted properties (bits 4–7, 9, 10) are ever cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to a default, as with every
          // key below.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          ident = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ident", "ident",
              reader)
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        3 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        4 -> {
          showTimes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showTimes",
              "show_times", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
              reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          userFullName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userFullName", "user_full_name", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          userIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userIcon",
              "user_icon", reader)
          mask = mask and 0xffffff7f.toInt()
        }
        // image has no default, so no bit is cleared; an absent image fails later with
        // missingProperty.
        8 -> {
          image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
              reader)
        }
        9 -> {
          imageExtension = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("imageExtension", "image_extension", reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          dateAdded = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateAdded",
              "date_added", reader)
          mask = mask and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next key; a nested object or array
          // is skipped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff90f is -1 with 0x6F0 (bits 4–7, 9, 10) cleared, so all six defaulted keys were read
    // and each !! local is non-null.
    if (mask == 0xfffff90f.toInt()) {
      return CourseLessonListItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        ident = ident ?: throw Util.missingProperty("ident", "ident", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        showTimes = showTimes!!,
        userId = userId!!,
        userFullName = userFullName!!,
        userIcon = userIcon!!,
        image = image ?: throw Util.missingProperty("image", "image", reader),
        imageExtension = imageExtension!!,
        dateAdded = dateAdded!!
      )
    } else {
      // Reached when any defaulted key is missing; for example, a missing date_added leaves mask
      // 0xfffffd0f. The synthetic constructor then uses the default for every parameter whose bit
      // is set.
      val localConstructor: Constructor<CourseLessonListItem> = this.constructorRef ?:
          CourseLessonListItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          ident ?: throw Util.missingProperty("ident", "ident", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          text ?: throw Util.missingProperty("text", "text", reader),
          showTimes,
          userId,
          userFullName,
          userIcon,
          image ?: throw Util.missingProperty("image", "image", reader),
          imageExtension,
          dateAdded,
          mask,
          null
      )
    }
  }

  /**
   * Every property is written, so the output always has all eleven keys; a null item throws unless
   * the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CourseLessonListItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("ident")
    intAdapter.toJson(writer, value_.ident)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("show_times")
    intAdapter.toJson(writer, value_.showTimes)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.name("user_full_name")
    stringAdapter.toJson(writer, value_.userFullName)
    writer.name("user_icon")
    stringAdapter.toJson(writer, value_.userIcon)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("image_extension")
    stringAdapter.toJson(writer, value_.imageExtension)
    writer.name("date_added")
    stringAdapter.toJson(writer, value_.dateAdded)
    writer.endObject()
  }
}
