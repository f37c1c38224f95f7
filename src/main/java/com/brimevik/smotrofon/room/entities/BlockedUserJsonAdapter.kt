/*
 * Converts BlockedUser to and from JSON using the snake_case keys. The three delegate adapters
 * come from the supplied Moshi when it is constructed, so a Date adapter must be registered there.
 * Reading collects each field into a nullable local and only then builds the object, checking that
 * every required field was present. Writing emits all four keys in a fixed order.
 */
package com.brimevik.smotrofon.room.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class BlockedUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlockedUser>() {
    /**
     * The index of each name here is the value selectName returns, so the branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id", "blocked_user_id",
            "date_added")

    /**
     * Using the boxed Integer type lets a JSON null for id come back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "dateAdded")

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("BlockedUser").append(')')
        }

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): BlockedUser {
        var id: Int? = null
        var userId: Int? = null
        var blockedUserId: Int? = null
        var dateAdded: Date? = null
            reader.beginObject()
            while (reader.hasNext()) {
                   when (reader.selectName(options)) {
              0 -> id = nullableIntAdapter.fromJson(reader)
              // An explicit JSON null for a required field fails here with unexpectedNull, while a
              // key that never appears fails later with missingProperty.
              1 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
                  reader)
              2 -> blockedUserId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blockedUserId",
                  "blocked_user_id", reader)
              3 -> dateAdded = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateAdded",
                  "date_added", reader)
              -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Unknown keys are skipped rather than rejected, so extra server fields do not
                // break parsing.
                reader.skipValue()
              }
            }
          }
            reader.endObject()
        return BlockedUser(
                id = id,
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                blockedUserId = blockedUserId ?: throw Util.missingProperty("blockedUserId",
                "blocked_user_id", reader),
                dateAdded = dateAdded ?: throw Util.missingProperty("dateAdded", "date_added", reader)
        )
     }

    /**
     * Null is rejected, so nullable use needs the nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: BlockedUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
            writer.beginObject()
            // Whether a null id actually appears in the output depends on the writer's
            // serializeNulls setting.
            writer.name("id")
            nullableIntAdapter.toJson(writer, value_.id)
            writer.name("user_id")
            intAdapter.toJson(writer, value_.userId)
            writer.name("blocked_user_id")
            intAdapter.toJson(writer, value_.blockedUserId)
            writer.name("date_added")
            dateAdapter.toJson(writer, value_.dateAdded)
            writer.endObject()
    }
}
