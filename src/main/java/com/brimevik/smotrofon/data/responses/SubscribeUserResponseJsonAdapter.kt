/*
 * Converts SubscribeUserResponse to and from JSON with Moshi, handing each value to a Boolean, Int
 * or String adapter obtained once from the Moshi instance. Reading matches keys against a fixed
 * options table, skips unknown keys, and records in a bit mask which of the six fields appeared.
 * When all six appear, the normal constructor is called. Otherwise a cached reflective
 * default-argument constructor receives the mask, so absent fields get the class's defaults.
 * Writing always emits all six keys in declaration order.
 */
package com.brimevik.smotrofon.data.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "ClassName", "REDUNDANT_PROJECTION", "DEPRECATION")
class SubscribeUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscribeUserResponse>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is result and 5 is
     * subscribed_str, and selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "subscribed",
        "user_id", "other_user_id", "message", "subscribed_str")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "user_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    /**
     * Looked up lazily on the first JSON object that is missing a field, then reused; volatile so
     * a value stored by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<SubscribeUserResponse>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SubscribeUserResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SubscribeUserResponse {
        var result1: Boolean? = false
        var subscribed: Boolean? = false
        var user_id: Int? = 0
        var other_user_id: Int? = 0
        var message: String? = null
        var subscribed_str: String? = null
        // Each set bit marks a parameter that is still missing, with bits 0 to 5 in constructor
        // order; reading a field clears its bit, so a fully read object leaves 0xffffffc0.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result1 = booleanAdapter.fromJson(reader)
                    if (result1 == null) {
                        // An explicit JSON null is rejected even though the field has a default,
                        // because only a missing key falls back to it; a repeated key overwrites
                        // the earlier value.
                        throw Util.unexpectedNull("result", "result", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    subscribed = booleanAdapter.fromJson(reader)
                    if (subscribed == null) {
                        throw Util.unexpectedNull("subscribed", "subscribed", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    user_id = intAdapter.fromJson(reader)
                    if (user_id == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    other_user_id = intAdapter.fromJson(reader)
                    if (other_user_id == null) {
                        throw Util.unexpectedNull("other_user_id", "other_user_id", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    subscribed_str = stringAdapter.fromJson(reader)
                    if (subscribed_str == null) {
                        throw Util.unexpectedNull("subscribed_str", "subscribed_str", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only result and message clears bits 0 and 4, giving 0xffffffee, so
        // this test fails and the reflective path supplies defaults for the other four fields.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SubscribeUserResponse(
                result = result1!!,
                subscribed = subscribed!!,
                user_id = user_id!!,
                other_user_id = other_user_id!!,
                message = message!!,
                subscribed_str = subscribed_str!!
            )
        } else {
            // The lookup lists the six parameter types, then an Int for the mask and the marker
            // type, which is the shape of the Kotlin synthetic constructor that takes default
            // flags.
            @Suppress("UNCHECKED_CAST", "RedundantNonNullAssertion")
            val localConstructor: Constructor<SubscribeUserResponse> = this.constructorRef ?:
                SubscribeUserResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // That constructor ignores the values in positions whose mask bit is set, so
            // placeholders such as a null message are accepted; the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                result1,
                subscribed,
                user_id,
                other_user_id,
                message,
                subscribed_str,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws rather than being written as JSON null; every field is non-null, so all
     * six keys are always written in this order.
     */
    override fun toJson(writer: JsonWriter, value_: SubscribeUserResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("subscribed")
        booleanAdapter.toJson(writer, value_.subscribed)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.user_id)
        writer.name("other_user_id")
        intAdapter.toJson(writer, value_.other_user_id)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("subscribed_str")
        stringAdapter.toJson(writer, value_.subscribed_str)
        writer.endObject()
    }
}
