package com.brimevik.smotrofon.data.formstate

/**
 * Registration form snapshot; defaults give an empty, invalid form with no errors.
 */
data class RegistrationFormState(
    val firstname: String = "",
    val lastname: String = "",
    val email: String = "",
    val password: String = "",
    val about: String = "",
    val interests: String = "",
    val youtube: String = "",
    val firstnameError: Int? = null,
    val lastnameError: Int? = null,
    val emailError: Int? = null,
    val passwordError: Int? = null,
    val isDataValid: Boolean = false
)
