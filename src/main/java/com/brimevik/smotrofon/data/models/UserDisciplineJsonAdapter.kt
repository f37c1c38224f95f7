/*
 * Converts UserDiscipline objects to and from a JSON object with snake_case keys using Moshi.
 * Reading walks the object once. It matches each key against a fixed name table, keeps each value
 * in a local, and clears one bit of an int mask for each of the six parameters that can take a
 * default. When all six were present it calls the constructor directly. Otherwise it looks up
 * Kotlin's synthetic defaults constructor once, caches it, and passes the mask so that absent
 * parameters take their declared defaults. Writing emits all 31 keys in a fixed order through the
 * same per-type adapters.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one delegate adapter per Kotlin type rather than one per property, so a single adapter
 * such as intAdapter reads and writes many fields. All delegates come from the Moshi instance
 * passed in and are resolved once, when the adapter is built.
 */
class UserDisciplineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserDiscipline>() {
  /**
   * selectName returns a key's position in this table, and the when branches in fromJson are
   * numbered by that position. Inserting or reordering a name here therefore shifts every branch
   * after it. The positions also equal the constructor parameter indexes, which the mask bits
   * follow.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user", "user_full_name",
      "user_icon_url", "group_name", "group_id", "date_added", "date_modified",
      "geonames_city_id", "languagecode", "title", "description", "lesson_place", "age", "languages",
      "experience", "price_1h", "currency", "rate", "city", "city_name", "vote_rating",
      "vote_count", "reviews_count", "reviews_rate", "likes_count", "dislikes_count",
      "comments_count", "show_times", "is_active", "is_deleted")

  /**
   * Shared by every non-null Int property despite the "id" label.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userFullName")

  /**
   * The element type is the boxed Integer class because a list holds objects. This one adapter
   * serves both lesson_place and age.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "lessonPlaces")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "languages")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "price1h")

  /**
   * Requesting the boxed Integer type gives an adapter that accepts JSON null. That is why city is
   * the only key read without an unexpectedNull check.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "city")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isActive")

  @Volatile
  private var constructorRef: Constructor<UserDiscipline>? = null

  /**
   * The capacity of 36 is exactly the length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 14 for "UserDiscipline" and 1 for ")".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UserDiscipline").append(')')
    }

  /**
   * Reads one JSON object into a UserDiscipline. An explicit JSON null under any key except city
   * throws at once via unexpectedNull. A missing required key is reported only after the whole
   * object has been consumed, via missingProperty. A repeated key overwrites the earlier value,
   * and unknown keys are skipped.
   */
  override fun fromJson(reader: JsonReader): UserDiscipline {
    // id, geonamesCityId, isActive and isDeleted start as 0 or false instead of null, so the
    // primitive slots of either constructor call never receive null. Whether the declared default
    // replaces them is decided by their bit in mask0.
    var id: Int? = 0
    var user: Int? = null
    var userFullName: String? = null
    var userIconUrl: String? = null
    var groupName: String? = null
    var groupId: Int? = null
    var dateAdded: String? = null
    var dateModified: String? = null
    var geonamesCityId: Int? = 0
    var languagecode: String? = null
    var title: String? = null
    var description: String? = null
    var lessonPlaces: List<Int>? = null
    var ages: List<Int>? = null
    var languages: List<String>? = null
    var experience: Int? = null
    var price1h: Float? = null
    var currency: String? = null
    var rate: Float? = null
    var city: Int? = null
    var cityName: String? = null
    var voteRating: Float? = null
    var voteCount: Int? = null
    var reviewsCount: Int? = null
    var reviewsRate: Float? = null
    var likesCount: Int? = null
    var dislikesCount: Int? = null
    var commentsCount: Int? = null
    var showTimes: Int? = null
    var isActive: Boolean? = false
    var isDeleted: Boolean? = false
    reader.beginObject()
    // Each bit stands for a constructor parameter index, and a set bit means the value was not
    // read. Starting from -1 marks everything as absent. Only bits 0, 8, 19, 20, 29 and 30 are
    // ever cleared, for id, geonames_city_id, city, city_name, is_active and is_deleted. The bits
    // for all other parameters stay set.
    var mask0 = -1
    while (reader.hasNext()) {
      // -1 means the key is not in options.
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Records that id was present; after this line alone, mask0 is 0xfffffffe.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> user = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        2 -> userFullName =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userFullName",
            "user_full_name", reader)
        3 -> userIconUrl =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userIconUrl",
            "user_icon_url", reader)
        4 -> groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName",
            "group_name", reader)
        5 -> groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
            "group_id", reader)
        6 -> dateAdded = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateAdded",
            "date_added", reader)
        7 -> dateModified = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateModified",
            "date_modified", reader)
        8 -> {
          geonamesCityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geonamesCityId",
              "geonames_city_id", reader)
          // Bit 8 matches the position of geonames_city_id both in options and in the constructor.
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> languagecode =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languagecode", "languagecode",
            reader)
        10 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        11 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        12 -> lessonPlaces =
            listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lessonPlaces",
            "lesson_place", reader)
        13 -> ages = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ages", "age",
            reader)
        14 -> languages =
            listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languages",
            "languages", reader)
        15 -> experience = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experience",
            "experience", reader)
        16 -> price1h = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price1h",
            "price_1h", reader)
        17 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        18 -> rate = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rate", "rate",
            reader)
        19 -> {
          // An explicit JSON null is kept as null here, yet the bit is still cleared. So "city":
          // null passes null to the constructor instead of letting the default apply.
          city = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00080000.inv()
        }
        20 -> {
          // city_name is the only string key that clears a mask bit. A JSON null still throws
          // here, so a null cityName reaches the constructor only when the key is absent.
          cityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityName",
              "city_name", reader)
          mask0 = mask0 and 0x00100000.inv()
        }
        21 -> voteRating = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteRating",
            "vote_rating", reader)
        22 -> voteCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteCount",
            "vote_count", reader)
        23 -> reviewsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviewsCount",
            "reviews_count", reader)
        24 -> reviewsRate = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviewsRate",
            "reviews_rate", reader)
        25 -> likesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likesCount",
            "likes_count", reader)
        26 -> dislikesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dislikesCount",
            "dislikes_count", reader)
        27 -> commentsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentsCount",
            "comments_count", reader)
        28 -> showTimes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showTimes",
            "show_times", reader)
        29 -> {
          isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
              "is_active", reader)
          // Has the same effect as and-ing with 0x20000000.inv(): it clears bit 29 for is_active.
          // The is_deleted branch below clears bit 30 with 0xbfffffff.
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          isDeleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted",
              "is_deleted", reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key must be skipped as well. Otherwise the reader would sit at
          // a value while the next selectName expects a name.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before any missing-key check, so those checks see the complete
    // set of keys that were read.
    reader.endObject()
    // 0x9fe7fefe is -1 with the six default bits cleared: 0xffffffff minus 0x1, 0x100, 0x80000,
    // 0x100000 and 0x60000000. Equality therefore means every key that can take a default was
    // present. The unchecked casts of id, geonamesCityId, cityName, isActive and isDeleted below
    // rely on this.
    if (mask0 == 0x9fe7fefe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserDiscipline(
        id = id as Int,
        user = user ?: throw Util.missingProperty("user", "user", reader),
        userFullName = userFullName ?: throw Util.missingProperty("userFullName",
            "user_full_name", reader),
        userIconUrl = userIconUrl ?: throw Util.missingProperty("userIconUrl", "user_icon_url",
            reader),
        groupName = groupName ?: throw Util.missingProperty("groupName", "group_name", reader),
        groupId = groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
        dateAdded = dateAdded ?: throw Util.missingProperty("dateAdded", "date_added", reader),
        dateModified = dateModified ?: throw Util.missingProperty("dateModified", "date_modified",
            reader),
        geonamesCityId = geonamesCityId as Int,
        languagecode = languagecode ?: throw Util.missingProperty("languagecode", "languagecode",
            reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        lessonPlaces = lessonPlaces ?: throw Util.missingProperty("lessonPlaces", "lesson_place",
            reader),
        ages = ages ?: throw Util.missingProperty("ages", "age", reader),
        languages = languages ?: throw Util.missingProperty("languages", "languages", reader),
        experience = experience ?: throw Util.missingProperty("experience", "experience", reader),
        price1h = price1h ?: throw Util.missingProperty("price1h", "price_1h", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        rate = rate ?: throw Util.missingProperty("rate", "rate", reader),
        city = city,
        cityName = cityName as String,
        voteRating = voteRating ?: throw Util.missingProperty("voteRating", "vote_rating", reader),
        voteCount = voteCount ?: throw Util.missingProperty("voteCount", "vote_count", reader),
        reviewsCount = reviewsCount ?: throw Util.missingProperty("reviewsCount", "reviews_count",
            reader),
        reviewsRate = reviewsRate ?: throw Util.missingProperty("reviewsRate", "reviews_rate",
            reader),
        likesCount = likesCount ?: throw Util.missingProperty("likesCount", "likes_count", reader),
        dislikesCount = dislikesCount ?: throw Util.missingProperty("dislikesCount",
            "dislikes_count", reader),
        commentsCount = commentsCount ?: throw Util.missingProperty("commentsCount",
            "comments_count", reader),
        showTimes = showTimes ?: throw Util.missingProperty("showTimes", "show_times", reader),
        isActive = isActive as Boolean,
        isDeleted = isDeleted as Boolean
      )
    }

    // Reflectively invoke the synthetic defaults constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        UserDiscipline::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        String::class.java, String::class.java, String::class.java, List::class.java, List::class.java,
        List::class.java, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType, String::class.java,
        Float::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java,
        Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // The arguments follow the constructor parameters in order, then mask0, then null in the
    // marker slot. For example, an object lacking only is_deleted leaves mask0 at 0xdfe7fefe. The
    // constructor then uses the declared default for isDeleted and the read values for everything
    // else. Required keys are still checked with missingProperty before the call.
    return localConstructor.newInstance(
        id,
        user ?: throw Util.missingProperty("user", "user", reader),
        userFullName ?: throw Util.missingProperty("userFullName", "user_full_name", reader),
        userIconUrl ?: throw Util.missingProperty("userIconUrl", "user_icon_url", reader),
        groupName ?: throw Util.missingProperty("groupName", "group_name", reader),
        groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
        dateAdded ?: throw Util.missingProperty("dateAdded", "date_added", reader),
        dateModified ?: throw Util.missingProperty("dateModified", "date_modified", reader),
        geonamesCityId,
        languagecode ?: throw Util.missingProperty("languagecode", "languagecode", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        description ?: throw Util.missingProperty("description", "description", reader),
        lessonPlaces ?: throw Util.missingProperty("lessonPlaces", "lesson_place", reader),
        ages ?: throw Util.missingProperty("ages", "age", reader),
        languages ?: throw Util.missingProperty("languages", "languages", reader),
        experience ?: throw Util.missingProperty("experience", "experience", reader),
        price1h ?: throw Util.missingProperty("price1h", "price_1h", reader),
        currency ?: throw Util.missingProperty("currency", "currency", reader),
        rate ?: throw Util.missingProperty("rate", "rate", reader),
        city,
        cityName,
        voteRating ?: throw Util.missingProperty("voteRating", "vote_rating", reader),
        voteCount ?: throw Util.missingProperty("voteCount", "vote_count", reader),
        reviewsCount ?: throw Util.missingProperty("reviewsCount", "reviews_count", reader),
        reviewsRate ?: throw Util.missingProperty("reviewsRate", "reviews_rate", reader),
        likesCount ?: throw Util.missingProperty("likesCount", "likes_count", reader),
        dislikesCount ?: throw Util.missingProperty("dislikesCount", "dislikes_count", reader),
        commentsCount ?: throw Util.missingProperty("commentsCount", "comments_count", reader),
        showTimes ?: throw Util.missingProperty("showTimes", "show_times", reader),
        isActive,
        isDeleted,
        mask0,
        null
    )
  }

  /**
   * Writes every property under its JSON key, in the same order as options. A null value_ throws
   * instead of writing JSON null, so callers that need null support wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: UserDiscipline?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name call is followed by exactly one value write. Leaving one out would leave the
    // writer holding a name with no value.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("user")
    intAdapter.toJson(writer, value_.user)
    writer.name("user_full_name")
    stringAdapter.toJson(writer, value_.userFullName)
    writer.name("user_icon_url")
    stringAdapter.toJson(writer, value_.userIconUrl)
    writer.name("group_name")
    stringAdapter.toJson(writer, value_.groupName)
    writer.name("group_id")
    intAdapter.toJson(writer, value_.groupId)
    writer.name("date_added")
    stringAdapter.toJson(writer, value_.dateAdded)
    writer.name("date_modified")
    stringAdapter.toJson(writer, value_.dateModified)
    writer.name("geonames_city_id")
    intAdapter.toJson(writer, value_.geonamesCityId)
    writer.name("languagecode")
    stringAdapter.toJson(writer, value_.languagecode)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("lesson_place")
    listOfIntAdapter.toJson(writer, value_.lessonPlaces)
    writer.name("age")
    listOfIntAdapter.toJson(writer, value_.ages)
    writer.name("languages")
    listOfStringAdapter.toJson(writer, value_.languages)
    writer.name("experience")
    intAdapter.toJson(writer, value_.experience)
    writer.name("price_1h")
    floatAdapter.toJson(writer, value_.price1h)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("rate")
    floatAdapter.toJson(writer, value_.rate)
    writer.name("city")
    // city can be null. Whether the key is then written with a null value or dropped depends on
    // the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.city)
    writer.name("city_name")
    stringAdapter.toJson(writer, value_.cityName)
    writer.name("vote_rating")
    floatAdapter.toJson(writer, value_.voteRating)
    writer.name("vote_count")
    intAdapter.toJson(writer, value_.voteCount)
    writer.name("reviews_count")
    intAdapter.toJson(writer, value_.reviewsCount)
    writer.name("reviews_rate")
    floatAdapter.toJson(writer, value_.reviewsRate)
    writer.name("likes_count")
    intAdapter.toJson(writer, value_.likesCount)
    writer.name("dislikes_count")
    intAdapter.toJson(writer, value_.dislikesCount)
    writer.name("comments_count")
    intAdapter.toJson(writer, value_.commentsCount)
    writer.name("show_times")
    intAdapter.toJson(writer, value_.showTimes)
    writer.name("is_active")
    booleanAdapter.toJson(writer, value_.isActive)
    writer.name("is_deleted")
    booleanAdapter.toJson(writer, value_.isDeleted)
    writer.endObject()
  }
}
