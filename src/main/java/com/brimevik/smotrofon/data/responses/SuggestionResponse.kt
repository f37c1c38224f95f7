/*
 * Holds a query string q together with its list of Suggestion elements; neither property has a
 * default.
 */
package com.brimevik.smotrofon.data.responses

import com.brimevik.smotrofon.data.models.Suggestion
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestionResponse(
	val elements: List<Suggestion>,
	val q: String
)
