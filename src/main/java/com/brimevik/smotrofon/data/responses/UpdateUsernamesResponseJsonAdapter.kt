/*
 * Converts UpdateUsernamesResponse to and from JSON using Moshi adapters taken from the Moshi
 * instance given at construction. fromJson walks the object's keys against a fixed name table and
 * collects values into nullable locals. It records in a bitmask which defaulted fields appeared.
 * If all of them appeared it calls the primary constructor directly; otherwise it calls Kotlin's
 * synthetic defaults constructor through reflection, cached in constructorRef after first use.
 * toJson writes all seven keys in a fixed order.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateUsernamesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUsernamesResponse>() {

    /**
     * Positions here must match the when branches in fromJson: 0 is result, 1 message, and so on
     * up to 6 for youtube. selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "message",
            "first_name", "last_name", "about", "interests", "youtube")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
            "result")

    /**
     * One string adapter serves all six string fields, since the empty annotation set means none
     * of them needs a qualified adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "message")

    @Volatile
    private var constructorRef: Constructor<UpdateUsernamesResponse>? = null

    /**
     * 45 is only the initial capacity hint for the StringBuilder.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("UpdateUsernamesResponse").append(')') }


    override fun fromJson(reader: JsonReader): UpdateUsernamesResponse {
        // Null here means the key was not seen; a repeated key simply overwrites the earlier
        // value.
        var result: Boolean? = null
        var message: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var about: String? = null
        var interests: String? = null
        var youtube: String? = null
        // Starts with every bit set. Reading a defaulted field clears its own bit, from bit 1 for
        // message up to bit 6 for youtube. Bit 0 belongs to result, which has no default, and is
        // never cleared.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any known key throws via unexpectedNull instead of falling back
                // to the default.
                0 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                        "result", reader)
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                2 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                            "first_name", reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                3 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                            "last_name", reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                4 -> {
                    about = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("about",
                            "about", reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                5 -> {
                    interests = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interests",
                            "interests", reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                6 -> {
                    youtube = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("youtube",
                            "youtube", reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff81 is -1 with bits 1 to 6 cleared, meaning all six defaulted strings were
        // present, so the !! below cannot fail. For example, a body with only result and message
        // leaves mask1 at 0xfffffffd and takes the reflective path.
        if (mask1 == 0xffffff81.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UpdateUsernamesResponse(
                result = result ?: throw Util.missingProperty("result", "result", reader),
                message = message!!,
                firstName = firstName!!,
                lastName = lastName!!,
                about = about!!,
                interests = interests!!,
                youtube = youtube!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The synthetic constructor takes the seven values, an int mask whose set bits
                // mark parameters to replace with their defaults, and a marker argument.
                localConstructor = UpdateUsernamesResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
            }
            // Absent strings are passed as null while their bits stay set in mask1, so the
            // constructor substitutes the empty-string defaults. A missing result still throws
            // missingProperty.
            return localConstructor.newInstance(
                result ?: throw Util.missingProperty("result", "result", reader),
                message,
                firstName,
                lastName,
                about,
                interests,
                youtube,
                mask1,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdateUsernamesResponse?) {
        // Null is rejected; callers that need nulls must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, defaults included, so output always has all seven keys in the
        // same order as options.
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value.result)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("about")
        stringAdapter.toJson(writer, value.about)
        writer.name("interests")
        stringAdapter.toJson(writer, value.interests)
        writer.name("youtube")
        stringAdapter.toJson(writer, value.youtube)
        writer.endObject()
    }
}
