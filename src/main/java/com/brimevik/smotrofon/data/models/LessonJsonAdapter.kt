/*
 * Converts between JSON objects and `Lesson` values for Moshi, mapping snake_case keys such as
 * `likes_count` to the constructor's camelCase parameters. `fromJson` reads keys in any order into
 * local variables and records in `mask0` which defaulted parameters were seen. It then either
 * calls the `Lesson` constructor directly or uses a cached reflective constructor that fills in
 * defaults. `toJson` writes every property back under the same sixteen keys. The two shared
 * delegate adapters and the cached constructor are the only state kept between calls.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LessonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Lesson>() {
    /**
     * The position of each name is the index `selectName` returns, so this order must match the
     * numbered branches in `fromJson` and the bit positions used in `mask0`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "ident", "title", "text",
            "likes_count", "dislikes_count", "comments_count", "students_count", "show_times",
            "user_id", "user_full_name", "user_icon", "image", "date_added", "video_lesson_url",
            "image_thumbnail")

    /**
     * A single delegate serves all ten integer properties, just as `stringAdapter` serves all the
     * string properties; the trailing name is passed to Moshi when the adapter is requested.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    /**
     * Filled on the first `fromJson` call that needs defaults and reused afterwards. Concurrent
     * first callers may each look the constructor up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Lesson>? = null

    /**
     * The initial capacity of 28 matches the exact length of "GeneratedJsonAdapter(Lesson)".
     */
    override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Lesson").append(')') }

    /**
     * A key that is present with a JSON null throws `unexpectedNull`, while a required key that
     * never appears throws `missingProperty` after the object ends. If a key repeats, its last
     * value wins.
     */
    override fun fromJson(reader: JsonReader): Lesson? {
        var id: Int? = null
        var ident: Int? = null
        var title: String? = null
        var text: String? = null
        // These seeds are never used as real values. Absent defaulted fields are either replaced
        // by the constructor's defaults through the mask, or never reach the direct path because
        // the mask check fails.
        var likesCount: Int? = 0
        var dislikesCount: Int? = 0
        var commentsCount: Int? = 0
        var studentsCount: Int? = 0
        var showTimes: Int? = null
        var userId: Int? = 0
        var userFullName: String? = null
        var userIcon: String? = null
        var image: String? = null
        var dateAdded: String? = null
        var videoLessonUrl: String? = null
        var imageThumbnail: String? = null
        // Bit i stands for constructor parameter i. A set bit means "use the default", so all bits
        // start set and each defaulted field clears its bit when read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // `id` clears no bit, so it has no default here and must appear in the input.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    ident = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ident",
                            "ident", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                3 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                            "text", reader)
                }
                4 -> {
                    likesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "likesCount", "likes_count", reader)
                    // Bit 4 stands for `likesCount`, the fifth parameter (0xffffffef is everything
                    // except 0x10).
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    dislikesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dislikesCount", "dislikes_count", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    commentsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "commentsCount", "comments_count", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    studentsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "studentsCount", "students_count", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // `showTimes` also has no mask bit, so it is required, unlike the four counts
                    // read before it.
                    showTimes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showTimes",
                            "show_times", reader)
                }
                9 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                            "user_id", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    userFullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "userFullName", "user_full_name", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    userIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "userIcon", "user_icon", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                            "image", reader)
                }
                13 -> {
                    dateAdded = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dateAdded", "date_added", reader)
                }
                14 -> {
                    videoLessonUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "videoLessonUrl", "video_lesson_url", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    imageThumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "imageThumbnail", "image_thumbnail", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too; otherwise the next `selectName` would read
                    // it as a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffff310f is -1 with bits 4–7, 9–11, 14 and 15 cleared, meaning all nine defaulted
        // fields were read. If `likes_count` is missing, `mask0` ends as 0xffff311f, so the code
        // takes the reflective branch.
        if (mask0 == 0xffff310f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Lesson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                ident = ident ?: throw Util.missingProperty("ident", "ident", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                likesCount = likesCount as Int,
                dislikesCount = dislikesCount as Int,
                commentsCount = commentsCount as Int,
                studentsCount = studentsCount as Int,
                showTimes = showTimes ?: throw Util.missingProperty("showTimes", "show_times",
                        reader),
                userId = userId as Int,
                userFullName = userFullName as String,
                userIcon = userIcon as String,
                image = image ?: throw Util.missingProperty("image", "image", reader),
                dateAdded = dateAdded ?: throw Util.missingProperty("dateAdded", "date_added",
                        reader),
                videoLessonUrl = videoLessonUrl as String,
                imageThumbnail = imageThumbnail as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "RedundantCast")
            val localConstructor = this.constructorRef ?:
                Lesson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
                also { this.constructorRef = it }
            // The 17th argument is `mask0`, whose set bits tell the synthetic constructor which
            // positions to replace with defaults. Those positions may hold null or seed values.
            // The final null fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                ident ?: throw Util.missingProperty("ident", "ident", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                text ?: throw Util.missingProperty("text", "text", reader),
                likesCount,
                dislikesCount,
                commentsCount,
                studentsCount,
                showTimes ?: throw Util.missingProperty("showTimes", "show_times", reader),
                userId,
                userFullName,
                userIcon,
                image ?: throw Util.missingProperty("image", "image", reader),
                dateAdded ?: throw Util.missingProperty("dateAdded", "date_added", reader),
                videoLessonUrl,
                imageThumbnail,
                mask0,
                null
            )
        }
    }

    /**
     * Only non-null values are accepted; nullable output must go through Moshi's `nullSafe()`
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: Lesson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including those equal to their defaults, in the same key
        // order as `options`.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("ident")
        intAdapter.toJson(writer, value_.ident)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("likes_count")
        intAdapter.toJson(writer, value_.likesCount)
        writer.name("dislikes_count")
        intAdapter.toJson(writer, value_.dislikesCount)
        writer.name("comments_count")
        intAdapter.toJson(writer, value_.commentsCount)
        writer.name("students_count")
        intAdapter.toJson(writer, value_.studentsCount)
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
        writer.name("date_added")
        stringAdapter.toJson(writer, value_.dateAdded)
        writer.name("video_lesson_url")
        stringAdapter.toJson(writer, value_.videoLessonUrl)
        writer.name("image_thumbnail")
        stringAdapter.toJson(writer, value_.imageThumbnail)
        writer.endObject()
    }
}
