/*
 * Immutable edit-form snapshot. A null error means that field has none, and the defaults give an
 * empty, invalid form.
 */
package com.brimevik.smotrofon.data.formstate

/**
 * Edit form of a video, audio or course lesson. The short-video form names its fields mediaId,
 * mediaKey and isTitleValid; they land in id, key and isDataValid.
 */
data class UpdateVideoFormState(
    val id: Int = 0,
    val key: String = "",
    val title: String = "",
    val text: String = "",
    val isActive: Boolean = false,
    val isDataValid: Boolean = false,
    val titleError: Int? = null,
    val textError: Int? = null
) {
    /**
     * text, isActive and textError take their defaults here: empty, false and null.
     */
    constructor(mediaId: Int, mediaKey: String, title: String, titleError: Int?, isTitleValid: Boolean) :
            this(id = mediaId, key = mediaKey, title = title, isDataValid = isTitleValid, titleError = titleError)
}
