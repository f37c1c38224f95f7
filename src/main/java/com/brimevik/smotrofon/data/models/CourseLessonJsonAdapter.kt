/*
 * Reads and writes CourseLesson objects as JSON objects through Moshi. fromJson matches each key
 * against a fixed name table and converts its value with one of four shared value adapters. It
 * also records in a bit mask which defaulted properties appeared. It then builds the lesson with
 * the plain constructor, or, when some defaulted properties were absent, with a reflected
 * constructor that takes that mask. toJson writes the same thirteen keys back in table order, and
 * the only mutable state is the cached constructor reference.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CourseLessonJsonAdapter(moshi: Moshi) : JsonAdapter<CourseLesson>() {

  /**
   * Key order here fixes the indices selectName returns, so branch 0 is "localId" and branch 12 is
   * "steps"; reordering keys without renumbering the when branches would bind values to the wrong
   * properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("localId", "id", "ident",
      "title", "text", "show_times", "user_id", "user_full_name", "user_icon", "image",
      "image_extension", "date_added", "steps")

  /**
   * Boxed Int type, so a JSON null for localId can be kept as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "localId")

  /**
   * Shared by id, ident, show_times and user_id; each branch below turns a null result into an
   * unexpectedNull error.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableListOfCoursesStepAdapter: JsonAdapter<List<CoursesStep>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CoursesStep::class.java),
      emptySet(), "steps")

  /**
   * Looked up on the first object that lacks a defaulted property, then reused by later calls.
   */
  @Volatile
  private var constructorRef: Constructor<CourseLesson>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CourseLesson").append(')')
    }

  override fun fromJson(reader: JsonReader): CourseLesson? {
    var localId: Int? = null
    var id: Int? = null
    var ident: Int? = null
    var title: String? = null
    var text: String? = null
    // Placeholder 0 for show_times and user_id keeps the later casts to Int valid; when the key is
    // absent its mask bit stays set and the constructor uses the declared default instead.
    var showTimes: Int? = 0
    var userId: Int? = 0
    var userFullName: String? = null
    var userIcon: String? = null
    var image: String? = null
    var imageExtension: String? = null
    var dateAdded: String? = null
    var steps: List<CoursesStep>? = null
    // Starts with all bits set, and bit i corresponds to constructor parameter i; a cleared bit
    // means the value was read from JSON. Only the eight defaulted properties clear their bits.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice is read twice, and the later value wins.
      when (reader.selectName(options)) {
        0 -> {
          localId = nullableIntAdapter.fromJson(reader)
          // Clears bit 0 even for an explicit JSON null, so that null is passed to the constructor
          // rather than the default.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        2 -> {
          ident = intAdapter.fromJson(reader)
          if (ident == null) {
            throw Util.unexpectedNull("ident", "ident", reader)
          }
        }
        3 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        4 -> {
          text = stringAdapter.fromJson(reader)
          if (text == null) {
            throw Util.unexpectedNull("text", "text", reader)
          }
        }
        5 -> {
          showTimes = intAdapter.fromJson(reader)
          if (showTimes == null) {
            throw Util.unexpectedNull("showTimes", "show_times", reader)
          }
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          userId = intAdapter.fromJson(reader)
          if (userId == null) {
            throw Util.unexpectedNull("userId", "user_id", reader)
          }
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          userFullName = stringAdapter.fromJson(reader)
          if (userFullName == null) {
            throw Util.unexpectedNull("userFullName", "user_full_name", reader)
          }
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          userIcon = stringAdapter.fromJson(reader)
          if (userIcon == null) {
            throw Util.unexpectedNull("userIcon", "user_icon", reader)
          }
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          image = stringAdapter.fromJson(reader)
          if (image == null) {
            throw Util.unexpectedNull("image", "image", reader)
          }
        }
        10 -> {
          imageExtension = stringAdapter.fromJson(reader)
          if (imageExtension == null) {
            throw Util.unexpectedNull("imageExtension", "image_extension", reader)
          }
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          dateAdded = stringAdapter.fromJson(reader)
          if (dateAdded == null) {
            throw Util.unexpectedNull("dateAdded", "date_added", reader)
          }
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          steps = nullableListOfCoursesStepAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown keys are consumed together with their values, so the loop stays positioned on
          // the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties with default values were present: call the primary constructor directly.
    if (mask == 0xffffe21e.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return CourseLesson(
          localId,
          id ?: throw Util.missingProperty("id", "id", reader),
          ident ?: throw Util.missingProperty("ident", "ident", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          text ?: throw Util.missingProperty("text", "text", reader),
          showTimes as Int,
          userId as Int,
          userFullName as String,
          userIcon as String,
          image ?: throw Util.missingProperty("image", "image", reader),
          imageExtension as String,
          dateAdded as String,
          steps
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // The parameter list mirrors the primary constructor plus a trailing int mask and marker
        // type; the mask's set bits tell the constructor which parameters to replace with their
        // defaults. Example: JSON without "steps" leaves bit 12 set, giving mask 0xfffff21e, so
        // steps takes its default.
        constructorRef = CourseLesson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.java, Int::class.java, String::class.java, String::class.java,
            Int::class.java, Int::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      val localId1 = localId
      // Required properties still throw missingProperty here, so a missing id, ident, title, text
      // or image fails on either path.
      val int2 = id ?: throw Util.missingProperty("id", "id", reader)
      val int3 = ident ?: throw Util.missingProperty("ident", "ident", reader)
      val string4 = title ?: throw Util.missingProperty("title", "title", reader)
      val string5 = text ?: throw Util.missingProperty("text", "text", reader)
      val int6 = showTimes

      val int7 = userId

      val string8 = userFullName

      val string9 = userIcon
      val string10 = image ?: throw Util.missingProperty("image", "image", reader)
      val string11 = imageExtension

      val string12 = dateAdded

      // Absent strings are passed as null and absent ints as 0; the constructor ignores them
      // because their mask bits are set. The final null fills the marker parameter.
      val newInstance = constructorRef.newInstance(
          localId1,
          int2,
          int3,
          string4,
          string5,
          int6,
          int7,
          string8,
          string9,
          string10,
          string11,
          string12,
          steps,
          mask,
          null
      )
      return newInstance
    }
  }

  override fun toJson(writer: JsonWriter, value: CourseLesson?) {
    // A null input throws, so writing a nullable lesson needs the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in the same order as the name table, including localId and steps when
    // their values are null.
    writer.beginObject()
    writer.name("localId")
    nullableIntAdapter.toJson(writer, value.localId)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("ident")
    intAdapter.toJson(writer, value.ident)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("show_times")
    intAdapter.toJson(writer, value.showTimes)
    writer.name("user_id")
    intAdapter.toJson(writer, value.userId)
    writer.name("user_full_name")
    stringAdapter.toJson(writer, value.userFullName)
    writer.name("user_icon")
    stringAdapter.toJson(writer, value.userIcon)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("image_extension")
    stringAdapter.toJson(writer, value.imageExtension)
    writer.name("date_added")
    stringAdapter.toJson(writer, value.dateAdded)
    writer.name("steps")
    nullableListOfCoursesStepAdapter.toJson(writer, value.steps)
    writer.endObject()
  }
}
