/*
 * Converts UserSubscribedListQuery to and from a JSON object with the keys user_id, q, p and s.
 * fromJson reads fields in any order, skips unknown names and records the present fields by
 * clearing bits in a mask. With all four present it builds the object directly; otherwise it calls
 * the reflective defaults constructor with that mask. toJson requires a non-null value and writes
 * all four keys in a fixed order.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserSubscribedListQueryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSubscribedListQuery>() {
    /**
     * Positions here are the indexes matched in fromJson: user_id is 0, q is 1, p is 2 and s is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id", "q", "p", "s"
    )

    /**
     * A single Int adapter reads and writes user_id, p and s.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "user_id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "q"
    )

    /**
     * Set on the first fromJson call that lacks a field, then reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<UserSubscribedListQuery>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserSubscribedListQuery)"

    override fun fromJson(reader: JsonReader): UserSubscribedListQuery {
        var user_id: Int? = 0
        var q: String? = null
        var p: Int? = 0
        var s: Int? = 0
        // Bits 0 to 3 stand for user_id, q, p and s; a bit left set means that key never appeared.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any field throws, even though the class has defaults.
                    user_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user_id",
                        "user_id",
                        reader
                    )
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    q = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "q",
                        "q",
                        reader
                    )
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    p = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "p",
                        "p",
                        reader
                    )
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    s = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "s",
                        "s",
                        reader
                    )
                    mask = mask and 0x08.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has exactly the low four bits cleared, so all four fields were read and the
        // non-null assertions hold.
        return if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            UserSubscribedListQuery(
                user_id = user_id!!,
                q = q!!,
                p = p!!,
                s = s!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<UserSubscribedListQuery> = this.constructorRef ?:
                    UserSubscribedListQuery::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // For {"user_id":5}, only bit 0 is cleared, giving 0xfffffffe. The constructor then
            // uses the class defaults p = 1 and s = 30, not the local zeros, and q becomes the
            // empty string. The final null is the marker argument.
            localConstructor.newInstance(
                user_id,
                q,
                p,
                s,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws because this adapter has no null form; wrapping it with nullSafe() is
     * the way to write null.
     */
    override fun toJson(writer: JsonWriter, value_: UserSubscribedListQuery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value_!!.user_id)
        writer.name("q")
        stringAdapter.toJson(writer, value_.q)
        writer.name("p")
        intAdapter.toJson(writer, value_.p)
        writer.name("s")
        intAdapter.toJson(writer, value_.s)
        writer.endObject()
    }
}
