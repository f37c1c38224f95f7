/*
 * Converts between JSON objects and User values with Moshi. fromJson walks the object's keys once,
 * matches each against a fixed option table and reads its value with one of three shared adapters.
 * Meanwhile a bitmask records which constructor parameters that have defaults were present. If all
 * of them were seen, User is built directly. Otherwise a synthetic constructor, found by
 * reflection and cached, receives the mask so User's own defaults fill the gaps. toJson writes
 * every property back under the same JSON names.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<User>() {
  /**
   * The index of each name here is what selectName returns, so the order must match the case
   * numbers in fromJson. Reordering the names without renumbering the cases would route values
   * into the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "username",
      "first_name", "last_name", "description", "phone", "site", "user_icon", "videos_count",
      "audios_count", "courses_count", "disciplines_count", "user_full_name", "user_id",
      "subscribers_count", "about", "interests", "youtube", "messages_in", "messages_out",
      "balance")

  /**
   * The third argument is a field name used in Moshi's error messages; this one adapter is shared
   * by every Boolean property, just as the two below serve all String and Int properties.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "result")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "username")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "videos_count")

  @Volatile
  private var constructorRef: Constructor<User>? = null

  /**
   * Capacity 26 equals the length of the text built, "GeneratedJsonAdapter(User)".
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')') }

  /**
   * Reads one JSON object into a User. A key appearing twice keeps its last value. A JSON null for
   * any known key throws unexpectedNull at once, while an absent required key throws
   * missingProperty only after the whole object has been read.
   */
  override fun fromJson(reader: JsonReader): User {
    // These starting values are not what User gets for absent fields: a missing field's mask bit
    // stays set, and the defaults constructor then applies User's own default instead of this
    // local value.
    var result: Boolean? = false
    var username: String? = null
    var firstname: String? = null
    var lastname: String? = null
    var description: String? = null
    var phone: String? = null
    var site: String? = null
    var user_icon: String? = null
    var videos_count: Int? = 0
    var audios_count: Int? = 0
    var courses_count: Int? = 0
    var disciplines_count: Int? = 0
    var user_full_name: String? = null
    var user_id: Int? = null
    var subscribers_count: Int? = 0
    var about: String? = null
    var interests: String? = null
    var youtube: String? = null
    var messages_in: Int? = 0
    var messages_out: Int? = 0
    var balance: Int? = 0
    // Bit n stands for constructor parameter n; all bits start set and a bit is cleared when its
    // defaulted parameter is read. For example, result is parameter 0, so reading it applies
    // 0xfffffffe to clear bit 0, and videos_count is parameter 8, cleared by 0xfffffeff.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index into options of the current key, or -1 when no name matches,
      // and consumes the name only on a match; that is why the -1 branch must call skipName
      // itself.
      when (reader.selectName(options)) {
        0 -> {
          result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // Required properties such as username have no mask bit; their presence is checked only by
        // the null tests after the loop.
        1 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        2 -> {
          firstname = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("firstname", "first_name", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          lastname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastname",
              "last_name", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        5 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        6 -> site = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("site", "site",
            reader)
        7 -> user_icon = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("user_icon", "user_icon", reader)
        8 -> {
          videos_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videos_count",
              "videos_count", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          audios_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audios_count",
              "audios_count", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          courses_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courses_count",
              "courses_count", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          disciplines_count = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("disciplines_count", "disciplines_count", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> user_full_name = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("user_full_name", "user_full_name", reader)
        13 -> user_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
            "user_id", reader)
        14 -> {
          subscribers_count = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("subscribers_count", "subscribers_count", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          about = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("about", "about",
              reader)
          // The negative literals are the same kind of mask in signed form: -0x8001 is all ones
          // except bit 15, the position of about.
          mask0 = mask0 and -0x8001
        }
        16 -> {
          interests = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("interests", "interests", reader)
          mask0 = mask0 and -0x10001
        }
        17 -> {
          youtube = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("youtube", "youtube",
              reader)
          mask0 = mask0 and -0x20001
        }
        18 -> {
          messages_in = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages_in",
              "messages_in", reader)
          mask0 = mask0 and -0x40001
        }
        19 -> {
          messages_out = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("messages_out", "messages_out", reader)
          mask0 = mask0 and -0x80001
        }
        20 -> {
          balance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance", "balance",
              reader)
          mask0 = mask0 and -0x100001
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped together with their value, so extra fields in the input do
          // not make parsing fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This constant is -1 with the bits of all 14 defaulted parameters cleared (0, 2, 3, 8 to 11
    // and 14 to 20). Its low byte 0xf2 has bits 0, 2 and 3 off, 0x30 keeps only bits 12 and 13,
    // and 0xe0 keeps bits 21 to 23. Only an exact match takes this path, so every variable cast or
    // unwrapped below was assigned from the JSON.
    if (mask0 == 0xffe030f2.toInt()) {
      // All parameters with defaults are set, so the primary constructor is called directly.
      return User(
        result = result!!,
        username = username ?: throw Util.missingProperty("username", "username", reader),
        firstname = firstname as String,
        lastname = lastname as String,
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        site = site ?: throw Util.missingProperty("site", "site", reader),
        user_icon = user_icon ?: throw Util.missingProperty("user_icon", "user_icon", reader),
        videos_count = videos_count!!,
        audios_count = audios_count!!,
        courses_count = courses_count!!,
        disciplines_count = disciplines_count!!,
        user_full_name = user_full_name ?: throw Util.missingProperty("user_full_name",
            "user_full_name", reader),
        user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        subscribers_count = subscribers_count!!,
        about = about as String,
        interests = interests as String,
        youtube = youtube as String,
        messages_in = messages_in!!,
        messages_out = messages_out!!,
        balance = balance!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (last parameter is DefaultConstructorMarker)
      val localConstructor = constructorRef ?:
          User::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Keeps the constructor that was found so later calls skip the reflective lookup.
        this.constructorRef = it }
      // Arguments follow the parameter order. mask0 then tells the synthetic constructor which
      // parameters to replace with User's defaults, and the trailing null fills the
      // DefaultConstructorMarker slot. Required fields are still null-checked here, so a missing
      // username throws before any object is made.
      return localConstructor.newInstance(
          result,
          username ?: throw Util.missingProperty("username", "username", reader),
          firstname,
          lastname,
          description ?: throw Util.missingProperty("description", "description", reader),
          phone ?: throw Util.missingProperty("phone", "phone", reader),
          site ?: throw Util.missingProperty("site", "site", reader),
          user_icon ?: throw Util.missingProperty("user_icon", "user_icon", reader),
          videos_count,
          audios_count,
          courses_count,
          disciplines_count,
          user_full_name ?: throw Util.missingProperty("user_full_name", "user_full_name",
              reader),
          (user_id ?: throw Util.missingProperty("user_id", "user_id", reader)).toInt(),
          subscribers_count,
          about,
          interests,
          youtube,
          messages_in,
          messages_out,
          balance,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property, defaulted ones included, in constructor order under the same JSON names
   * that the options table matches, so fromJson recognizes each key it emits.
   */
  override fun toJson(writer: JsonWriter, value_: User?) {
    // A null User is rejected; callers who need null output must wrap this adapter with nullSafe,
    // as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstname)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastname)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("site")
    stringAdapter.toJson(writer, value_.site)
    writer.name("user_icon")
    stringAdapter.toJson(writer, value_.user_icon)
    writer.name("videos_count")
    intAdapter.toJson(writer, value_.videos_count)
    writer.name("audios_count")
    intAdapter.toJson(writer, value_.audios_count)
    writer.name("courses_count")
    intAdapter.toJson(writer, value_.courses_count)
    writer.name("disciplines_count")
    intAdapter.toJson(writer, value_.disciplines_count)
    writer.name("user_full_name")
    stringAdapter.toJson(writer, value_.user_full_name)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.user_id)
    writer.name("subscribers_count")
    intAdapter.toJson(writer, value_.subscribers_count)
    writer.name("about")
    stringAdapter.toJson(writer, value_.about)
    writer.name("interests")
    stringAdapter.toJson(writer, value_.interests)
    writer.name("youtube")
    stringAdapter.toJson(writer, value_.youtube)
    writer.name("messages_in")
    intAdapter.toJson(writer, value_.messages_in)
    writer.name("messages_out")
    intAdapter.toJson(writer, value_.messages_out)
    writer.name("balance")
    intAdapter.toJson(writer, value_.balance)
    writer.endObject()
  }
}
