/*
 * Immutable state of a form for adding a user discipline: field values, a validity flag and
 * per-field errors.
 */
package com.brimevik.smotrofon.data.formstate

/**
 * Defaults give an empty form: -1 for disciplineId and experience, validity false, all errors
 * null.
 */
data class AddUserDisciplineFormState(
    val id: Int = 0,
    val isActive: Boolean = false,
    val price: Int = 0,
    val disciplineId: Int = -1,
    val title: String = "",
    val description: String = "",
    val city: String = "",
    val ages: String = "",
    val places: String = "",
    val experience: Int = -1,
    val isDataValid: Boolean = false,
    val priceError: Int? = null,
    val disciplineIdError: Int? = null,
    val titleError: Int? = null,
    val descriptionError: Int? = null,
    val cityError: Int? = null,
    val agesError: Int? = null,
    val placesError: Int? = null,
    val experiencesError: Int? = null,
)
