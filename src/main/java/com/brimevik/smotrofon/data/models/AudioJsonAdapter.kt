/*
 * Converts Audio objects to and from JSON objects with Moshi. fromJson walks the object's keys
 * once, matching each against a fixed name table and storing each value in a local variable. It
 * then builds Audio through its primary constructor, or, when status was absent, through a
 * reflected constructor that applies defaults chosen by a bit mask. toJson writes all sixteen
 * properties in a fixed order. Two shared delegate adapters handle every Int and every String
 * field. The reflected constructor is looked up once and kept in a field for later calls.
 */
package com.brimevik.smotrofon.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "DeprecatedCallableAddReplaceWith")
class AudioJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Audio>() {
    /**
     * Positions matter here: selectName returns the index of the matched key, and the when
     * branches 0 to 15 in fromJson assume exactly this order. Inserting or reordering a name would
     * send every later value into the wrong variable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "status",
        "text", "poster", "poster_large", "audio_url", "date_added", "views_count",
        "comments_count", "likes_count", "dislikes_count", "user_id", "user_full_name",
        "user_icon", "user_gender")

    /**
     * One instance serves all seven Int fields in both directions. When it returns null for a JSON
     * null, the callers turn that into an exception.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        kotlin.collections.emptySet(), "id")

    /**
     * Shared by all nine String fields in both directions, with the same null handling as the Int
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        kotlin.collections.emptySet(), "title")

    // Cached synthetic constructor used when default values have to be applied
    @Volatile
    private var constructorRef: Constructor<Audio>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Audio)"

    override fun fromJson(reader: JsonReader): Audio {
        var id: Int? = null
        var title: String? = null
        // Only status starts at 0 rather than null, because it is the only key that may be absent
        // without an exception. Whether this value is actually used depends on mask0.
        var status: Int? = 0
        var text: String? = null
        var poster: String? = null
        var poster_large: String? = null
        var audio_url: String? = null
        var date_added: String? = null
        var views_count: Int? = null
        var comments_count: Int? = null
        var likes_count: Int? = null
        var dislikes_count: Int? = null
        var user_id: Int? = null
        var user_full_name: String? = null
        var user_icon: String? = null
        var user_gender: String? = null

        // Starts with all bits set, and each set bit asks the constructor to use a parameter's
        // default. Only bit 2 (value 4, the third parameter, status) is ever cleared here.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, selectName returns -1 without consuming it, so both the
                    // name and its value must be skipped to keep the reader aligned. Unknown keys
                    // are therefore ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with an explicit JSON null fails here with
                    // unexpectedNull. An absent key fails later with missingProperty instead.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    // Clears the status bit: -1 and 4.inv() gives -5, which tells the constructor
                    // not to substitute a default for status.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }
                4 -> {
                    poster = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poster", "poster", reader)
                }
                5 -> {
                    poster_large = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poster_large", "poster_large", reader)
                }
                6 -> {
                    audio_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio_url", "audio_url", reader)
                }
                7 -> {
                    date_added = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date_added", "date_added", reader)
                }
                8 -> {
                    views_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("views_count", "views_count", reader)
                }
                9 -> {
                    comments_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comments_count", "comments_count", reader)
                }
                10 -> {
                    likes_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likes_count", "likes_count", reader)
                }
                11 -> {
                    dislikes_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dislikes_count", "dislikes_count", reader)
                }
                12 -> {
                    user_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                }
                13 -> {
                    user_full_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_full_name", "user_full_name", reader)
                }
                14 -> {
                    user_icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_icon", "user_icon", reader)
                }
                15 -> {
                    user_gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_gender", "user_gender", reader)
                }
            }

        }
        reader.endObject()

        // A value of -5 means status was read, so the plain constructor is called and status!!
        // cannot fail. The remaining elvis checks throw for any required key that never appeared,
        // in argument order.
        if (mask0 == -5) {
            return Audio(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                status = status!!,
                text = text ?: throw Util.missingProperty("text", "text", reader),
                poster = poster ?: throw Util.missingProperty("poster", "poster", reader),
                poster_large = poster_large ?: throw Util.missingProperty("poster_large", "poster_large", reader),
                audio_url = audio_url ?: throw Util.missingProperty("audio_url", "audio_url", reader),
                date_added = date_added ?: throw Util.missingProperty("date_added", "date_added", reader),
                views_count = views_count ?: throw Util.missingProperty("views_count", "views_count", reader),
                comments_count = comments_count ?: throw Util.missingProperty("comments_count", "comments_count", reader),
                likes_count = likes_count ?: throw Util.missingProperty("likes_count", "likes_count", reader),
                dislikes_count = dislikes_count ?: throw Util.missingProperty("dislikes_count", "dislikes_count", reader),
                user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
                user_full_name = user_full_name ?: throw Util.missingProperty("user_full_name", "user_full_name", reader),
                user_icon = user_icon ?: throw Util.missingProperty("user_icon", "user_icon", reader),
                user_gender = user_gender ?: throw Util.missingProperty("user_gender", "user_gender", reader)
            )
        }

        // Reached only when status was absent. The constructor takes the sixteen properties, an
        // Int mask and a marker, matching the argument list below. It is fetched by reflection on
        // first need and stored in the field, so later calls reuse it.
        val constructorRef = this.constructorRef
            ?: Audio::class.java.getDeclaredConstructor(
                Int::class.java, String::class.java, Int::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java,
                Int::class.java, String::class.java, String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }

        // Here mask0 is still -1, so the status bit is set and Audio's own default replaces the 0
        // passed in. The trailing null fills the marker slot. Required fields are still checked
        // before the call, so a missing key throws here just as on the direct path.
        val rt = constructorRef.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            status, text ?: throw Util.missingProperty("text", "text", reader),
            poster ?: throw Util.missingProperty("poster", "poster", reader),
            poster_large ?: throw Util.missingProperty("poster_large", "poster_large", reader),
            audio_url ?: throw Util.missingProperty("audio_url", "audio_url", reader),
            date_added ?: throw Util.missingProperty("date_added", "date_added", reader),
            views_count ?: throw Util.missingProperty("views_count", "views_count", reader),
            comments_count ?: throw Util.missingProperty("comments_count", "comments_count", reader),
            likes_count ?: throw Util.missingProperty("likes_count", "likes_count", reader),
            dislikes_count ?: throw Util.missingProperty("dislikes_count", "dislikes_count", reader),
            user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
            user_full_name ?: throw Util.missingProperty("user_full_name", "user_full_name", reader),
            user_icon ?: throw Util.missingProperty("user_icon", "user_icon", reader),
            user_gender ?: throw Util.missingProperty("user_gender", "user_gender", reader),
            mask0,
            null
        )
        return rt
    }

    override fun toJson(writer: JsonWriter, value_: Audio?) {
        if (value_ == null) {
            // A null Audio is rejected rather than written as JSON null. Callers that need null
            // output must wrap this adapter with nullSafe().
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, in the same order as the options table, including status. The
        // output therefore always contains all sixteen keys, whether or not status held a default
        // when the object was read.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("poster")
        stringAdapter.toJson(writer, value_.poster)
        writer.name("poster_large")
        stringAdapter.toJson(writer, value_.poster_large)
        writer.name("audio_url")
        stringAdapter.toJson(writer, value_.audio_url)
        writer.name("date_added")
        stringAdapter.toJson(writer, value_.date_added)
        writer.name("views_count")
        intAdapter.toJson(writer, value_.views_count)
        writer.name("comments_count")
        intAdapter.toJson(writer, value_.comments_count)
        writer.name("likes_count")
        intAdapter.toJson(writer, value_.likes_count)
        writer.name("dislikes_count")
        intAdapter.toJson(writer, value_.dislikes_count)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.user_id)
        writer.name("user_full_name")
        stringAdapter.toJson(writer, value_.user_full_name)
        writer.name("user_icon")
        stringAdapter.toJson(writer, value_.user_icon)
        writer.name("user_gender")
        stringAdapter.toJson(writer, value_.user_gender)
        writer.endObject()
    }
}
