/*
 * Holds one course edit as an immutable value; isActive and isPaid have no defaults, so every
 * construction must pass both explicitly.
 */
package com.brimevik.smotrofon.data.queries

data class EditCourseQuery (
        val key: String = "",
        val courseId: Int = 0,
        val groupId: Int = 0,
        val isActive: Boolean,
        val isPaid: Boolean,
        val price: Int = 0,
        val title: String = "",
        val text: String = "",
        val whatToLearn: String = "",
        val requirements: String = "",
        val audience: String = "",
        val img: String = "")
