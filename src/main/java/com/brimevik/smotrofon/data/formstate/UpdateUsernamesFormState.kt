/*
 * Profile names form; only the two name fields carry errors, and the defaults give an empty,
 * invalid form.
 */
package com.brimevik.smotrofon.data.formstate

data class UpdateUsernamesFormState(
    val firstName: String = "",
    val lastName: String = "",
    val about: String = "",
    val interests: String = "",
    val youtube: String = "",
    val firstNameError: Int? = null,
    val lastNameError: Int? = null,
    val isDataValid: Boolean = false
)
