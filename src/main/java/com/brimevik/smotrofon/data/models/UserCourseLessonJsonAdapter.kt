/*
 * Reads and writes UserCourseLesson as a JSON object whose keys are the snake_case names listed in
 * options. fromJson tracks which of the six fields were present in an int mask. If all six were
 * found, it calls the primary constructor; otherwise it calls the reflected default-argument
 * constructor, which is cached in constructorRef, with that mask. toJson writes every field in a
 * fixed order.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter для UserCourseLesson
 */
class UserCourseLessonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserCourseLesson>() {
    
    /**
     * The position of each name is the branch number in fromJson, so reordering it without
     * changing the branches misroutes values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "user_course",
        "lesson",
        "current_lesson_position",
        "is_finished",
        "is_current"
    )

    /**
     * This Int adapter is shared by id, user_course, lesson and current_lesson_position.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isFinished"
    )

    /**
     * The reflective lookup runs only when some field was absent, and its result is kept for later
     * calls.
     */
    @Volatile
    private var constructorRef: Constructor<UserCourseLesson>? = null

    override fun fromJson(reader: JsonReader): UserCourseLesson {
        var id = 0
        var userCourse = 0
        var lesson = 0
        var currentLessonPosition = 0
        var isFinished = false
        var isCurrent = false
        // Bits 0 to 5 follow the options order; a cleared bit means that field was read from JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Explicit nulls throw for every field here, because none of them is nullable.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    userCourse = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userCourse", "user_course", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    lesson = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lesson", "lesson", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    currentLessonPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentLessonPosition", "current_lesson_position", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    isFinished = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFinished", "is_finished", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    isCurrent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCurrent", "is_current", reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()

        // The value -64 is -1 with the low six bits cleared (63), meaning every key was present.
        // For example, a missing is_current leaves bit 5 set, giving mask -32.
        return if (mask == -64) {
            UserCourseLesson(id, userCourse, lesson, currentLessonPosition, isFinished, isCurrent)
        } else {
            // The parameter list is the six field types, then the Int mask, then the marker type
            // that Kotlin's synthetic default constructor expects.
            val localConstructor: Constructor<UserCourseLesson> = constructorRef 
                ?: UserCourseLesson::class.java.getDeclaredConstructor(
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Set bits in mask make the constructor use the declared default for that position
            // instead of the passed placeholder.
            localConstructor.newInstance(
                id, userCourse, lesson, currentLessonPosition, isFinished, isCurrent,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserCourseLesson?) {
        // A null value throws; wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("user_course")
        intAdapter.toJson(writer, value_.userCourse)
        writer.name("lesson")
        intAdapter.toJson(writer, value_.lesson)
        writer.name("current_lesson_position")
        intAdapter.toJson(writer, value_.currentLessonPosition)
        writer.name("is_finished")
        booleanAdapter.toJson(writer, value_.isFinished)
        writer.name("is_current")
        booleanAdapter.toJson(writer, value_.isCurrent)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 38 matches the label length exactly.
        val sb = StringBuilder(38)
        return sb.append("GeneratedJsonAdapter(UserCourseLesson)").toString()
    }
}
