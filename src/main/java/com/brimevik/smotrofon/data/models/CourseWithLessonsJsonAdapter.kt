/*
 * Converts between JSON objects and CourseWithLessons instances in both directions, using Moshi's
 * streaming reader and writer. Reading matches each key against a fixed table of names, decodes
 * the value with a per-type delegate adapter, and records which properties were seen in two
 * bitmasks. When every defaultable property is present, the object is built through its primary
 * constructor. Otherwise the masks go to the Kotlin default-argument constructor, found by
 * reflection and cached, so absent keys take their declared defaults. Writing emits every property
 * under its JSON name in a fixed order.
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
 * Holds one delegate adapter per value type plus the cached reflective constructor; apart from
 * that cache, instances keep no state between calls, so one adapter can serve many reads and
 * writes.
 */
class CourseWithLessonsJsonAdapter(moshi: Moshi) : JsonAdapter<CourseWithLessons>() {

    /**
     * The position of each name here is the index that selectName returns, and fromJson's when
     * branches and mask bits rely on that order. Index 8 is "img_poster_icon", which fills the
     * icon property. Index 40 is "lessons". Adding or reordering a key means changing the when
     * branches, the mask constants, both constructor argument lists and toJson together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "result",
        "id",
        "user",
        "group",
        "version",
        "sort_order",
        "title",
        "text",
        "img_poster_icon",
        "what_learn",
        "requirements",
        "audience",
        "students_count",
        "rate",
        "price",
        "group_name",
        "group_id",
        "vote_rating",
        "vote_count",
        "likes_count",
        "dislikes_count",
        "comments_count",
        "reviews_count",
        "reviews_rate",
        "lessons_count",
        "sections_count",
        "is_paid",
        "show_times",
        "user_id",
        "user_full_name",
        "user_icon_url",
        "user_subscribers_count",
        "image_extension",
        "date_added",
        "date_modified",
        "is_active",
        "is_deleted",
        "user_course_id",
        "user_course_status",
        "user_course",
        "lessons"
    )

    /**
     * Each delegate is shared by every property of its type. The third argument only labels the
     * lookup, so "result" also serves isPaid, isActive and isDeleted, and likewise "id" for the
     * Int adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * The only nullable delegate. It is used just for icon, which is the one property whose JSON
     * null is accepted instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "icon")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(), "rate")

    /**
     * Built from a parameterized List<Lesson> type, so the Lesson element adapter is resolved
     * through the same Moshi instance.
     */
    private val listOfLessonAdapter: JsonAdapter<List<Lesson>> = moshi.adapter<List<Lesson>>(Types.newParameterizedType(List::class.java, Lesson::class.java), emptySet(), "lessons")

    /**
     * Stays null until the first read that needs default arguments, then holds the reflected
     * constructor. Volatile makes that write visible to other threads that use this adapter; if
     * two threads race, both look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CourseWithLessons>? = null

    override fun toString(): String {
        // The capacity of 39 is exactly the length of the result: "GeneratedJsonAdapter(" is 21
        // characters, "CourseWithLessons" is 17, and ")" is 1.
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("CourseWithLessons")
            append(')')
        }
    }

    /**
     * Reads one JSON object. Keys may come in any order and unknown keys are skipped. A later
     * duplicate key overwrites the earlier value. A JSON null for any property except icon throws
     * at once, and a missing "lessons" key always throws after the object ends. A
     * JsonDataException from a nested Lesson read propagates unchanged.
     */
    override fun fromJson(reader: JsonReader): CourseWithLessons {
        // Primitive-typed locals start at 0, 0.0F or false rather than null. On the reflective
        // path their boxed values feed primitive constructor parameters, and a null there would
        // make newInstance fail even when the mask tells the constructor to ignore that slot.
        var result: Boolean? = false
        var id: Int? = 0
        var user: Int? = 0
        var group: Int? = 0
        var version: Int? = 0
        var sortOrder: Int? = 0
        var title: String? = null
        var text: String? = null
        var whatLearn: String? = null
        var requirements: String? = null
        var audience: String? = null
        var studentsCount: Int? = 0
        var rate: Float? = 0.0F
        var price: Int? = 0
        var groupName: String? = null
        var groupId: Int? = 0
        var voteRating: Float? = 0.0F
        var voteCount: Int? = 0
        var likesCount: Int? = 0
        var dislikesCount: Int? = 0
        var commentsCount: Int? = 0
        var reviewsCount: Int? = 0
        var reviewsRate: Float? = 0.0F
        var lessonsCount: Int? = 0
        var sectionsCount: Int? = 0
        var isPaid: Boolean? = false
        var showTimes: Int? = 0
        var userId: Int? = 0
        var userFullName: String? = null
        var userIconUrl: String? = null
        var userSubscribersCount: Int? = 0
        var imageExtension: String? = null
        var dateAdded: String? = null
        var dateModified: String? = null
        var isActive: Boolean? = false
        var isDeleted: Boolean? = false
        var userCourseId: Int? = 0
        var userCourseStatus: Int? = 0
        var userCourse: String? = null
        // Declared out of JSON order but passed as the ninth constructor argument, which matches
        // its mask bit 8.
        var icon: String? = null
        var lessons: List<Lesson>? = null
        // All bits start set, meaning "not seen". Each recognized key clears one bit: indices 0 to
        // 31 clear bits 0 to 31 of mask0, and indices 32 to 39 clear bits 0 to 7 of mask1. lessons
        // has no bit because it has no default.
        var mask0 = -1
        var mask1 = -1

        // Throws if the next token is not an object start, so a JSON null or array at this
        // position never reaches the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key against the options table and returns its index, or
            // -1 for an unknown key. Unknown keys have both the name and the whole value skipped,
            // so nested objects under unknown keys are consumed too.
            when (reader.selectName(options)) {
                -1 -> reader.skipName().also { reader.skipValue() }
                // Kotlin's also applies to the constant, so the block reads the value first and
                // then its result, the mask 0xfffffffe, is ANDed in. For example, with result
                // present and nothing else, mask0 becomes 0xfffffffe, or -2.
                0 -> mask0 = mask0 and 0xfffffffe.toInt().also {
                    // unexpectedNull builds an exception naming both the Kotlin property and the
                    // JSON key. The bit is never cleared for a rejected null, because the throw
                    // leaves fromJson.
                    result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                }
                1 -> mask0 = mask0 and 0xfffffffd.toInt().also {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                2 -> mask0 = mask0 and 0xfffffffb.toInt().also {
                    user = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                }
                3 -> mask0 = mask0 and 0xfffffff7.toInt().also {
                    group = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group", "group", reader)
                }
                4 -> mask0 = mask0 and 0xffffffef.toInt().also {
                    version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                }
                5 -> mask0 = mask0 and 0xffffffdf.toInt().also {
                    sortOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOrder", "sort_order", reader)
                }
                6 -> mask0 = mask0 and 0xffffffbf.toInt().also {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                7 -> mask0 = mask0 and 0xffffff7f.toInt().also {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }
                8 -> mask0 = mask0 and 0xfffffeff.toInt().also {
                    // An explicit JSON null is accepted and still clears bit 8. So
                    // {"img_poster_icon": null} passes null to the constructor, while leaving the
                    // key out lets icon take its declared default.
                    icon = nullableStringAdapter.fromJson(reader)
                }
                9 -> mask0 = mask0 and 0xfffffdff.toInt().also {
                    whatLearn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("whatLearn", "what_learn", reader)
                }
                10 -> mask0 = mask0 and 0xfffffbff.toInt().also {
                    requirements = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requirements", "requirements", reader)
                }
                11 -> mask0 = mask0 and 0xfffff7ff.toInt().also {
                    audience = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audience", "audience", reader)
                }
                12 -> mask0 = mask0 and 0xffffefff.toInt().also {
                    studentsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("studentsCount", "students_count", reader)
                }
                13 -> mask0 = mask0 and 0xffffdfff.toInt().also {
                    rate = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rate", "rate", reader)
                }
                14 -> mask0 = mask0 and 0xffffbfff.toInt().also {
                    price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                }
                15 -> mask0 = mask0 and 0xffff7fff.toInt().also {
                    groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName", "group_name", reader)
                }
                16 -> mask0 = mask0 and 0xfffeffff.toInt().also {
                    groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "group_id", reader)
                }
                17 -> mask0 = mask0 and 0xfffdffff.toInt().also {
                    voteRating = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteRating", "vote_rating", reader)
                }
                18 -> mask0 = mask0 and 0xfffbffff.toInt().also {
                    voteCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteCount", "vote_count", reader)
                }
                19 -> mask0 = mask0 and 0xfff7ffff.toInt().also {
                    likesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likesCount", "likes_count", reader)
                }
                20 -> mask0 = mask0 and 0xffefffff.toInt().also {
                    dislikesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dislikesCount", "dislikes_count", reader)
                }
                21 -> mask0 = mask0 and 0xffdfffff.toInt().also {
                    commentsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentsCount", "comments_count", reader)
                }
                22 -> mask0 = mask0 and 0xffbfffff.toInt().also {
                    reviewsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviewsCount", "reviews_count", reader)
                }
                23 -> mask0 = mask0 and 0xff7fffff.toInt().also {
                    reviewsRate = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviewsRate", "reviews_rate", reader)
                }
                24 -> mask0 = mask0 and 0xfeffffff.toInt().also {
                    lessonsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lessonsCount", "lessons_count", reader)
                }
                25 -> mask0 = mask0 and 0xfdffffff.toInt().also {
                    sectionsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionsCount", "sections_count", reader)
                }
                26 -> mask0 = mask0 and 0xfbffffff.toInt().also {
                    isPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaid", "is_paid", reader)
                }
                27 -> mask0 = mask0 and 0xf7ffffff.toInt().also {
                    showTimes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showTimes", "show_times", reader)
                }
                28 -> mask0 = mask0 and 0xefffffff.toInt().also {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                }
                29 -> mask0 = mask0 and 0xdfffffff.toInt().also {
                    userFullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userFullName", "user_full_name", reader)
                }
                30 -> mask0 = mask0 and 0xbfffffff.toInt().also {
                    userIconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userIconUrl", "user_icon_url", reader)
                }
                // The top bit of a 32-bit mask. 0x7fffffff cleared into -1 gives Int.MAX_VALUE,
                // and mask0 reaches 0 only once all 32 keys from "result" through
                // "user_subscribers_count" have been read.
                31 -> mask0 = mask0 and 0x7fffffff.toInt().also {
                    userSubscribersCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userSubscribersCount", "user_subscribers_count", reader)
                }
                // Starting over at bit 0 of the second mask, because Int has only 32 bits. Key
                // index 32 maps to mask1 bit 0, and index 39 maps to bit 7.
                32 -> mask1 = mask1 and 0xfffffffe.toInt().also {
                    imageExtension = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageExtension", "image_extension", reader)
                }
                33 -> mask1 = mask1 and 0xfffffffd.toInt().also {
                    dateAdded = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateAdded", "date_added", reader)
                }
                34 -> mask1 = mask1 and 0xfffffffb.toInt().also {
                    dateModified = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateModified", "date_modified", reader)
                }
                35 -> mask1 = mask1 and 0xfffffff7.toInt().also {
                    isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "is_active", reader)
                }
                36 -> mask1 = mask1 and 0xffffffef.toInt().also {
                    isDeleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted", "is_deleted", reader)
                }
                37 -> mask1 = mask1 and 0xffffffdf.toInt().also {
                    userCourseId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userCourseId", "user_course_id", reader)
                }
                38 -> mask1 = mask1 and 0xffffffbf.toInt().also {
                    userCourseStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userCourseStatus", "user_course_status", reader)
                }
                // Only bits 0 to 7 of mask1 are ever cleared. Its upper 24 bits stay set, so a
                // fully populated read leaves mask1 at 0xffffff00 rather than 0.
                39 -> mask1 = mask1 and 0xffffff7f.toInt().also {
                    userCourse = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userCourse", "user_course", reader)
                }
                // Updates no mask. Its presence is checked only when the constructor is called, by
                // the null test on lessons.
                40 -> {
                    lessons = listOfLessonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lessons", "lessons", reader)
                }
            }
        }
        // Consumes the closing brace. Any leftover name would already have been handled by the
        // loop, which runs until hasNext is false.
        reader.endObject()

        // All defaultable properties present: call the primary constructor directly
        if (mask0 == 0x00000000 && mask1 == 0xffffff00.toInt()) {
            // Each !! here holds because every mask bit is cleared, so each local was assigned a
            // non-null value or kept its non-null initial value. For example, all keys except
            // lessons present gives mask0 = 0 and mask1 = 0xffffff00, takes this branch, and then
            // throws missingProperty for lessons.
            return CourseWithLessons(
                result = result!!,
                id = id!!,
                user = user!!,
                group = group!!,
                version = version!!,
                sortOrder = sortOrder!!,
                title = title!!,
                text = text!!,
                icon = icon,
                whatLearn = whatLearn!!,
                requirements = requirements!!,
                audience = audience!!,
                studentsCount = studentsCount!!,
                rate = rate!!,
                price = price!!,
                groupName = groupName!!,
                groupId = groupId!!,
                voteRating = voteRating!!,
                voteCount = voteCount!!,
                likesCount = likesCount!!,
                dislikesCount = dislikesCount!!,
                commentsCount = commentsCount!!,
                reviewsCount = reviewsCount!!,
                reviewsRate = reviewsRate!!,
                lessonsCount = lessonsCount!!,
                sectionsCount = sectionsCount!!,
                isPaid = isPaid!!,
                showTimes = showTimes!!,
                userId = userId!!,
                userFullName = userFullName!!,
                userIconUrl = userIconUrl!!,
                userSubscribersCount = userSubscribersCount!!,
                imageExtension = imageExtension!!,
                dateAdded = dateAdded!!,
                dateModified = dateModified!!,
                isActive = isActive!!,
                isDeleted = isDeleted!!,
                userCourseId = userCourseId!!,
                userCourseStatus = userCourseStatus!!,
                userCourse = userCourse!!,
                lessons = lessons ?: throw Util.missingProperty("lessons", "lessons", reader)
            )
        } else {
            // Used whenever any defaultable key was absent. For example, JSON without "text"
            // leaves bit 7 set, so mask0 = 0x00000080 and this branch runs. The lookup asks for
            // the Kotlin default-argument constructor: the 41 property types, then the two Int
            // masks, then the DefaultConstructorMarker type. The parameter types must match the
            // declaration exactly, or getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CourseWithLessons> = constructorRef ?: CourseWithLessons::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, // result
                Int::class.javaPrimitiveType, // id
                Int::class.javaPrimitiveType, // user
                Int::class.javaPrimitiveType, // group
                Int::class.javaPrimitiveType, // version
                Int::class.javaPrimitiveType, // sortOrder
                String::class.java, // title
                String::class.java, // text
                String::class.java, // icon
                String::class.java, // whatLearn
                String::class.java, // requirements
                String::class.java, // audience
                Int::class.javaPrimitiveType, // studentsCount
                Float::class.javaPrimitiveType, // rate
                Int::class.javaPrimitiveType, // price
                String::class.java, // groupName
                Int::class.javaPrimitiveType, // groupId
                Float::class.javaPrimitiveType, // voteRating
                Int::class.javaPrimitiveType, // voteCount
                Int::class.javaPrimitiveType, // likesCount
                Int::class.javaPrimitiveType, // dislikesCount
                Int::class.javaPrimitiveType, // commentsCount
                Int::class.javaPrimitiveType, // reviewsCount
                Float::class.javaPrimitiveType, // reviewsRate
                Int::class.javaPrimitiveType, // lessonsCount
                Int::class.javaPrimitiveType, // sectionsCount
                Boolean::class.javaPrimitiveType, // isPaid
                Int::class.javaPrimitiveType, // showTimes
                Int::class.javaPrimitiveType, // userId
                String::class.java, // userFullName
                String::class.java, // userIconUrl
                Int::class.javaPrimitiveType, // userSubscribersCount
                String::class.java, // imageExtension
                String::class.java, // dateAdded
                String::class.java, // dateModified
                Boolean::class.javaPrimitiveType, // isActive
                Boolean::class.javaPrimitiveType, // isDeleted
                Int::class.javaPrimitiveType, // userCourseId
                Int::class.javaPrimitiveType, // userCourseStatus
                String::class.java, // userCourse
                List::class.java, // lessons
                Int::class.javaPrimitiveType, // mask0
                Int::class.javaPrimitiveType, // mask1
                Util.DEFAULT_CONSTRUCTOR_MARKER // DefaultConstructorMarker
            ).also { this.constructorRef = it }
            // For every set mask bit, the constructor ignores the passed argument and evaluates
            // that property's declared default. Cleared bits use the values read from JSON. The
            // trailing null fills the marker parameter. Arguments are boxed, so the primitive
            // locals must not be null here. An exception thrown inside the constructor arrives
            // wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                result,
                id,
                user,
                group,
                version,
                sortOrder,
                title,
                text,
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
                userSubscribersCount,
                imageExtension,
                dateAdded,
                dateModified,
                isActive,
                isDeleted,
                userCourseId,
                userCourseStatus,
                userCourse,
                lessons ?: throw Util.missingProperty("lessons", "lessons", reader),
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes every property of a non-null value as a single JSON object, in the same key order as
     * the options table. Each delegate adapter handles its own value, and lessons is written
     * through the list adapter, which delegates each element to the Lesson adapter.
     */
    override fun toJson(writer: JsonWriter, value_: CourseWithLessons?) {
        // Top-level null is refused. Wrapping this adapter with nullSafe() lets a caller write
        // JSON null instead.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // The run receiver makes name, beginObject and endObject calls on writer. The delegates
        // still receive writer explicitly, so both refer to the same stream.
        writer.run {
            beginObject()

            name("result")
            booleanAdapter.toJson(writer, value_.result)

            name("id")
            intAdapter.toJson(writer, value_.id)

            name("user")
            intAdapter.toJson(writer, value_.user)

            name("group")
            intAdapter.toJson(writer, value_.group)

            name("version")
            intAdapter.toJson(writer, value_.version)

            name("sort_order")
            intAdapter.toJson(writer, value_.sortOrder)

            name("title")
            stringAdapter.toJson(writer, value_.title)

            name("text")
            stringAdapter.toJson(writer, value_.text)

            // icon may be null. Whether a null value is kept in the output or dropped together
            // with its name depends on the writer's serializeNulls setting.
            name("img_poster_icon")
            nullableStringAdapter.toJson(writer, value_.icon)

            name("what_learn")
            stringAdapter.toJson(writer, value_.whatLearn)

            name("requirements")
            stringAdapter.toJson(writer, value_.requirements)

            name("audience")
            stringAdapter.toJson(writer, value_.audience)

            name("students_count")
            intAdapter.toJson(writer, value_.studentsCount)

            name("rate")
            floatAdapter.toJson(writer, value_.rate)

            name("price")
            intAdapter.toJson(writer, value_.price)

            name("group_name")
            stringAdapter.toJson(writer, value_.groupName)

            name("group_id")
            intAdapter.toJson(writer, value_.groupId)

            name("vote_rating")
            floatAdapter.toJson(writer, value_.voteRating)

            name("vote_count")
            intAdapter.toJson(writer, value_.voteCount)

            name("likes_count")
            intAdapter.toJson(writer, value_.likesCount)

            name("dislikes_count")
            intAdapter.toJson(writer, value_.dislikesCount)

            name("comments_count")
            intAdapter.toJson(writer, value_.commentsCount)

            name("reviews_count")
            intAdapter.toJson(writer, value_.reviewsCount)

            name("reviews_rate")
            floatAdapter.toJson(writer, value_.reviewsRate)

            name("lessons_count")
            intAdapter.toJson(writer, value_.lessonsCount)

            name("sections_count")
            intAdapter.toJson(writer, value_.sectionsCount)

            name("is_paid")
            booleanAdapter.toJson(writer, value_.isPaid)

            name("show_times")
            intAdapter.toJson(writer, value_.showTimes)

            name("user_id")
            intAdapter.toJson(writer, value_.userId)

            name("user_full_name")
            stringAdapter.toJson(writer, value_.userFullName)

            name("user_icon_url")
            stringAdapter.toJson(writer, value_.userIconUrl)

            name("user_subscribers_count")
            intAdapter.toJson(writer, value_.userSubscribersCount)

            name("image_extension")
            stringAdapter.toJson(writer, value_.imageExtension)

            name("date_added")
            stringAdapter.toJson(writer, value_.dateAdded)

            name("date_modified")
            stringAdapter.toJson(writer, value_.dateModified)

            name("is_active")
            booleanAdapter.toJson(writer, value_.isActive)

            name("is_deleted")
            booleanAdapter.toJson(writer, value_.isDeleted)

            name("user_course_id")
            intAdapter.toJson(writer, value_.userCourseId)

            name("user_course_status")
            intAdapter.toJson(writer, value_.userCourseStatus)

            name("user_course")
            stringAdapter.toJson(writer, value_.userCourse)

            name("lessons")

            // lessons is written last and is never null for a constructed value, so the object
            // always ends with a "lessons" array before endObject.
            listOfLessonAdapter.toJson(writer, value_.lessons)

            endObject()
        }
    }
}
