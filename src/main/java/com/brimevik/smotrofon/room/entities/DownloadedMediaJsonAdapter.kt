/*
 * Converts DownloadedMedia to and from JSON objects with Moshi, mapping sixteen snake_case keys
 * one-to-one onto constructor parameters. fromJson reads the keys in any order into local
 * variables and keeps a bit mask of which defaulted parameters were present. It then either calls
 * the constructor directly or calls the Kotlin defaults constructor by reflection, so that absent
 * fields get their declared defaults. toJson writes all sixteen keys in a fixed order. The
 * delegate adapters for each type are resolved once from the Moshi instance at construction and
 * reused on every call.
 */
package com.brimevik.smotrofon.room.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.collections.emptySet

/**
 * ```kotlin
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
public class DownloadedMediaJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadedMedia>() {
  /**
   * The order of keys here defines the indices that selectName returns in fromJson. Inserting or
   * reordering a key means renumbering every branch and its matching mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "stored_name",
      "stored_poster_name", "title", "description", "duration", "original_url", "poster_url", "size",
      "width", "height", "extension", "date_added", "date_modified", "is_deleted")

  /**
   * Boxed Int lookup so that id accepts JSON null. Every other Int field goes through intAdapter,
   * where a null triggers unexpectedNull.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "stored_name")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "date_added")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "is_deleted")

  /**
   * The defaults constructor is looked up by reflection on the first partial input and reused
   * after that. It is volatile so other threads see the cached reference. A concurrent first call
   * just repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DownloadedMedia>? = null

  /**
   * The capacity 37 is exactly the length of "GeneratedJsonAdapter(DownloadedMedia)": 21 + 15 + 1.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DownloadedMedia").append(')') }

  public override fun fromJson(reader: JsonReader): DownloadedMedia {
    var id: Int? = null
    // Fields with declared defaults start from placeholder values (0, false, null). These
    // placeholders are only passed on the reflective path, where the mask tells the constructor to
    // replace them with the real defaults.
    var type: Int? = 0
    var stored_name: String? = null
    var stored_poster_name: String? = null
    var title: String? = null
    var description: String? = null
    var duration: Int? = null
    var original_url: String? = null
    var poster_url: String? = null
    var size: Int? = 0
    var width: Int? = 0
    var height: Int? = 0
    var extension: String? = null
    var date_added: Date? = null
    var date_modified: Date? = null
    var is_deleted: Boolean? = false
    // Each bit stands for the parameter at that position, and a set bit means "use the default".
    // Only the nine defaulted parameters, at positions 0, 1, 7 to 12 and 15, ever get cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields the index of the key in options, or -1 for any other name. A key
      // repeated in the input overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          // Bit 0 is cleared even when id was an explicit JSON null, so a null counts as supplied
          // and overrides the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Required field with no default, so it has no mask bit. An explicit null throws here,
          // and absence throws at construction after the loop.
          stored_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stored_name",
              "stored_name", reader)
        }
        3 -> {
          stored_poster_name = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("stored_poster_name", "stored_poster_name", reader)
        }
        4 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        5 -> {
          description = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("description", "description", reader)
        }
        6 -> {
          // duration is required as well: it has no mask bit, and its absence is caught by
          // missingProperty at construction.
          duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
              "duration", reader)
        }
        7 -> {
          original_url = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("original_url", "original_url", reader)
          // 0xffffff7f clears bit 7, the position of original_url.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          poster_url = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("poster_url", "poster_url", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
              reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
              reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          extension = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("extension", "extension", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          date_added = dateAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("date_added", "date_added", reader)
        }
        14 -> {
          date_modified = dateAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("date_modified", "date_modified", reader)
        }
        15 -> {
          is_deleted = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("is_deleted", "is_deleted", reader)
          // 0xffff7fff clears bit 15, the position of is_deleted. Bits 13 and 14, for the dates,
          // stay set because those fields have no default.
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName then skipValue discard an unrecognized key together with its whole value,
          // including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff607c is -1 with exactly the nine defaulted bits cleared. Clearing bits 0 and 1 gives
    // 0x…fffc, bit 7 gives 0x…ff7c, bits 8 to 12 give 0x…e07c, and bit 15 gives 0xffff607c. Any
    // missing defaulted key leaves its bit set and sends control to the reflective branch. The !!
    // operators below cannot fail, because each bit is cleared only after a non-null assignment.
    if (mask0 == 0xffff607c.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DownloadedMedia(
        id = id,
        type = type!!,
        stored_name = stored_name ?: throw Util.missingProperty("stored_name", "stored_name",
            reader),
        stored_poster_name = stored_poster_name ?:
            throw Util.missingProperty("stored_poster_name", "stored_poster_name", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        original_url = original_url!!,
        poster_url = poster_url!!,
        size = size!!,
        width = width!!,
        height = height!!,
        extension = extension!!,
        date_added = date_added ?: throw Util.missingProperty("date_added", "date_added", reader),
        date_modified = date_modified ?: throw Util.missingProperty("date_modified",
            "date_modified", reader),
        is_deleted = is_deleted!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: DownloadedMedia::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
          Integer.TYPE, java.lang.String::class.java, java.lang.String::class.java,
          java.lang.String::class.java, java.lang.String::class.java, Integer.TYPE,
          java.lang.String::class.java, java.lang.String::class.java, Integer.TYPE, Integer.TYPE,
          Integer.TYPE, java.lang.String::class.java, java.util.Date::class.java,
          java.util.Date::class.java, Boolean::class.javaPrimitiveType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter order, then mask0 in the extra Int slot and null in the
      // DEFAULT_CONSTRUCTOR_MARKER slot. Required fields are still checked for absence before the
      // call.
      return localConstructor.newInstance(
          id,
          type,
          stored_name ?: throw Util.missingProperty("stored_name", "stored_name", reader),
          stored_poster_name ?: throw Util.missingProperty("stored_poster_name",
              "stored_poster_name", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          description ?: throw Util.missingProperty("description", "description", reader),
          duration ?: throw Util.missingProperty("duration", "duration", reader),
          original_url,
          poster_url,
          size,
          width,
          height,
          extension,
          date_added ?: throw Util.missingProperty("date_added", "date_added", reader),
          date_modified ?: throw Util.missingProperty("date_modified", "date_modified", reader),
          is_deleted,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: DownloadedMedia?) {
    // This is a non-null adapter: a null value throws instead of writing JSON null, so callers
    // with nullable values must wrap it with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // id is the only field whose delegate accepts null; every other delegate here is a non-null
    // adapter.
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("stored_name")
    stringAdapter.toJson(writer, value_.stored_name)
    writer.name("stored_poster_name")
    stringAdapter.toJson(writer, value_.stored_poster_name)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("original_url")
    stringAdapter.toJson(writer, value_.original_url)
    writer.name("poster_url")
    stringAdapter.toJson(writer, value_.poster_url)
    writer.name("size")
    intAdapter.toJson(writer, value_.size)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("extension")
    stringAdapter.toJson(writer, value_.extension)
    writer.name("date_added")
    dateAdapter.toJson(writer, value_.date_added)
    writer.name("date_modified")
    dateAdapter.toJson(writer, value_.date_modified)
    writer.name("is_deleted")
    booleanAdapter.toJson(writer, value_.is_deleted)
    // The output key order is fixed by the calls above, whatever order the input used.
    writer.endObject()
  }
}
