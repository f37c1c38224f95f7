/*
 * Converts between JSON objects and Course values with Moshi. fromJson matches each key against a
 * fixed name table, reads the value with a per-type delegate adapter into a local, and clears one
 * mask bit for each defaulted constructor parameter it sees. It then builds the Course through the
 * primary constructor when every defaulted parameter was present, or otherwise through a
 * reflectively looked-up default-argument constructor that receives the masks. toJson writes all
 * 36 properties back under the same names in a fixed order. The delegate adapters are fetched once
 * per adapter instance, while the reflective constructor is found on first need and cached for
 * later calls.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only during construction to obtain the delegate adapters, so this
 * adapter holds no reference to it afterwards.
 */
class CourseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Course>() {
    /**
     * The position of each name here is the index selectName returns, and that index is also the
     * Course constructor parameter position and the mask bit. Indices 0 to 31 map to bits 0 to 31
     * of mask0, and 32 to 35 map to bits 0 to 3 of mask1, so reordering or inserting a name shifts
     * the masks and the constructor arguments together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "id",
            "user", "group", "version", "sort_order", "title", "text", "img_poster_icon",
            "what_learn", "requirements", "audience", "students_count", "rate", "price",
            "group_name", "group_id", "vote_rating", "vote_count", "likes_count",
            "dislikes_count", "comments_count", "reviews_count", "reviews_rate",
            "lessons_count", "sections_count", "is_paid", "show_times", "user_id",
            "user_full_name", "user_icon_url", "image_extension", "date_added",
            "date_modified", "is_active", "is_deleted")

    /**
     * Shared by result, isPaid, isActive and isDeleted; it returns a nullable Boolean, so each
     * call site turns a JSON null into an unexpectedNull error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "result")

    /**
     * Reused for every Int property, including the required ids and all the counters.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * Backs only img_poster_icon, the one property that accepts a JSON null without throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "icon")

    /**
     * Shared by rate, voteRating and reviewsRate.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
            emptySet(), "rate")

    /**
     * Holds the default-argument constructor after its first lookup. Two threads may both miss the
     * cache and look it up, but they store the same constructor, so the last write decides
     * nothing.
     */
    @Volatile
    private var constructorRef: Constructor<Course>? = null

    /**
     * Fixed label that identifies this adapter in Moshi's adapter descriptions and error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Course)"
    }

    /**
     * Parsing fails with an exception on a null for any non-null property and on a missing
     * required key. Unknown keys are skipped. A repeated key overwrites the earlier value, and the
     * mask bit it cleared stays cleared.
     */
    override fun fromJson(reader: JsonReader): Course {
        // Locals for defaulted primitives start with placeholder values; when their mask bit stays
        // set, the default-argument constructor ignores the placeholder and evaluates the Course
        // default instead.
        var result = false
        // The seven required properties (id through text) are held as nullable locals and have no
        // mask bit, so a missing key shows up only as a null when the constructor arguments are
        // built.
        var id: Int? = null
        var user: Int? = null
        var group: Int? = null
        var version: Int? = null
        var sortOrder: Int? = null
        var title: String? = null
        var text: String? = null
        var icon: String? = null
        var whatLearn: String? = null
        var requirements: String? = null
        var audience: String? = null
        // A zero here is not a parsed value; whether it reaches Course depends solely on bit 12 of
        // mask0.
        var studentsCount = 0
        var rate = 0f
        var price = 0
        var groupName: String? = null
        var groupId = 0
        var voteRating = 0f
        var voteCount = 0
        var likesCount = 0
        var dislikesCount = 0
        var commentsCount = 0
        var reviewsCount = 0
        var reviewsRate = 0f
        var lessonsCount = 0
        var sectionsCount = 0
        var isPaid = false
        var showTimes = 0
        var userId = 0
        var userFullName: String? = null
        var userIconUrl: String? = null
        var imageExtension: String? = null
        var dateAdded: String? = null
        var dateModified: String? = null
        var isActive = false
        var isDeleted = false
        // A cleared bit marks a defaulted parameter that was read from JSON;
        // bits left set make the synthetic constructor use the default value.
        var mask0 = -1
        // Covers the four defaulted parameters past index 31: dateAdded, dateModified, isActive
        // and isDeleted.
        var mask1 = -1
        // Fails if the next token is not an object start, so a top-level array or primitive is
        // rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares against the pre-encoded option names and returns -1 for any key
            // not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for result throws here, even though result has a default,
                    // because the delegate returns null and the Elvis branch is taken.
                    result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                            "result", reader)
                    // Bit 0 is cleared for result, which is why the fast-path check expects 0xfe
                    // with the lowest bit off.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                // Required properties clear no mask bit; presence is proven only by the local
                // becoming non-null.
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                2 -> user = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
                        reader)
                3 -> group = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group",
                        "group", reader)
                4 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)
                5 -> sortOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOrder",
                        "sort_order", reader)
                6 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                7 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                // Unlike the other strings, icon keeps a JSON null as null instead of throwing.
                8 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read was null, so an explicit null
                    // overrides the Course default while an absent key keeps it.
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    whatLearn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("whatLearn",
                            "what_learn", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    requirements = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requirements",
                            "requirements", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    audience = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audience",
                            "audience", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    studentsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("studentsCount",
                            "students_count", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    rate = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rate", "rate",
                            reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
                            reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName",
                            "group_name", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
                            "group_id", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    voteRating = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteRating",
                            "vote_rating", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    voteCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteCount",
                            "vote_count", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    likesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likesCount",
                            "likes_count", reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    dislikesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dislikesCount",
                            "dislikes_count", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    commentsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentsCount",
                            "comments_count", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    reviewsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviewsCount",
                            "reviews_count", reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    reviewsRate = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviewsRate",
                            "reviews_rate", reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    lessonsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lessonsCount",
                            "lessons_count", reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    sectionsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionsCount",
                            "sections_count", reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    isPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaid",
                            "is_paid", reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    showTimes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showTimes",
                            "show_times", reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                            "user_id", reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    userFullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userFullName",
                            "user_full_name", reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    userIconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userIconUrl",
                            "user_icon_url", reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    imageExtension = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageExtension",
                            "image_extension", reader)
                    // 1 shl 31 is Int.MIN_VALUE, so its inverse is 0x7FFFFFFF and this clears the
                    // sign bit of mask0.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    dateAdded = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateAdded",
                            "date_added", reader)
                    // Index 32 starts over at bit 0 in the second mask, since one Int holds only
                    // 32 flags.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    dateModified = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateModified",
                            "date_modified", reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
                            "is_active", reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    isDeleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted",
                            "is_deleted", reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Throws if the reader is not at the end of the current object, which confirms the loop
        // consumed every member.
        reader.endObject()
        // 0xfe keeps bits 1 to 7 set, for the required parameters that never clear a bit, and has
        // bit 0 and bits 8 to 31 cleared. 0xfffffff0 has bits 0 to 3 cleared. For example, if only
        // rate among the defaulted keys appears, mask0 becomes 0xFFFFDFFF, the test fails, and the
        // reflective path supplies the other defaults.
        if (mask0 == 0xfe && mask1 == 0xfffffff0.toInt()) {
            // Every defaulted property was present, so the primary constructor is called directly.
            return Course(
                    result,
                    id ?: throw Util.missingProperty("id", "id", reader),
                    user ?: throw Util.missingProperty("user", "user", reader),
                    group ?: throw Util.missingProperty("group", "group", reader),
                    version ?: throw Util.missingProperty("version", "version", reader),
                    sortOrder ?: throw Util.missingProperty("sortOrder", "sort_order", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    text ?: throw Util.missingProperty("text", "text", reader),
                    icon,
                    whatLearn as String,
                    requirements as String,
                    audience as String,
                    studentsCount,
                    rate,
                    price,
                    groupName as String,
                    groupId,
                    voteRating,
                    voteCount,
                    likesCount,
                    dislikesCount,
                    commentsCount,
                    reviewsCount,
                    reviewsRate,
                    lessonsCount,
                    sectionsCount,
                    isPaid,
                    showTimes,
                    userId,
                    userFullName as String,
                    userIconUrl as String,
                    imageExtension as String,
                    dateAdded as String,
                    dateModified as String,
                    isActive,
                    isDeleted
            )
        }
        // The parameter types must match Course's primary constructor in order, followed by two
        // Int masks and the marker type. Any mismatch makes getDeclaredConstructor throw
        // NoSuchMethodException on the first partial object.
        val localConstructor: Constructor<Course> = this.constructorRef ?:
                Course::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Caches the lookup so later partial objects skip the reflective search.
                    this.constructorRef = it
                }
        // The masks tell the default-argument constructor which arguments to replace with Course
        // defaults, and the trailing null fills the marker slot. Required properties are still
        // checked first, so a missing id throws before the constructor runs.
        return localConstructor.newInstance(
                result,
                id ?: throw Util.missingProperty("id", "id", reader),
                user ?: throw Util.missingProperty("user", "user", reader),
                group ?: throw Util.missingProperty("group", "group", reader),
                version ?: throw Util.missingProperty("version", "version", reader),
                sortOrder ?: throw Util.missingProperty("sortOrder", "sort_order", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                text ?: throw Util.missingProperty("text", "text", reader),
                icon,
                whatLearn,
                requirements,
                audience,
                studentsCount,
                rate,
                price,
                groupName,
                groupId,
                voteRating,
                voteCount,
                likesCount,
                dislikesCount,
                commentsCount,
                reviewsCount,
                reviewsRate,
                lessonsCount,
                sectionsCount,
                isPaid,
                showTimes,
                userId,
                userFullName,
                userIconUrl,
                imageExtension,
                dateAdded,
                dateModified,
                isActive,
                isDeleted,
                mask0,
                mask1,
                null
        )
    }

    /**
     * Serialization reads every property straight from the Course, so it never consults defaults
     * or masks, and its output can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: Course?) {
        // Null is rejected instead of written, so callers that may pass null must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and the names must stay equal
        // to it for fromJson to read this output back.
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("user")
        intAdapter.toJson(writer, value_.user)
        writer.name("group")
        intAdapter.toJson(writer, value_.group)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("sort_order")
        intAdapter.toJson(writer, value_.sortOrder)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("img_poster_icon")
        // icon goes through the nullable adapter, so a null icon reaches the writer as a JSON null
        // instead of causing an exception.
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("what_learn")
        stringAdapter.toJson(writer, value_.whatLearn)
        writer.name("requirements")
        stringAdapter.toJson(writer, value_.requirements)
        writer.name("audience")
        stringAdapter.toJson(writer, value_.audience)
        writer.name("students_count")
        intAdapter.toJson(writer, value_.studentsCount)
        writer.name("rate")
        floatAdapter.toJson(writer, value_.rate)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("group_name")
        stringAdapter.toJson(writer, value_.groupName)
        writer.name("group_id")
        intAdapter.toJson(writer, value_.groupId)
        writer.name("vote_rating")
        floatAdapter.toJson(writer, value_.voteRating)
        writer.name("vote_count")
        intAdapter.toJson(writer, value_.voteCount)
        writer.name("likes_count")
        intAdapter.toJson(writer, value_.likesCount)
        writer.name("dislikes_count")
        intAdapter.toJson(writer, value_.dislikesCount)
        writer.name("comments_count")
        intAdapter.toJson(writer, value_.commentsCount)
        writer.name("reviews_count")
        intAdapter.toJson(writer, value_.reviewsCount)
        writer.name("reviews_rate")
        floatAdapter.toJson(writer, value_.reviewsRate)
        writer.name("lessons_count")
        intAdapter.toJson(writer, value_.lessonsCount)
        writer.name("sections_count")
        intAdapter.toJson(writer, value_.sectionsCount)
        writer.name("is_paid")
        booleanAdapter.toJson(writer, value_.isPaid)
        writer.name("show_times")
        intAdapter.toJson(writer, value_.showTimes)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("user_full_name")
        stringAdapter.toJson(writer, value_.userFullName)
        writer.name("user_icon_url")
        stringAdapter.toJson(writer, value_.userIconUrl)
        writer.name("image_extension")
        stringAdapter.toJson(writer, value_.imageExtension)
        writer.name("date_added")
        stringAdapter.toJson(writer, value_.dateAdded)
        writer.name("date_modified")
        stringAdapter.toJson(writer, value_.dateModified)
        writer.name("is_active")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("is_deleted")
        booleanAdapter.toJson(writer, value_.isDeleted)
        writer.endObject()
    }
}
