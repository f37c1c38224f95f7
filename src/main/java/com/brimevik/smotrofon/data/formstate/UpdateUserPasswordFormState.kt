/*
 * Password form state; the defaults give an empty, invalid form without an error.
 */
package com.brimevik.smotrofon.data.formstate

data class UpdateUserPasswordFormState(
    val password: String = "",
    val passwordError: Int? = null,
    val isDataValid: Boolean = false
)
