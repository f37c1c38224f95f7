/*
 * Holds a status code and an optional message, both with defaults.
 */
package com.brimevik.smotrofon.data.models

data class Error(
    val status_code : Int = 0,
    val status_message : String? = null,
)
