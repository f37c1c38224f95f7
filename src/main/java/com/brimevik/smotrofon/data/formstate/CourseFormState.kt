/*
 * Holds one immutable snapshot of a course form: the field values, a nullable Int error slot for
 * most text fields and the group, and an overall isDataValid flag, all defaulting to empty, zero,
 * false, -1 or null.
 */
package com.brimevik.smotrofon.data.formstate

/**
 * As a data class, changing one field is done with copy(), which carries every other value and
 * error over unchanged.
 */
data class CourseFormState(
    val id: Int = 0,
    val isActive: Boolean = false,
    val isPaid: Boolean = false,
    val price: Int = 0,
    val groupId: Int = -1,
    val title: String = "",
    val text: String = "",
    val whatToLearn: String = "",
    val requirements: String = "",
    val audience: String = "",
    val img: String = "",
    val isDataValid: Boolean = false,
    val groupIdError: Int? = null,
    val titleError: Int? = null,
    val textError: Int? = null,
    val whatToLearnError: Int? = null,
    val requirementsError: Int? = null,
    val audienceError: Int? = null,
    val imgError: Int? = null
)
