/*
 * Turns a JSON object with snake_case keys into a UserCourse and writes one back out, using Moshi
 * adapters for each field type. fromJson reads the keys in any order and records each present
 * field by clearing a bit in an int mask. If every field except course was found, it calls the
 * plain constructor. Otherwise it passes the mask to Kotlin's synthetic default-argument
 * constructor, found by reflection and cached, so that the fields not found take their declared
 * defaults. toJson always writes all seven keys in one fixed order.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter для UserCourse
 * Обрабатывает маппинг полей из JSON
 */
class UserCourseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserCourse>() {
    
    /**
     * The index of each name here is the branch number in fromJson's when, so the order of these
     * names and the branches must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "course",
        "current_lesson_position",
        "status",
        "is_finished",
        "user",
        "current_lesson"
    )

    /**
     * One Int adapter serves id, current_lesson_position, status and user; the name argument only
     * labels it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    private val courseAdapter: JsonAdapter<Course> = moshi.adapter(
        Course::class.java, emptySet(),
        "course"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isFinished"
    )

    /**
     * The boxed Integer type lets this adapter return null, so current_lesson may be JSON null or
     * absent.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "currentLesson"
    )

    @Volatile
    private var constructorRef: Constructor<UserCourse>? = null

    override fun fromJson(reader: JsonReader): UserCourse {
        var id = 0
        var course: Course? = null
        var currentLessonPosition = 0
        var status = 0
        var isFinished = false
        var user = 0
        var currentLesson: Int? = null

        // All bits start set, and each field that is read clears its own bit. Course has no bit
        // because it is required and has no default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra server fields do not
                    // cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null field throws; if a key appears twice,
                    // the later value overwrites the earlier.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> course = courseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "course",
                        "course",
                        reader
                    )
                2 -> {
                    currentLessonPosition = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "currentLessonPosition",
                            "current_lesson_position",
                            reader
                        )
                    mask = mask and 4.inv()
                }
                3 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader
                        )
                    mask = mask and 8.inv()
                }
                4 -> {
                    isFinished = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isFinished",
                            "is_finished",
                            reader
                        )
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    user = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "user",
                            "user",
                            reader
                        )
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    // A null here is accepted, and the bit is cleared all the same, so an explicit
                    // null is kept rather than replaced by a default.
                    currentLesson = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()

        // The value -126 is -1 with bits 0 and 2 to 6 cleared (1+4+8+16+32+64=125). This means all
        // six defaultable fields were present.
        if (mask == -126) {
            return UserCourse(
                id = id,
                course = course ?: throw Util.missingProperty(
                    "course",
                    "course",
                    reader
                ),
                currentLessonPosition = currentLessonPosition,
                status = status,
                isFinished = isFinished,
                user = user,
                currentLesson = currentLesson
            )
        } else {
            // If "status" is missing, for example, bit 3 stays set and mask is -118. The
            // constructor then uses status's default and takes the read values for the rest.
            val localConstructor: Constructor<UserCourse> = constructorRef ?: UserCourse::class.java.getDeclaredConstructor(
                Int::class.java,
                Course::class.java,
                Int::class.java,
                Int::class.java,
                Boolean::class.java,
                Int::class.java,
                Int::class.javaObjectType,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The trailing mask and null marker fill the synthetic constructor's extra parameters.
            // A missing course still throws in this branch too.
            return localConstructor.newInstance(
                id,
                course ?: throw Util.missingProperty(
                    "course",
                    "course",
                    reader
                ),
                currentLessonPosition,
                status,
                isFinished,
                user,
                currentLesson,
                mask,
                null
            )
        }
    }

    /**
     * A null value is rejected here; callers that must write null need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: UserCourse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("course")
        courseAdapter.toJson(writer, value_.course)
        writer.name("current_lesson_position")
        intAdapter.toJson(writer, value_.currentLessonPosition)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("is_finished")
        booleanAdapter.toJson(writer, value_.isFinished)
        writer.name("user")
        intAdapter.toJson(writer, value_.user)
        writer.name("current_lesson")
        nullableIntAdapter.toJson(writer, value_.currentLesson)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 32 is exactly the length of the label.
        val sb = StringBuilder(32)
        return sb.append("GeneratedJsonAdapter(UserCourse)").toString()
    }
}
