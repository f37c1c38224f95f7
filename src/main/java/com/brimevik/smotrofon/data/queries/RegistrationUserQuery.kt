/*
 * Holds a registration request's fields; the last four default to empty strings, so JSON may omit
 * them.
 */
package com.brimevik.smotrofon.data.queries

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationUserQuery(
        val firstname: String,
        val lastname: String,
        val email: String,
        val password: String,
        val about: String = "",
        val interests: String = "",
        val youtube: String = "",
        val image: String = ""
)
