/*
 * Reads and writes ReportAddQuery as a JSON object with six fields, any of which may be absent
 * because the data class gives each a default. While reading, a bit mask records which fields
 * appeared. When all six did, the plain constructor is called. Otherwise the Kotlin defaults
 * constructor is found by reflection, cached, and given the mask so that it fills in the missing
 * values. A JSON null for any field throws, and unknown names are skipped. Writing emits all six
 * fields in declaration order.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReportAddQueryJsonAdapter(moshi: Moshi) : JsonAdapter<ReportAddQuery>() {
  private val options: JsonReader.Options = JsonReader.Options.of("app_label", "model", "object_id",
      "report_reason", "key", "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "app_label")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "object_id")

  @Volatile
  private var constructorRef: Constructor<ReportAddQuery>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ReportAddQuery)"

  override fun fromJson(reader: JsonReader): ReportAddQuery {
    var app_label: String? = null
    var model: String? = null
    var object_id: Int? = 0
    var report_reason: Int? = 0
    var key: String? = null
    var text: String? = null
    // Starts with all 32 bits set, and each field read clears its own bit, from 0x1 for app_label
    // up to 0x20 for text, so a low bit still set means that field was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          app_label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app_label",
              "app_label", reader)
          mask0 = mask0 and 0x0000001.inv()
        }
        1 -> {
          model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model",
              reader)
          mask0 = mask0 and 0x0000002.inv()
        }
        2 -> {
          object_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("object_id",
              "object_id", reader)
          mask0 = mask0 and 0x0000004.inv()
        }
        3 -> {
          report_reason = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("report_reason",
              "report_reason", reader)
          mask0 = mask0 and 0x0000008.inv()
        }
        4 -> {
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
          mask0 = mask0 and 0x0000010.inv()
        }
        5 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
          mask0 = mask0 and 0x0000020.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the six low bits cleared, reached only when every field was read, so
    // every local is non-null and the plain constructor applies.
    if (mask0 == 0xffffffc0.toInt()) {
      return ReportAddQuery(
          app_label = app_label!!,
          model = model!!,
          object_id = object_id!!,
          report_reason = report_reason!!,
          key = key!!,
          text = text!!
      )
    } else {
      // The field is volatile, so a constructor stored by one thread is seen by others, and
      // concurrent first calls may each look it up and store their own.
      val localConstructor: Constructor<ReportAddQuery>? = this.constructorRef
      val constructorToUse =
          if (localConstructor == null) {
            // This constructor takes the six values, then the Int mask and a marker argument, in
            // the same order as the newInstance call below.
            val newConstructor = ReportAddQuery::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.java,
                Int::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = newConstructor
            newConstructor
          } else {
           localConstructor
          }
      // Each parameter whose mask bit is still set gets its declared default. For example, with
      // only key and text present the mask is 0xffffffcf, and report_reason becomes -1 rather than
      // the local 0.
      return constructorToUse.newInstance(app_label, model, object_id, report_reason, key, text,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReportAddQuery?) {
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
    writer.name("report_reason")
    intAdapter.toJson(writer, value_.report_reason)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
