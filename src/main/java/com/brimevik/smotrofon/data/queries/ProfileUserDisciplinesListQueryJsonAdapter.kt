/*
 * Converts ProfileUserDisciplinesListQuery to and from a JSON object with the keys query, key and
 * sortOrder. Reading stores each value in a local and clears that key's bit in a mask. When every
 * key was seen, the public constructor is called. Otherwise Kotlin's synthetic default constructor
 * is found by reflection, cached and passed the mask, so missing parameters take their declared
 * defaults. Writing always emits all three keys.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ProfileUserDisciplinesListQueryJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileUserDisciplinesListQuery>() {
    companion object {
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of("query", "key", "sortOrder")
    }

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "query")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "sortOrder")
    @Volatile private var constructorRef: Constructor<ProfileUserDisciplinesListQuery>? = null

    override fun toString(): String = StringBuilder(53)
            .append("GeneratedJsonAdapter").append('(').append("ProfileUserDisciplinesListQuery").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): ProfileUserDisciplinesListQuery {
        var query: String? = null
        var key: String? = null
        var sortOrder: Int? = 0
        // All bits start set; at the end, a bit still set marks an absent key: 1 for query, 2 for
        // key, 4 for sortOrder.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    sortOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOrder", "sortOrder",
                            reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Names not in OPTIONS are skipped along with their values; a repeated known
                    // name overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2 and 4 cleared is -8, so this holds only when all three keys were read,
        // which is why these !! cannot fail.
        if (mask == -8) {
            return ProfileUserDisciplinesListQuery(query!!, key!!, sortOrder!!)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<ProfileUserDisciplinesListQuery>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor =
                        ProfileUserDisciplinesListQuery::class.java.getDeclaredConstructor(String::class.java,
                                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Example: JSON with only key leaves mask -3, so query goes in as null and sortOrder
            // as 0, and their set bits make the constructor use defaults; the trailing null fills
            // the marker parameter.
            val result: ProfileUserDisciplinesListQuery = localConstructor!!.newInstance(query, key,
                    sortOrder, mask, null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProfileUserDisciplinesListQuery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("sortOrder")
        intAdapter.toJson(writer, value_.sortOrder)
        writer.endObject()
    }
}
