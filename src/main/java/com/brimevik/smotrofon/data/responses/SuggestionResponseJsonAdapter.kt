/*
 * Converts SuggestionResponse to and from JSON with Moshi. The elements value is read through a
 * List<Suggestion> adapter built from a parameterized type, and q through a String adapter.
 * Unknown keys are skipped. Both properties lack defaults, so no mask is kept: the constructor is
 * called directly after reading and fails when either property is absent.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Suggestion
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "ClassName", "REDUNDANT_PROJECTION", "DEPRECATION")
class SuggestionResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<SuggestionResponse>() {
	private val options: JsonReader.Options = JsonReader.Options.of("elements", "q")

	private val listOfSuggestionAdapter: JsonAdapter<List<Suggestion>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, Suggestion::class.java),
			emptySet(), "elements")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"q")

	override fun toString(): String = buildString(40) {
			append("GeneratedJsonAdapter(").append("SuggestionResponse").append(')') }

	override fun fromJson(reader: JsonReader): SuggestionResponse {
		var elements: List<Suggestion>? = null
		var q: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit null for either key throws at once; a repeated key replaces the
				// earlier value.
				0 -> elements = listOfSuggestionAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("elements", "elements", reader)
				1 -> q = stringAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("q", "q", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Reached after the whole object is consumed. A key that never appeared leaves its
		// variable null, so missingProperty is thrown; for example, {"q":"a"} reports elements.
		return SuggestionResponse(
			elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
			q = q ?: throw Util.missingProperty("q", "q", reader)
		)
	}

	/**
	 * A null value throws; both keys are always written, elements first.
	 */
	override fun toJson(writer: JsonWriter, value_: SuggestionResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("elements")
		listOfSuggestionAdapter.toJson(writer, value_.elements)
		writer.name("q")
		stringAdapter.toJson(writer, value_.q)
		writer.endObject()
	}
}
