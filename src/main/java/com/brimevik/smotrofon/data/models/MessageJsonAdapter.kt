/*
 * Converts Message objects to and from JSON through Moshi, using snake_case keys. fromJson reads
 * keys in any order by matching them against the options table and stores each value in a local
 * variable. It also keeps a bitmask of which defaulted constructor parameters were present, and
 * uses it to choose between the plain constructor and the Kotlin defaults constructor, which is
 * found by reflection and cached. toJson writes all fifteen properties back out in a fixed order.
 * Both directions share three type adapters that are built once per instance.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class MessageJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Message>() {

    /**
     * The position of each name in this list is the index that selectName returns, and the when
     * branches in fromJson depend on that. For defaulted parameters, the index is also the bit
     * number cleared in mask0, so index 5 clears 0x20. Reordering this list means renumbering both
     * the branches and the masks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "messages_in",
            "message_user",
            "user_from_id",
            "user_to_id",
            "user_from_fullname",
            "user_to_fullname",
            "user_from_icon",
            "user_to_icon",
            "date_added",
            "date_modified",
            "is_read",
            "is_deleted_from",
            "is_deleted_to",
            "text")

    /**
     * One adapter per JSON type is shared by every field of that type; the name passed in is only
     * the label Moshi uses for that adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "user_from_fullname")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "is_read")

    /**
     * Holds the reflective defaults constructor after its first lookup. Volatile lets another
     * thread see the stored reference; if two threads race, both look it up and either result is
     * stored.
     */
    @Volatile
    private var constructorRef: Constructor<Message>? = null

    override fun toString(): String {
        // Capacity 29 is exactly the length of "GeneratedJsonAdapter(Message)".
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("Message").append(')')
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Message {
        var id: Int? = null
        // Defaulted parameters start with placeholder values such as 0, false or null. These reach
        // the reflective constructor only when their mask bit is still set, and in that case
        // Kotlin ignores them and uses the declared default.
        var messages_in: Int? = 0
        var message_user: Int? = null
        var user_from_id: Int? = null
        var user_to_id: Int? = null
        var userFromFullname: String? = null
        var userToFullname: String? = null
        var userFromIcon: String? = null
        var userToIcon: String? = null
        var dateAdded: String? = null
        var dateModified: String? = null
        var isRead: Boolean? = false
        var isDeletedFrom: Boolean? = false
        var isDeletedTo: Boolean? = false
        var text: String? = null
        // Every bit starts set, meaning "use the default"; reading a defaulted key clears its bit.
        // Bits 0, 2, 3 and 4 belong to required parameters and are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, so extra server
                    // fields do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once, even for fields with defaults;
                    // only a missing key can fall back to a default.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    messages_in = intAdapter.fromJson(reader)
                    if (messages_in == null) {
                        throw Util.unexpectedNull("messages_in", "messages_in",
                                reader)
                    }
                    // Clears bit 1 to record that messages_in was supplied, so its default is not
                    // applied.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    message_user = intAdapter.fromJson(reader)
                    if (message_user == null) {
                        throw Util.unexpectedNull("message_user", "message_user",
                                reader)
                    }
                }
                3 -> {
                    user_from_id = intAdapter.fromJson(reader)
                    if (user_from_id == null) {
                        throw Util.unexpectedNull("user_from_id", "user_from_id",
                                reader)
                    }
                }
                4 -> {
                    user_to_id = intAdapter.fromJson(reader)
                    if (user_to_id == null) {
                        throw Util.unexpectedNull("user_to_id", "user_to_id",
                                reader)
                    }
                }
                5 -> {
                    userFromFullname = stringAdapter.fromJson(reader)
                    if (userFromFullname == null) {
                        throw Util.unexpectedNull("user_from_fullname",
                                "user_from_fullname", reader)
                    }
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    userToFullname = stringAdapter.fromJson(reader)
                    if (userToFullname == null) {
                        throw Util.unexpectedNull("user_to_fullname",
                                "user_to_fullname", reader)
                    }
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    userFromIcon = stringAdapter.fromJson(reader)
                    if (userFromIcon == null) {
                        throw Util.unexpectedNull("user_from_icon",
                                "user_from_icon", reader)
                    }
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    userToIcon = stringAdapter.fromJson(reader)
                    if (userToIcon == null) {
                        throw Util.unexpectedNull("user_to_icon", "user_to_icon",
                                reader)
                    }
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    dateAdded = stringAdapter.fromJson(reader)
                    if (dateAdded == null) {
                        throw Util.unexpectedNull("date_added", "date_added",
                                reader)
                    }
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    dateModified = stringAdapter.fromJson(reader)
                    if (dateModified == null) {
                        throw Util.unexpectedNull("date_modified", "date_modified",
                                reader)
                    }
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    isRead = booleanAdapter.fromJson(reader)
                    if (isRead == null) {
                        throw Util.unexpectedNull("is_read", "is_read", reader)
                    }
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    isDeletedFrom = booleanAdapter.fromJson(reader)
                    if (isDeletedFrom == null) {
                        throw Util.unexpectedNull("is_deleted_from",
                                "is_deleted_from", reader)
                    }
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    isDeletedTo = booleanAdapter.fromJson(reader)
                    if (isDeletedTo == null) {
                        throw Util.unexpectedNull("is_deleted_to", "is_deleted_to",
                                reader)
                    }
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                    mask0 = mask0 and 0x00004000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffff801d is all ones with the eleven defaulted bits cleared: 0x2 + 0x20 through 0x4000
        // gives 0x7fe2, and the inverse of 0x7fe2 is 0xffff801d. The two values match only when
        // every defaulted key was read, and then the casts below cannot fail.
        if (mask0 == 0xffff801d.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Message(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    messages_in = messages_in as Int,
                    message_user = message_user ?: throw Util.missingProperty("message_user", "message_user", reader),
                    user_from_id = user_from_id ?: throw Util.missingProperty("user_from_id", "user_from_id", reader),
                    user_to_id = user_to_id ?: throw Util.missingProperty("user_to_id", "user_to_id", reader),
                    user_from_fullname = userFromFullname as String,
                    user_to_fullname = userToFullname as String,
                    user_from_icon = userFromIcon as String,
                    user_to_icon = userToIcon as String,
                    date_added = dateAdded as String,
                    date_modified = dateModified as String,
                    is_read = isRead as Boolean,
                    is_deleted_from = isDeletedFrom as Boolean,
                    is_deleted_to = isDeletedTo as Boolean,
                    text = text as String)
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        var localConstructor: Constructor<Message>? = constructorRef
        // Looks up the constructor only on the first call that lacks a defaulted key, and reuses
        // the cached reference afterwards.
        if (localConstructor == null) {
            // The parameter list mirrors the fifteen properties in declaration order. It is
            // followed by one Int bitmask and the marker type that Kotlin appends to its defaults
            // constructor. Changing Message's constructor requires changing this signature to
            // match.
            localConstructor = Message::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Required values are still checked here, so a missing id throws missingProperty before
        // the constructor runs. Example: if text is absent, bit 0x4000 stays set, so mask0 is
        // 0xffffc01d and Kotlin fills in text's default. The final null is the marker argument.
        return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                messages_in,
                message_user ?: throw Util.missingProperty("message_user", "message_user", reader),
                user_from_id ?: throw Util.missingProperty("user_from_id", "user_from_id", reader),
                user_to_id ?: throw Util.missingProperty("user_to_id", "user_to_id", reader),
                userFromFullname,
                userToFullname,
                userFromIcon,
                userToIcon,
                dateAdded,
                dateModified,
                isRead,
                isDeletedFrom,
                isDeletedTo,
                text,
                mask0,
                null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Message?) {
        // A null Message is rejected because this adapter always writes an object, never a JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including ones that hold their defaults, so fromJson on this
        // output always takes the direct constructor path.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("messages_in")
        intAdapter.toJson(writer, value_.messages_in)
        writer.name("message_user")
        intAdapter.toJson(writer, value_.message_user)
        writer.name("user_from_id")
        intAdapter.toJson(writer, value_.user_from_id)
        writer.name("user_to_id")
        intAdapter.toJson(writer, value_.user_to_id)
        writer.name("user_from_fullname")
        stringAdapter.toJson(writer, value_.user_from_fullname)
        writer.name("user_to_fullname")
        stringAdapter.toJson(writer, value_.user_to_fullname)
        writer.name("user_from_icon")
        stringAdapter.toJson(writer, value_.user_from_icon)
        writer.name("user_to_icon")
        stringAdapter.toJson(writer, value_.user_to_icon)
        writer.name("date_added")
        stringAdapter.toJson(writer, value_.date_added)
        writer.name("date_modified")
        stringAdapter.toJson(writer, value_.date_modified)
        writer.name("is_read")
        booleanAdapter.toJson(writer, value_.is_read)
        writer.name("is_deleted_from")
        booleanAdapter.toJson(writer, value_.is_deleted_from)
        writer.name("is_deleted_to")
        booleanAdapter.toJson(writer, value_.is_deleted_to)
        writer.name("text")
        // Field order here only affects the output layout, since fromJson accepts keys in any
        // order.
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
