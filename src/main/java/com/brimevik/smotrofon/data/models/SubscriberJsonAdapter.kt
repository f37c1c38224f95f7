/*
 * Converts Subscriber objects to and from JSON objects with Moshi, using one Int and one String
 * delegate adapter for all nine fields. Reading walks the object's keys through the options table
 * and stores each value in a nullable local. It also records in a bit mask which fields with
 * defaults were seen. Once the object closes, a fully filled mask calls the ordinary constructor;
 * otherwise the Kotlin synthetic default-argument constructor is found by reflection, cached and
 * given the mask. Writing always emits all nine keys in declaration order.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriberJsonAdapter(moshi: Moshi) : JsonAdapter<Subscriber>() {
    /**
     * selectName returns an index into this list, and those indexes are the when branches in
     * fromJson, so any reordering here must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "user_id", "username", "about", "user_icon", "date_added", "videos_count",
            "audios_count", "user_subscribers_count")

    /**
     * One adapter serves all five Int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * One adapter serves all four String fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "username")

    /**
     * Holds the synthetic constructor after the first reflective lookup; Volatile makes a stored
     * value visible to other threads, and a race between first calls only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Subscriber>? = null

    /**
     * Never returns null. A JSON null in any field throws unexpectedNull, and a required key that
     * never appears throws missingProperty after the object closes. A repeated key is accepted,
     * and its last value wins.
     */
    override fun fromJson(reader: JsonReader): Subscriber? {
        // The defaulted fields start at 0, so they are never null later, which is what makes the
        // !! on the direct path hold.
        var id: Int? = 0
        var user_id: Int? = null
        var username: String? = null
        var about: String? = null
        var user_icon: String? = null
        var date_added: String? = null
        var videos_count: Int? = null
        var audios_count: Int? = null
        var user_subscribers_count: Int? = 0
        // Bit n stands for constructor parameter n; all bits set means no defaulted parameter has
        // been read yet, and reading one clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // id is parameter 0, so bit 0 is cleared.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    user_id = intAdapter.fromJson(reader)
                    if (user_id == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                }
                2 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null) {
                        throw Util.unexpectedNull("username", "username", reader)
                    }
                }
                3 -> {
                    about = stringAdapter.fromJson(reader)
                    if (about == null) {
                        throw Util.unexpectedNull("about", "about", reader)
                    }
                }
                4 -> {
                    user_icon = stringAdapter.fromJson(reader)
                    if (user_icon == null) {
                        throw Util.unexpectedNull("user_icon", "user_icon", reader)
                    }
                }
                5 -> {
                    date_added = stringAdapter.fromJson(reader)
                    if (date_added == null) {
                        throw Util.unexpectedNull("date_added", "date_added", reader)
                    }
                }
                6 -> {
                    videos_count = intAdapter.fromJson(reader)
                    if (videos_count == null) {
                        throw Util.unexpectedNull("videos_count", "videos_count", reader)
                    }
                }
                7 -> {
                    audios_count = intAdapter.fromJson(reader)
                    if (audios_count == null) {
                        throw Util.unexpectedNull("audios_count", "audios_count", reader)
                    }
                }
                8 -> {
                    user_subscribers_count = intAdapter.fromJson(reader)
                    if (user_subscribers_count == null) {
                        throw Util.unexpectedNull("user_subscribers_count",
                                "user_subscribers_count", reader)
                    }
                    // user_subscribers_count is parameter 8, so bit 8 (0x100) is cleared.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next key, so
                    // extra fields in the input are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals this only when bits 0 and 8 are both cleared, meaning both defaulted
        // keys appeared; JSON with id but no user_subscribers_count leaves 0xfffffffe and falls
        // through to the reflective path.
        if (mask0 == 0xfffffefe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Subscriber(
                    id!!,
                    user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
                    username ?: throw Util.missingProperty("username", "username", reader),
                    about ?: throw Util.missingProperty("about", "about", reader),
                    user_icon ?: throw Util.missingProperty("user_icon", "user_icon", reader),
                    date_added ?: throw Util.missingProperty("date_added", "date_added", reader),
                    videos_count ?: throw Util.missingProperty("videos_count", "videos_count",
                            reader),
                    audios_count ?: throw Util.missingProperty("audios_count", "audios_count",
                            reader),
                    user_subscribers_count!!
            )
        }
        // The signature is the nine parameters, then an Int for the mask and the marker type,
        // matching Kotlin's synthetic default-argument constructor. The bits still set in the mask
        // tell it which arguments to replace with their declared defaults.
        val constructor = this.constructorRef ?:
                Subscriber::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The lookup result is stored so later calls skip reflection.
                    this.constructorRef = it
                }
        // Call the synthetic constructor with default values
        return constructor.newInstance(
                id,
                user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
                username ?: throw Util.missingProperty("username", "username", reader),
                about ?: throw Util.missingProperty("about", "about", reader),
                user_icon ?: throw Util.missingProperty("user_icon", "user_icon", reader),
                date_added ?: throw Util.missingProperty("date_added", "date_added", reader),
                videos_count ?: throw Util.missingProperty("videos_count", "videos_count", reader),
                audios_count ?: throw Util.missingProperty("audios_count", "audios_count", reader),
                user_subscribers_count,
                mask0,
                null
        )
    }

    /**
     * Rejects null instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Subscriber?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, the defaulted ones included, so reading this output back takes
        // the direct constructor path.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.user_id)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("about")
        stringAdapter.toJson(writer, value_.about)
        writer.name("user_icon")
        stringAdapter.toJson(writer, value_.user_icon)
        writer.name("date_added")
        stringAdapter.toJson(writer, value_.date_added)
        writer.name("videos_count")
        intAdapter.toJson(writer, value_.videos_count)
        writer.name("audios_count")
        intAdapter.toJson(writer, value_.audios_count)
        writer.name("user_subscribers_count")
        intAdapter.toJson(writer, value_.user_subscribers_count)
        writer.endObject()
    }

    /**
     * Returns the same fixed text, GeneratedJsonAdapter(Subscriber), for every instance.
     */
    override fun toString(): String {
        return (StringBuilder(32).append("GeneratedJsonAdapter(").append("Subscriber")
                .append(')').toString())
    }
}
