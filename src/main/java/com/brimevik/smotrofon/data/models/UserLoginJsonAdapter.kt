/*
 * Converts between JSON objects and UserLogin values using Moshi's streaming reader and writer.
 * fromJson walks the object's names and matches each against a fixed option table. It fills one
 * local per property, rejects JSON nulls and skips unknown names. A bitmask records which of the
 * eight properties with defaults were present. When all eight were, UserLogin is built directly;
 * otherwise a reflective constructor is looked up once, cached in constructorRef and given the
 * mask so the class supplies its own defaults. toJson writes every property back under the same
 * JSON names.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Three delegate adapters are obtained from the given Moshi once, at construction. Apart from the
 * cached constructor, an instance keeps no state between calls, so one instance serves repeated
 * reads and writes.
 */
class UserLoginJsonAdapter(moshi: Moshi) : JsonAdapter<UserLogin>() {
    /**
     * Each name's position here is the number matched in fromJson's when branches, so reordering
     * or inserting a name means renumbering those branches. first_name and last_name are the JSON
     * spellings of the firstname and lastname properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "messages_in", "key",
            "username", "first_name", "last_name", "email", "description", "phone", "site",
            "user_icon", "videos_count", "audios_count", "courses_count", "disciplines_count",
            "user_full_name", "user_id", "about", "interests", "youtube")

    /**
     * Each delegate adapter serves every property of its type, not just the one named in the
     * lookup call; the trailing name is only passed along with the lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "messages_in")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")

    @Volatile
    private var constructorRef: Constructor<UserLogin>? = null

    /**
     * The capacity of 31 equals the result's length: GeneratedJsonAdapter( is 21 characters,
     * UserLogin is 9 and the closing parenthesis is 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("UserLogin").append(')')
    }

    /**
     * Throws Moshi's error for a JSON null in any property, defaulted ones included, and for a
     * missing property that has no default. A name that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): UserLogin {
        var result: Boolean? = null
        // The defaulted Int locals start at 0 rather than null because the reflective constructor
        // declares primitive int parameters, which cannot take null. The 0 is only a placeholder;
        // the set mask bit makes UserLogin use its own default instead.
        var messages_in: Int? = 0
        var key: String? = null
        var username: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var email: String? = null
        var description: String? = null
        var phone: String? = null
        var site: String? = null
        var user_icon: String? = null
        var videos_count: Int? = null
        var audios_count: Int? = null
        var courses_count: Int? = 0
        var disciplines_count: Int? = 0
        var user_full_name: String? = null
        var user_id: Int? = null
        var about: String? = null
        var interests: String? = null
        var youtube: String? = null
        // Starts with all 32 bits set. Reading a defaulted property clears the bit at its
        // parameter position: messages_in 1, first_name 4, last_name 5, courses_count 13,
        // disciplines_count 14, about 17, interests 18, youtube 19. A bit still set therefore
        // means the default should be used.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index of the next name, or -1 for a name not in the
            // table; -1 falls to the else branch.
            when (reader.selectName(options)) {
                0 -> {
                    result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        // An explicit JSON null is rejected here rather than left for the
                        // missing-property check, so null values and absent names are reported
                        // with different errors.
                        throw Util.unexpectedNull("result", "result", reader)
                    }
                }
                1 -> {
                    messages_in = intAdapter.fromJson(reader)
                    if (messages_in == null) {
                        throw Util.unexpectedNull("messages_in", "messages_in", reader)
                    }
                    // The bit is cleared only after the null check, so a cleared bit guarantees
                    // the local holds a real value. The direct path relies on this for its as
                    // casts.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }
                3 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null) {
                        throw Util.unexpectedNull("username", "username", reader)
                    }
                }
                4 -> {
                    firstname = stringAdapter.fromJson(reader)
                    if (firstname == null) {
                        throw Util.unexpectedNull("firstname", "first_name", reader)
                    }
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    lastname = stringAdapter.fromJson(reader)
                    if (lastname == null) {
                        throw Util.unexpectedNull("lastname", "last_name", reader)
                    }
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                7 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                8 -> {
                    phone = stringAdapter.fromJson(reader)
                    if (phone == null) {
                        throw Util.unexpectedNull("phone", "phone", reader)
                    }
                }
                9 -> {
                    site = stringAdapter.fromJson(reader)
                    if (site == null) {
                        throw Util.unexpectedNull("site", "site", reader)
                    }
                }
                10 -> {
                    user_icon = stringAdapter.fromJson(reader)
                    if (user_icon == null) {
                        throw Util.unexpectedNull("user_icon", "user_icon", reader)
                    }
                }
                11 -> {
                    videos_count = intAdapter.fromJson(reader)
                    if (videos_count == null) {
                        throw Util.unexpectedNull("videos_count", "videos_count", reader)
                    }
                }
                12 -> {
                    audios_count = intAdapter.fromJson(reader)
                    if (audios_count == null) {
                        throw Util.unexpectedNull("audios_count", "audios_count", reader)
                    }
                }
                13 -> {
                    courses_count = intAdapter.fromJson(reader)
                    if (courses_count == null) {
                        throw Util.unexpectedNull("courses_count", "courses_count", reader)
                    }
                    // courses_count and disciplines_count are defaulted, while videos_count and
                    // audios_count above are required. The required two set no bit and are checked
                    // for absence in both construction paths.
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    disciplines_count = intAdapter.fromJson(reader)
                    if (disciplines_count == null) {
                        throw Util.unexpectedNull("disciplines_count", "disciplines_count", reader)
                    }
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    user_full_name = stringAdapter.fromJson(reader)
                    if (user_full_name == null) {
                        throw Util.unexpectedNull("user_full_name", "user_full_name", reader)
                    }
                }
                16 -> {
                    user_id = intAdapter.fromJson(reader)
                    if (user_id == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                }
                17 -> {
                    about = stringAdapter.fromJson(reader)
                    if (about == null) {
                        throw Util.unexpectedNull("about", "about", reader)
                    }
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    interests = stringAdapter.fromJson(reader)
                    if (interests == null) {
                        throw Util.unexpectedNull("interests", "interests", reader)
                    }
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    youtube = stringAdapter.fromJson(reader)
                    if (youtube == null) {
                        throw Util.unexpectedNull("youtube", "youtube", reader)
                    }
                    mask0 = mask0 and 0x00080000.inv()
                }
                else -> {
                    // For an unmatched name selectName has not consumed the name, so both the name
                    // and its whole value, nested structures included, are skipped to keep the
                    // reader positioned at the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfff19fcd is -1 with exactly the eight default bits cleared:
        // 0x2+0x10+0x20+0x2000+0x4000+0x20000+0x40000+0x80000 gives 0xE6032, and its inverse is
        // 0xFFF19FCD. Equality therefore means every defaulted property was read. For example, a
        // body with only the required names plus about clears bit 17 alone, giving 0xFFFDFFFF,
        // which takes the reflective path.
        if (mask0 == 0xfff19fcd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return UserLogin(
                    result = result ?: throw Util.missingProperty("result", "result", reader),
                    messages_in = messages_in as Int,
                    key = key ?: throw Util.missingProperty("key", "key", reader),
                    username = username ?: throw Util.missingProperty("username", "username",
                            reader),
                    firstname = firstname as String,
                    lastname = lastname as String,
                    email = email ?: throw Util.missingProperty("email", "email", reader),
                    description = description ?: throw Util.missingProperty("description",
                            "description", reader),
                    phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
                    site = site ?: throw Util.missingProperty("site", "site", reader),
                    user_icon = user_icon ?: throw Util.missingProperty("user_icon", "user_icon",
                            reader),
                    videos_count = videos_count ?: throw Util.missingProperty("videos_count",
                            "videos_count", reader),
                    audios_count = audios_count ?: throw Util.missingProperty("audios_count",
                            "audios_count", reader),
                    courses_count = courses_count as Int,
                    disciplines_count = disciplines_count as Int,
                    user_full_name = user_full_name ?: throw Util.missingProperty("user_full_name",
                            "user_full_name", reader),
                    user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
                    about = about as String,
                    interests = interests as String,
                    youtube = youtube as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserLogin> = this.constructorRef ?:
                    UserLogin::class.java.getDeclaredConstructor(Boolean::class.java,
                            Int::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.java, Int::class.java,
                            Int::class.java, Int::class.java, String::class.java, Int::class.java,
                            String::class.java, String::class.java, String::class.java, Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow UserLogin's parameter order, then the mask and a null marker.
            // Required properties are still checked for absence here. Unread defaulted properties
            // pass as null or 0, and their set bits make the constructor substitute the declared
            // defaults.
            return localConstructor.newInstance(
                    result ?: throw Util.missingProperty("result", "result", reader),
                    messages_in,
                    key ?: throw Util.missingProperty("key", "key", reader),
                    username ?: throw Util.missingProperty("username", "username", reader),
                    firstname,
                    lastname,
                    email ?: throw Util.missingProperty("email", "email", reader),
                    description ?: throw Util.missingProperty("description", "description", reader),
                    phone ?: throw Util.missingProperty("phone", "phone", reader),
                    site ?: throw Util.missingProperty("site", "site", reader),
                    user_icon ?: throw Util.missingProperty("user_icon", "user_icon", reader),
                    videos_count ?: throw Util.missingProperty("videos_count", "videos_count", reader),
                    audios_count ?: throw Util.missingProperty("audios_count", "audios_count", reader),
                    courses_count,
                    disciplines_count,
                    user_full_name ?: throw Util.missingProperty("user_full_name", "user_full_name",
                            reader),
                    user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
                    about,
                    interests,
                    youtube,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes all twenty properties in the same order as the option table, always emitting every
     * name. Only the delegate adapters decide how each value is encoded.
     */
    override fun toJson(writer: JsonWriter, value_: UserLogin?) {
        if (value_ == null) {
            // A null UserLogin is refused; wrapping this adapter with nullSafe() makes it write a
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("messages_in")
        intAdapter.toJson(writer, value_.messages_in)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("first_name")
        // firstname is written under first_name, and lastname under last_name just below. These
        // match the names fromJson accepts, so an object written here reads back with the same
        // values.
        stringAdapter.toJson(writer, value_.firstname)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastname)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("site")
        stringAdapter.toJson(writer, value_.site)
        writer.name("user_icon")
        stringAdapter.toJson(writer, value_.user_icon)
        writer.name("videos_count")
        intAdapter.toJson(writer, value_.videos_count)
        writer.name("audios_count")
        intAdapter.toJson(writer, value_.audios_count)
        writer.name("courses_count")
        intAdapter.toJson(writer, value_.courses_count)
        writer.name("disciplines_count")
        intAdapter.toJson(writer, value_.disciplines_count)
        writer.name("user_full_name")
        stringAdapter.toJson(writer, value_.user_full_name)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.user_id)
        writer.name("about")
        stringAdapter.toJson(writer, value_.about)
        writer.name("interests")
        stringAdapter.toJson(writer, value_.interests)
        writer.name("youtube")
        stringAdapter.toJson(writer, value_.youtube)
        writer.endObject()
    }
}
