/*
 * Converts Step to and from JSON. fromJson reads the nine keys in any order into nullable locals
 * and then builds a Step, and toJson writes them back. Required properties missing from the object
 * raise missingProperty. title, text, tips and image_extension may be absent and are tracked in a
 * bit mask so that their Kotlin defaults apply. Ints, strings and the frames list go through
 * adapters fetched once from the Moshi instance.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class StepJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Step>() {
  /**
   * Positions here are the indices selectName returns, so the when branches below must keep the
   * same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "step_number", "title",
      "text", "tips", "sort_order", "frames_count", "image_extension", "frames")

  /**
   * One Int adapter serves id, step_number, sort_order and frames_count, though it is requested
   * under the name id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  /**
   * Shared in the same way by title, text, tips and image_extension.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Types.newParameterizedType builds the List<Frame> type at runtime, which a class literal
   * cannot express; Moshi supplies the adapter for the Frame elements.
   */
  private val listOfFrameAdapter: JsonAdapter<List<Frame>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Frame::class.java),
      emptySet(), "frames")

  /**
   * Caches the reflective constructor lookup; concurrent first calls may each look it up and store
   * an equivalent result.
   */
  @Volatile
  private var constructorRef: Constructor<Step>? = null

  /**
   * 26 is the exact length of "GeneratedJsonAdapter(Step)": 21 + 4 + 1.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Step").append(')') }

  override fun fromJson(reader: JsonReader): Step {
    // A null after the loop means the key never appeared, because every branch throws on a JSON
    // null instead of storing it.
    var id: Int? = null
    var stepNumber: Int? = null
    var title: String? = null
    var text: String? = null
    var tips: String? = null
    var sortOrder: Int? = null
    var framesCount: Int? = null
    var imageExtension: String? = null
    var frames: List<Frame>? = null
    // Each set bit marks a constructor argument not yet seen; only bits 2, 3, 4 and 7 (title,
    // text, tips, image_extension) are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, and an explicit JSON null throws rather than
      // falling back to a default.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, nested objects and arrays included.
          reader.skipValue()
        }
        0 -> {
          // Required keys leave no mask bit; their absence is caught after the loop.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          stepNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stepNumber",
              "step_number", reader)
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          // Bit numbers follow parameter positions in Step's constructor. title is parameter 2, so
          // ANDing with 0xfffffffb clears the bit worth 4.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          tips = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tips", "tips",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          sortOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOrder",
              "sort_order", reader)
        }
        6 -> {
          framesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("framesCount",
              "frames_count", reader)
        }
        7 -> {
          imageExtension = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("imageExtension", "image_extension", reader)
          // imageExtension is parameter 7, so 0xffffff7f clears the bit worth 128.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          frames = listOfFrameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frames",
              "frames", reader)
        }
        else -> {
        }
      }
    }
    // Missing keys can be judged only once the whole object has been read.
    reader.endObject()
    // 0xffffff63 is -1 with bits 2, 3, 4 and 7 cleared (4 + 8 + 16 + 128 = 0x9c), so all four were
    // read as non-null and the casts below hold.
    if (mask0 == 0xffffff63.toInt()) {
      // All four defaulted properties were present, so the primary constructor is called without
      // reflection.
      return Step(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        stepNumber = stepNumber ?: throw Util.missingProperty("stepNumber", "step_number", reader),
        title = title as String,
        text = text as String,
        tips = tips as String,
        sortOrder = sortOrder ?: throw Util.missingProperty("sortOrder", "sort_order", reader),
        framesCount = framesCount ?: throw Util.missingProperty("framesCount", "frames_count",
            reader),
        imageExtension = imageExtension as String,
        frames = frames ?: throw Util.missingProperty("frames", "frames", reader)
      )
    } else {
      // Otherwise the Kotlin defaults constructor receives the mask, and each bit still set makes
      // it use that parameter's default instead of the null passed.
      val localConstructor: Constructor<Step> = this.constructorRef ?:
          Step::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.java, Int::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The constructor looked up takes Step's nine parameters, an Int mask and the marker, and
      // the trailing null fills the marker. For example, JSON lacking only title leaves mask0 at
      // 0xffffff67: bit 2 is still set, so the null is ignored and title becomes the empty string.
      // Set bits for parameters without defaults are not consulted.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          stepNumber ?: throw Util.missingProperty("stepNumber", "step_number", reader),
          title,
          text,
          tips,
          sortOrder ?: throw Util.missingProperty("sortOrder", "sort_order", reader),
          framesCount ?: throw Util.missingProperty("framesCount", "frames_count", reader),
          imageExtension,
          frames ?: throw Util.missingProperty("frames", "frames", reader),
          mask0,
          null)
    }
  }

  /**
   * Writes every property in the order of options, so the output always carries all nine keys.
   */
  override fun toJson(writer: JsonWriter, value_: Step?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("step_number")
    intAdapter.toJson(writer, value_.stepNumber)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("tips")
    stringAdapter.toJson(writer, value_.tips)
    writer.name("sort_order")
    intAdapter.toJson(writer, value_.sortOrder)
    writer.name("frames_count")
    intAdapter.toJson(writer, value_.framesCount)
    writer.name("image_extension")
    stringAdapter.toJson(writer, value_.imageExtension)
    writer.name("frames")
    // The list adapter writes each Frame with the element adapter.
    listOfFrameAdapter.toJson(writer, value_.frames)
    writer.endObject()
  }
}
