package com.brimevik.smotrofon.data.models

import java.io.Serializable

/**
 * The editable part of a profile course lesson, handed to the edit screen as a navigation argument.
 */
data class ProfileCourseLessonEditData(
    val id: Int,
    var title: String,
    var text: String,
    var image: String?,
    var isActive: Boolean,
    var sortOrder: Int,
    val lessonsCount: Int
) : Serializable
