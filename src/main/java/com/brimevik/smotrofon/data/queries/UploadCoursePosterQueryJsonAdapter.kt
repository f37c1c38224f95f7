/*
 * Converts UploadCoursePosterQuery to and from a JSON object with Moshi. fromJson reads the fields
 * in any order into nullable locals, skips unknown names, and records in costructorMask whether
 * the defaulted "path" was seen. It then builds the object through the plain constructor, or
 * through a defaults constructor found by reflection and cached in constructorRef when "path" is
 * absent. toJson writes all four fields in a fixed order. Both directions share the string and int
 * adapters taken from the Moshi instance at construction.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UploadCoursePosterQueryJsonAdapter(moshi: Moshi) : JsonAdapter<UploadCoursePosterQuery>() {
    /**
     * selectName returns the index of a matched name in this list, so this order must match
     * branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "courseId", "groupId", "path")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "key")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "courseId")
    @Volatile
    private var constructorRef: Constructor<UploadCoursePosterQuery>? = null

    /**
     * The builder capacity 45 equals the length of the returned text.
     */
    override fun toString(): String =
            StringBuilder(45).append("GeneratedJsonAdapter(UploadCoursePosterQuery)").toString()
    override fun fromJson(reader: JsonReader): UploadCoursePosterQuery {
        reader.beginObject()
        // A cleared bit 3 means "path" was present; a set bit makes the constructor use its default.
        var costructorMask = -1
        var key: String? = null
        var courseId: Int? = null
        var groupId: Int? = null
        var path: String? = null

        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are consumed together with their values, so extra fields do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any field throws; it is not treated as absent.
                0 -> key = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> courseId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("courseId", "courseId", reader)
                2 -> groupId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("groupId", "groupId", reader)
                3 -> {
                    path = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("path", "path", reader)
                    // Starting from -1, clearing bit 3 leaves 0xfffffff7, which is -9.
                    costructorMask = costructorMask and 0xfffffff7.toInt()
                }
                else -> continue@loop
            }
        }
        reader.endObject()
        
        // The mask equals -9 only after "path" was read, so the cast cannot fail; a missing key,
        // courseId or groupId still throws, but only after the whole object has been consumed.
        if (costructorMask == 0xfffffff7.toInt()) {
            return UploadCoursePosterQuery(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                courseId = courseId ?: throw Util.missingProperty("courseId", "courseId", reader),
                groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
                path = path as String
            )
        }
        else {
            // The constructor takes the four values plus an Int mask and a marker, and uses the
            // parameter default for each set mask bit, so a null path becomes "".
            val ctor = constructorRef ?: UploadCoursePosterQuery::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // Example: {"key":"k","courseId":5,"groupId":2} leaves the mask at -1, so this call
            // gives path "".
            return ctor.newInstance(
                key ?: throw Util.missingProperty("key", "key", reader),
                courseId ?: throw Util.missingProperty("courseId", "courseId", reader),
                groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
                path,
                costructorMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UploadCoursePosterQuery?) {
        // Nullable values need the adapter wrapped in nullSafe(); a null here throws instead of
        // writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("courseId")
        intAdapter.toJson(writer, value_.courseId)
        writer.name("groupId")
        intAdapter.toJson(writer, value_.groupId)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.endObject()
    }
}
