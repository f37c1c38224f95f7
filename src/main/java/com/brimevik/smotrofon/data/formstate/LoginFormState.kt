/*
 * Holds login input, one nullable error for each field, and a validity flag that starts false.
 */
package com.brimevik.smotrofon.data.formstate

data class LoginFormState(
    val username: String = "",
    val password: String = "",

    val usernameError: Int? = null,
    val passwordError: Int? = null,
    val isDataValid: Boolean = false
)
