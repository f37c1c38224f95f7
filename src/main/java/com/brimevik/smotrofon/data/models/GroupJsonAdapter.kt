/*
 * Converts Group to and from JSON objects by streaming through Moshi's JsonReader and JsonWriter,
 * delegating each value to a primitive or string adapter obtained once from the supplied Moshi.
 * Reading collects fields into locals and records in a bitmask which defaulted fields appeared. It
 * then either calls the Group constructor directly or reflectively calls the Kotlin
 * default-arguments constructor, so absent fields receive their declared defaults. Writing emits
 * all ten keys in declaration order.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Group>() {

    /**
     * The position of each key here is the index selectName returns, so the order must stay in
     * step with the when branches in fromJson and with the Group parameter order used for mask
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "user", "sort_order", "name", "description",
        "img_poster_icon", "users_counter", "is_approved",
        "is_active", "is_deleted"
    )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Kept separate from stringAdapter so an explicit JSON null for img_poster_icon is accepted
     * instead of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "icon")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isApproved")

    @Volatile
    private var constructorRef: Constructor<Group>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Group)".let {
            StringBuilder(27).append(it).toString()
        }
    }

    override fun fromJson(reader: JsonReader): Group {
        // Required fields start as null so that a missing key can be told apart from a read value;
        // defaulted fields start at their Group defaults, except icon, whose default comes from
        // the constructor when its mask bit stays set.
        var id: Int? = null
        var user: Int? = null
        var sortOrder: Int? = null
        var name: String? = null
        var description: String? = null
        var icon: String? = null
        var usersCount = 0
        var isApproved = false
        var isActive = false
        var isDeleted = false
        // Starts with all bits set; each defaulted field that is read clears the bit at its
        // parameter index, so icon, which is parameter 5, clears 0x20.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required value that is present but null fails here with unexpectedNull; a key
                // that never appears is reported later by missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> user = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user",
                    "user",
                    reader
                )
                2 -> sortOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sortOrder",
                    "sort_order",
                    reader
                )
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description",
                    "description",
                    reader
                )
                5 -> {
                    // An explicit null is stored and its bit is cleared, so the result gets null
                    // rather than the default empty string.
                    icon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    val temp = intAdapter.fromJson(reader)
                    usersCount = temp ?: throw Util.unexpectedNull(
                        "usersCount",
                        "users_counter",
                        reader
                    )
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    val temp = booleanAdapter.fromJson(reader)
                    isApproved = temp ?: throw Util.unexpectedNull(
                        "isApproved",
                        "is_approved",
                        reader
                    )
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    val temp = booleanAdapter.fromJson(reader)
                    isActive = temp ?: throw Util.unexpectedNull(
                        "isActive",
                        "is_active",
                        reader
                    )
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    val temp = booleanAdapter.fromJson(reader)
                    isDeleted = temp ?: throw Util.unexpectedNull(
                        "isDeleted",
                        "is_deleted",
                        reader
                    )
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0x20, 0x40, 0x80, 0x100 and 0x200 from -1 removes 992, leaving -993, so
        // this equality holds only when all five defaulted keys appeared.
        if (mask == -993) {
            // Every parameter that has a default value was read,
            // so we can call the constructor directly
            return Group(
                id ?: throw Util.missingProperty("id", "id", reader),
                user ?: throw Util.missingProperty("user", "user", reader),
                sortOrder ?: throw Util.missingProperty("sortOrder", "sort_order", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                icon,
                usersCount,
                isApproved,
                isActive,
                isDeleted
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: Group::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing mask tells the synthetic constructor which defaulted parameters to
            // replace with their declared defaults, and the final null fills the
            // DefaultConstructorMarker slot; for a payload lacking only users_counter, mask is
            // -929 and usersCount becomes 0.
            return constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                user ?: throw Util.missingProperty("user", "user", reader),
                sortOrder ?: throw Util.missingProperty("sortOrder", "sort_order", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                icon,
                usersCount,
                isApproved,
                isActive,
                isDeleted,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Group?) {
        // Null is rejected rather than written, so callers that may pass null need the nullSafe
        // wrapper named in the message.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("user")
        intAdapter.toJson(writer, value.user)
        writer.name("sort_order")
        intAdapter.toJson(writer, value.sortOrder)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("img_poster_icon")
        // A null icon is written as a JSON null, which Moshi's JsonWriter drops together with its
        // name unless serializeNulls is enabled.
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("users_counter")
        intAdapter.toJson(writer, value.usersCount)
        writer.name("is_approved")
        booleanAdapter.toJson(writer, value.isApproved)
        writer.name("is_active")
        booleanAdapter.toJson(writer, value.isActive)
        writer.name("is_deleted")
        booleanAdapter.toJson(writer, value.isDeleted)
        writer.endObject()
    }
}
