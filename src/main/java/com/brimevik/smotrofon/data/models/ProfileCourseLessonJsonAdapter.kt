/*
 * Converts JSON objects with snake_case keys into ProfileCourseLesson instances and back using
 * Moshi. fromJson reads each key through a fixed options table and records in a bit mask which
 * defaulted properties appeared. It then calls the primary constructor when all of them appeared,
 * or otherwise reflectively calls the synthetic defaults constructor so Kotlin fills in the absent
 * ones. That constructor is looked up once and cached in a volatile field shared across calls.
 * toJson writes all 24 keys in the options-table order, using the same per-type delegate adapters.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileCourseLessonJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileCourseLesson>() {

    /**
     * Index positions here are the case numbers in fromJson's when, so reordering or inserting a
     * key shifts every branch. Keys match only as spelled, so "stepsCount" would select -1 and be
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "type", "title", "text", "steps_count", "likes_count",
        "dislikes_count", "comments_count", "students_count", "show_times",
        "user_id", "user_full_name", "user_icon", "image", "image_extension",
        "date_added", "date_modified", "is_active", "is_deleted",
        "video_lesson", "audio_lesson", "image_thumbnail", "sort_order",
        "lessons_count"
    )

    /**
     * One Int adapter serves every integer field; the name argument is only the label Moshi uses
     * when reporting errors.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isActive")
    /**
     * Used only for image_thumbnail, the one property that accepts JSON null; every other string
     * goes through stringAdapter and rejects null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "imageThumbnail"
    )

    /**
     * Caches the reflective defaults constructor after the first fromJson call that needs it.
     * Volatile makes the stored value visible to other threads, and concurrent first calls at
     * worst each repeat the lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileCourseLesson>? = null

    override fun fromJson(reader: JsonReader): ProfileCourseLesson {
        // id, title and text start as null because they have no default. The other locals start at
        // placeholder zero, false or null values that the defaults constructor discards wherever
        // their mask bit stays set.
        var id: Int? = null
        var type: Int = 0
        var title: String? = null
        var text: String? = null
        var stepsCount: Int = 0
        var likesCount: Int = 0
        var dislikesCount: Int = 0
        var commentsCount: Int = 0
        var studentsCount: Int = 0
        var showTimes: Int = 0
        var userId: Int = 0
        var userFullName: String? = null
        var userIcon: String? = null
        var image: String? = null
        var imageExtension: String? = null
        var dateAdded: String? = null
        var dateModified: String? = null
        var isActive: Boolean = false
        var isDeleted: Boolean = false
        var videoLesson: String? = null
        var audioLesson: String? = null
        var imageThumbnail: String? = null
        var sortOrder: Int = 0
        var lessonsCount: Int = 0
        // Starts with every bit set, and reading a defaulted property clears its bit, so a bit
        // still set later means use the Kotlin default. Bit numbers follow constructor position:
        // type is bit 1 (0x2), steps_count bit 4 (0x10), up to lessons_count bit 23 (0x800000).
        // Bits 0, 2 and 3 belong to id, title and text and are never cleared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the options index, or -1 for an unknown key, which is skipped
            // together with its value. A key repeated in one object is read again, and the last
            // value wins. An explicit JSON null for any field except image_thumbnail throws at
            // once through unexpectedNull, naming both the Kotlin property and the JSON key.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // The id, title and text branches clear no bit because those properties have no
                // default; their absence is caught only after the whole object has been read.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader)
                1 -> { type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader); mask = mask and 0x2.inv() }
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader)
                3 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text", "text", reader)
                4 -> { stepsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "stepsCount", "steps_count", reader); mask = mask and 0x10.inv() }
                5 -> { likesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "likesCount", "likes_count", reader); mask = mask and 0x20.inv() }
                6 -> { dislikesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "dislikesCount", "dislikes_count", reader); mask = mask and 0x40.inv() }
                7 -> { commentsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "commentsCount", "comments_count", reader); mask = mask and 0x80.inv() }
                8 -> { studentsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "studentsCount", "students_count", reader); mask = mask and 0x100.inv() }
                9 -> { showTimes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "showTimes", "show_times", reader); mask = mask and 0x200.inv() }
                10 -> { userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId", "user_id", reader); mask = mask and 0x400.inv() }
                11 -> { userFullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userFullName", "user_full_name", reader); mask = mask and 0x800.inv() }
                12 -> { userIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userIcon", "user_icon", reader); mask = mask and 0x1000.inv() }
                13 -> { image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image", "image", reader); mask = mask and 0x2000.inv() }
                14 -> { imageExtension = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageExtension", "image_extension", reader); mask = mask and 0x4000.inv() }
                15 -> { dateAdded = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "dateAdded", "date_added", reader); mask = mask and 0x8000.inv() }
                16 -> { dateModified = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "dateModified", "date_modified", reader); mask = mask and 0x10000.inv() }
                17 -> { isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isActive", "is_active", reader); mask = mask and 0x20000.inv() }
                18 -> { isDeleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isDeleted", "is_deleted", reader); mask = mask and 0x40000.inv() }
                19 -> { videoLesson = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "videoLesson", "video_lesson", reader); mask = mask and 0x80000.inv() }
                20 -> { audioLesson = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "audioLesson", "audio_lesson", reader); mask = mask and 0x100000.inv() }
                // JSON null is accepted here and still clears the bit, so an explicit null stores
                // null rather than the property's default.
                21 -> { imageThumbnail = nullableStringAdapter.fromJson(reader); mask = mask and 0x200000.inv() }
                22 -> { sortOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sortOrder", "sort_order", reader); mask = mask and 0x400000.inv() }
                23 -> { lessonsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lessonsCount", "lessons_count", reader); mask = mask and 0x800000.inv() }
            }
        }
        reader.endObject()

        // All properties with defaults were present, so the primary constructor can be used
        if (mask == -0xfffff3) {
            // -0xfffff3 equals the inverse of 0xfffff2, so the comparison holds only when bits 0,
            // 2 and 3 alone remain set, meaning all 21 defaulted keys appeared. For example, if
            // sort_order is missing, bit 0x400000 stays set, the check fails and control falls
            // through to the reflective path. A missing id, title or text throws missingProperty
            // here before construction.
            return ProfileCourseLesson(
                id ?: throw Util.missingProperty("id", "id", reader),
                type,
                title ?: throw Util.missingProperty("title", "title", reader),
                text ?: throw Util.missingProperty("text", "text", reader),
                stepsCount, likesCount, dislikesCount, commentsCount,
                studentsCount, showTimes, userId, userFullName as String, userIcon as String,
                image as String, imageExtension as String, dateAdded as String, dateModified as String,
                isActive, isDeleted, videoLesson as String, audioLesson as String, imageThumbnail,
                sortOrder, lessonsCount
            )
        }

        // Reached only when at least one defaulted key was absent from the object.
        var ctor = constructorRef
        if (ctor == null) {
            // The parameter list must match the synthetic constructor Kotlin emits for defaults:
            // all 24 properties in declaration order, then the Int mask and the marker type. A
            // property added, removed or retyped in ProfileCourseLesson must be mirrored here and
            // in newInstance, or the lookup throws NoSuchMethodException.
            ctor = ProfileCourseLesson::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,    // id
                Int::class.javaPrimitiveType,    // type
                String::class.java,              // title
                String::class.java,              // text
                Int::class.javaPrimitiveType,    // stepsCount
                Int::class.javaPrimitiveType,    // likesCount
                Int::class.javaPrimitiveType,    // dislikesCount
                Int::class.javaPrimitiveType,    // commentsCount
                Int::class.javaPrimitiveType,    // studentsCount
                Int::class.javaPrimitiveType,    // showTimes
                Int::class.javaPrimitiveType,    // userId
                String::class.java,              // userFullName
                String::class.java,              // userIcon
                String::class.java,              // image
                String::class.java,              // imageExtension
                String::class.java,              // dateAdded
                String::class.java,              // dateModified
                Boolean::class.javaPrimitiveType, // isActive
                Boolean::class.javaPrimitiveType, // isDeleted
                String::class.java,              // videoLesson
                String::class.java,              // audioLesson
                String::class.java,              // imageThumbnail (nullable)
                Int::class.javaPrimitiveType,    // sortOrder
                Int::class.javaPrimitiveType,    // lessonsCount
                Int::class.javaPrimitiveType,    // mask
                Util.DEFAULT_CONSTRUCTOR_MARKER  // marker
            )
            constructorRef = ctor
        }
        // The mask tells the synthetic constructor which arguments to replace with their defaults,
        // and the placeholder values passed in those positions are discarded. The trailing null
        // fills the marker parameter, which only keeps the signature distinct from the primary
        // constructor.
        return ctor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            type,
            title ?: throw Util.missingProperty("title", "title", reader),
            text ?: throw Util.missingProperty("text", "text", reader),
            stepsCount, likesCount, dislikesCount, commentsCount,
            studentsCount, showTimes, userId, userFullName, userIcon,
            image, imageExtension, dateAdded, dateModified,
            isActive, isDeleted, videoLesson, audioLesson, imageThumbnail,
            sortOrder, lessonsCount,
            mask, // mask
            null  // DEFAULT_CONSTRUCTOR_MARKER
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileCourseLesson?) {
        // The adapter is non-null, so callers that need to write a null lesson must wrap it with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys use the same spelling as the options table, so output from this method can be read
        // back by fromJson.
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value.id)
        writer.name("type"); intAdapter.toJson(writer, value.type)
        writer.name("title"); stringAdapter.toJson(writer, value.title)
        writer.name("text"); stringAdapter.toJson(writer, value.text)
        writer.name("steps_count"); intAdapter.toJson(writer, value.stepsCount)
        writer.name("likes_count"); intAdapter.toJson(writer, value.likesCount)
        writer.name("dislikes_count"); intAdapter.toJson(writer, value.dislikesCount)
        writer.name("comments_count"); intAdapter.toJson(writer, value.commentsCount)
        writer.name("students_count"); intAdapter.toJson(writer, value.studentsCount)
        writer.name("show_times"); intAdapter.toJson(writer, value.showTimes)
        writer.name("user_id"); intAdapter.toJson(writer, value.userId)
        writer.name("user_full_name"); stringAdapter.toJson(writer, value.userFullName)
        writer.name("user_icon"); stringAdapter.toJson(writer, value.userIcon)
        writer.name("image"); stringAdapter.toJson(writer, value.image)
        writer.name("image_extension"); stringAdapter.toJson(writer, value.imageExtension)
        writer.name("date_added"); stringAdapter.toJson(writer, value.dateAdded)
        writer.name("date_modified"); stringAdapter.toJson(writer, value.dateModified)
        writer.name("is_active"); booleanAdapter.toJson(writer, value.isActive)
        writer.name("is_deleted"); booleanAdapter.toJson(writer, value.isDeleted)
        writer.name("video_lesson"); stringAdapter.toJson(writer, value.videoLesson)
        writer.name("audio_lesson"); stringAdapter.toJson(writer, value.audioLesson)
        // A null thumbnail is written as JSON null, or dropped together with its name when the
        // writer does not serialize nulls.
        writer.name("image_thumbnail"); nullableStringAdapter.toJson(writer, value.imageThumbnail)
        writer.name("sort_order"); intAdapter.toJson(writer, value.sortOrder)
        writer.name("lessons_count"); intAdapter.toJson(writer, value.lessonsCount)
        writer.endObject()
    }

    /**
     * The label shown when the adapter is printed, for example in Moshi debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ProfileCourseLesson)"
}
