/*
 * Converts Item to and from JSON objects with Moshi, mapping snake_case keys such as steps_count
 * onto Item's properties. fromJson matches each key against the options table and collects values
 * in local variables, delegating each value to one of the per-type adapters built once in the
 * constructor. It then builds the Item through either its primary constructor or a defaults
 * constructor found by reflection and cached in constructorRef. toJson writes all nine keys in a
 * fixed order using the same adapters, and that cached constructor is the only shared mutable
 * state.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Item>() {

    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson; reordering it would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("localId",
            "id",
            "ident",
            "title",
            "text",
            "steps_count",
            "animation_interval",
            "icon_extension",
            "steps")

    /**
     * The boxed Int type lets an explicit JSON null for localId through instead of rejecting it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "localId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "animationInterval")

    private val listOfStepAdapter: JsonAdapter<List<Step>> = moshi.adapter(Types.newParameterizedType(List::class.java, Step::class.java), emptySet(), "steps")

    @Volatile
    private var constructorRef: Constructor<Item>? = null

    override fun toString(): String {
        // The capacity of 26 is the exact length of the resulting text.
        return buildString(26) {
            append("GeneratedJsonAdapter(").append("Item").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Item {
        var localId: Int? = null
        var id: Int? = null
        var ident: Int? = null
        var title: String? = null
        var text: String? = null
        var stepsCount: Int? = null
        // This is only a placeholder: when the key is absent its mask bit stays set, and the
        // defaults constructor ignores this 0L.
        var animationInterval: Long = 0L
        var iconExtension: String? = null
        var steps: List<Step>? = null
        // All bits set means every parameter takes its default. Bit 0 tracks localId and bit 6
        // tracks animationInterval, the two keys that may be omitted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is skipped together with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // An explicit null for a required key fails here with unexpectedNull, while an
                // absent key fails later with missingProperty.
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> ident = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ident",
                        "ident", reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                4 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                5 -> stepsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "stepsCount", "steps_count", reader)
                6 -> {
                    animationInterval = longAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("animationInterval", "animation_interval", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> iconExtension = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconExtension", "icon_extension", reader)
                8 -> steps = listOfStepAdapter.fromJson(reader) ?: throw Util.unexpectedNull("steps", "steps", reader)
            }
        }
        reader.endObject()
        // 0xffffffbe is -1 with bits 0 and 6 cleared, meaning both optional keys were present, so
        // the primary constructor can run. For example, JSON with localId but no
        // animation_interval leaves mask0 at 0xfffffffe, which differs, so the else branch runs.
        if (mask0 == 0xffffffbe.toInt()) {
            return Item(
                    localId = localId,
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    ident = ident ?: throw Util.missingProperty("ident", "ident", reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    text = text ?: throw Util.missingProperty("text", "text", reader),
                    stepsCount = stepsCount ?: throw Util.missingProperty("stepsCount",
                            "steps_count", reader),
                    animationInterval = animationInterval,
                    iconExtension = iconExtension ?: throw Util.missingProperty("iconExtension", "icon_extension", reader),
                    steps = steps ?: throw Util.missingProperty("steps", "steps", reader)
            )
        } else {
            // The looked-up signature lists the nine property types followed by an Int mask and
            // the marker type, matching the Kotlin constructor that applies defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = this.constructorRef
                    ?: Item::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.java, Int::class.java, String::class.java,
                            String::class.java, Int::class.java, Long::class.java, String::class.java, List::class.java,
                            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, and each bit still set in mask0 makes
            // Item substitute its own default for that parameter.
            return localConstructorRef.newInstance(
                    localId,
                    id ?: throw Util.missingProperty("id", "id", reader),
                    ident ?: throw Util.missingProperty("ident", "ident", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    text ?: throw Util.missingProperty("text", "text", reader),
                    stepsCount ?: throw Util.missingProperty("stepsCount", "steps_count", reader),
                    animationInterval,
                    iconExtension ?: throw Util.missingProperty("iconExtension", "icon_extension", reader),
                    steps ?: throw Util.missingProperty("steps", "steps", reader),
            mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Item?) {
        // Null is rejected rather than written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, under the same names fromJson reads, so the output
        // can be read back by this adapter.
        writer.beginObject()
        writer.name("localId")
        nullableIntAdapter.toJson(writer, value_.localId)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("ident")
        intAdapter.toJson(writer, value_.ident)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("steps_count")
        intAdapter.toJson(writer, value_.stepsCount)
        writer.name("animation_interval")
        longAdapter.toJson(writer, value_.animationInterval)
        writer.name("icon_extension")
        stringAdapter.toJson(writer, value_.iconExtension)
        writer.name("steps")
        listOfStepAdapter.toJson(writer, value_.steps)
        writer.endObject()
    }
}
