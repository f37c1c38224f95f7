/*
 * Converts RegistrationUserQuery to and from a JSON object with eight string keys, using one Moshi
 * string adapter. The four required fields are tracked only by being non-null, while each of the
 * four optional ones clears a mask bit when read. If all optional keys are present, the
 * constructor is called directly. Otherwise the synthetic default constructor is looked up once,
 * cached and given the mask, so omitted fields get their empty-string defaults. Writing emits
 * every field, password included.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class RegistrationUserQueryJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationUserQuery>() {
    companion object {
        /**
         * A name's position in this list is the index selectName returns and the when branch that
         * handles it.
         */
        private val OPTIONS = JsonReader.Options.of("firstname", "lastname", "email", "password", "about",
                "interests", "youtube", "image")
    }

    /**
     * One adapter serves every field since all eight are String; a JSON null for any key throws
     * instead of being stored.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "firstname")
    @Volatile
    private var constructorRef: Constructor<RegistrationUserQuery>? = null

    override fun toString(): String = StringBuilder(43)
            .append("GeneratedJsonAdapter").append('(')
            .append("RegistrationUserQuery").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): RegistrationUserQuery {
        var firstname: String? = null
        var lastname: String? = null
        var email: String? = null
        var password: String? = null
        var about: String? = null
        var interests: String? = null
        var youtube: String? = null
        var image: String? = null
        // Bits 16, 32, 64 and 128 stand for about, interests, youtube and image; a bit left set
        // means that key never appeared. Required fields have no bit because they have no default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                // A repeated name overwrites the earlier value.
                0 -> firstname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstname", "firstname",
                        reader)
                1 -> lastname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastname", "lastname",
                        reader)
                2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                3 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password",
                        reader)
                4 -> {
                    about = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("about", "about",
                            reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    interests = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interests", "interests",
                            reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    youtube = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("youtube", "youtube",
                            reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
                            reader)
                    mask = mask and 128.inv()
                }
                -1 -> {
                    // Unknown names are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 16 to 128 cleared is -241, reached only when all four optional keys were
        // read, so their !! holds; a missing required key still throws missingProperty.
        return if (mask == -241) {
            RegistrationUserQuery(
                    firstname ?: throw Util.missingProperty("firstname", "firstname", reader),
                    lastname ?: throw Util.missingProperty("lastname", "lastname", reader),
                    email ?: throw Util.missingProperty("email", "email", reader),
                    password ?: throw Util.missingProperty("password", "password", reader),
                    about!!,
                    interests!!,
                    youtube!!,
                    image!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RegistrationUserQuery> =
                    this.constructorRef ?: RegistrationUserQuery::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: a body with the four required keys plus about leaves mask -17, so
            // interests, youtube and image go in as null with their bits set and become empty
            // strings. The required checks run while the arguments are built, before any instance
            // is created.
            localConstructor.newInstance(
                    firstname ?: throw Util.missingProperty("firstname", "firstname", reader),
                    lastname ?: throw Util.missingProperty("lastname", "lastname", reader),
                    email ?: throw Util.missingProperty("email", "email", reader),
                    password ?: throw Util.missingProperty("password", "password", reader),
                    about, interests, youtube, image, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RegistrationUserQuery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are written in declaration order, and optional fields are written even when
            // they hold their empty default.
            writer.beginObject()
            writer.name("firstname")
            stringAdapter.toJson(writer, value_.firstname)
            writer.name("lastname")
            stringAdapter.toJson(writer, value_.lastname)
            writer.name("email")
            stringAdapter.toJson(writer, value_.email)
            writer.name("password")
            stringAdapter.toJson(writer, value_.password)
            writer.name("about")
            stringAdapter.toJson(writer, value_.about)
            writer.name("interests")
            stringAdapter.toJson(writer, value_.interests)
            writer.name("youtube")
            stringAdapter.toJson(writer, value_.youtube)
            writer.name("image")
            stringAdapter.toJson(writer, value_.image)
            writer.endObject()
        }
    }
}
