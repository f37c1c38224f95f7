/*
 * Course-lesson video edit form; it has no defaults, so every field must be passed.
 */
package com.brimevik.smotrofon.data.formstate

data class UpdateCourseLessonVideoFormState(
    val id: Int,
    val key: String,
    val title: String,
    val text: String,
    val isActive: Boolean,
    val isDataValid: Boolean,
    val titleError: Int?,
    val textError: Int?
)
