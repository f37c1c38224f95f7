/*
 * Converts UserCourseResponse to and from JSON with Moshi, passing each property to a
 * type-specific adapter fetched once from the Moshi instance. Reading walks the object's keys,
 * keeps each decoded value in a local and clears one mask bit for each of the six properties that
 * have defaults. When all six were present, the data class constructor is called directly.
 * Otherwise the Kotlin defaults constructor is looked up by reflection, cached in constructorRef
 * and given the mask, so absent properties take the class's defaults. Writing emits all eight keys
 * in a fixed order.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.CourseWithLessons
import com.brimevik.smotrofon.data.models.UserCourseLesson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserCourseResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserCourseResponse>() {
    /**
     * selectName returns the index of the matched key in this list, so this order must match the
     * numbered branches in fromJson; a key that is not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result",
        "id", "status", "current_lesson_position", "is_finished", "current_lesson",
        "course", "user_course_lessons")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "result")

    /**
     * Shared by id, status and currentLessonPosition, just as booleanAdapter serves both result
     * and isFinished.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Uses the boxed Integer type so a JSON null decodes to null instead of failing, which is why
     * branch 5 has no null check.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "currentLesson")

    private val courseWithLessonsAdapter: JsonAdapter<CourseWithLessons> =
        moshi.adapter(CourseWithLessons::class.java, emptySet(), "course")

    private val listOfUserCourseLessonAdapter: JsonAdapter<List<UserCourseLesson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserCourseLesson::class.java),
            emptySet(), "userCourseLessons")

    @Volatile
    private var constructorRef: Constructor<UserCourseResponse>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UserCourseResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UserCourseResponse {
        var result: Boolean? = false
        var id: Int? = 0
        var status: Int? = 0
        var currentLessonPosition: Int? = 0
        var isFinished: Boolean? = false
        var currentLesson: Int? = null
        var course: CourseWithLessons? = null
        var userCourseLessons: List<UserCourseLesson>? = null
        // Bit i stands for the i-th constructor parameter among the six with defaults; starting at
        // -1 marks all of them as missing, and each decoded key clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is decoded again, and its later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("result", "result", reader)
                    }
                    // Clears bit 0x1 for result; the following branches clear 0x2 through 0x20 in
                    // parameter order.
                    mask = mask and 0x0000_0001.inv()
                }
                1 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 0x0000_0002.inv()
                }
                2 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask = mask and 0x0000_0004.inv()
                }
                3 -> {
                    currentLessonPosition = intAdapter.fromJson(reader)
                    if (currentLessonPosition == null) {
                        throw Util.unexpectedNull("currentLessonPosition",
                            "current_lesson_position", reader)
                    }
                    mask = mask and 0x0000_0008.inv()
                }
                4 -> {
                    isFinished = booleanAdapter.fromJson(reader)
                    if (isFinished == null) {
                        throw Util.unexpectedNull("isFinished", "is_finished", reader)
                    }
                    mask = mask and 0x0000_0010.inv()
                }
                5 -> {
                    currentLesson = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed on as null.
                    mask = mask and 0x0000_0020.inv()
                }
                // course and userCourseLessons have no defaults, so they touch no mask bit; if
                // either key is absent, missingProperty is thrown when the constructor arguments
                // are built.
                6 -> {
                    course = courseWithLessonsAdapter.fromJson(reader)
                    if (course == null) {
                        throw Util.unexpectedNull("course", "course", reader)
                    }
                }
                7 -> {
                    userCourseLessons = listOfUserCourseLessonAdapter.fromJson(reader)
                    if (userCourseLessons == null) {
                        throw Util.unexpectedNull("userCourseLessons",
                            "user_course_lessons", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, so it matches only when all six
        // defaulted keys were read. For example, a body without status leaves bit 0x4 set, giving
        // 0xffffffc4, and takes the reflective branch.
        if (mask == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserCourseResponse(
                result = result!!,
                id = id!!,
                status = status!!,
                currentLessonPosition = currentLessonPosition!!,
                isFinished = isFinished!!,
                currentLesson = currentLesson,
                course = course ?: throw Util.missingProperty("course", "course", reader),
                userCourseLessons = userCourseLessons ?:
                        throw Util.missingProperty("userCourseLessons", "user_course_lessons",
                                reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserCourseResponse> =
                this.constructorRef ?: UserCourseResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaObjectType,
                CourseWithLessons::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask follows the eight values; the defaults constructor swaps in the declared
            // default for each parameter whose bit is still set, so an absent status becomes -1
            // rather than the 0 held in the local.
            return localConstructor.newInstance(
                result,
                id,
                status,
                currentLessonPosition,
                isFinished,
                currentLesson,
                course ?: throw Util.missingProperty("course", "course", reader),
                userCourseLessons ?:
                throw Util.missingProperty("userCourseLessons", "user_course_lessons", reader),
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserCourseResponse?) {
        if (value == null) {
            // Accepts non-null values only; wrapping the adapter with nullSafe() deals with null
            // before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every property under the same key names listed in options, so fromJson can read
        // the output back.
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value.result)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("current_lesson_position")
        intAdapter.toJson(writer, value.currentLessonPosition)
        writer.name("is_finished")
        booleanAdapter.toJson(writer, value.isFinished)
        writer.name("current_lesson")
        nullableIntAdapter.toJson(writer, value.currentLesson)
        writer.name("course")
        courseWithLessonsAdapter.toJson(writer, value.course)
        writer.name("user_course_lessons")
        listOfUserCourseLessonAdapter.toJson(writer, value.userCourseLessons)
        writer.endObject()
    }
}
