package com.brimevik.smotrofon.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A course lesson as downloaded for offline use; also the row of table courses_lessons.
 */
@Entity(tableName = "courses_lessons")
@JsonClass(generateAdapter = true)
data class CourseLesson(
    @PrimaryKey(autoGenerate = true)
    val localId: Int? = null,
    val id: Int,
    val ident: Int,
    val title: String,
    val text: String,
    @Json(name = "show_times")
    val showTimes: Int = 0,
    @Json(name = "user_id")
    val userId: Int = 0,
    @Json(name = "user_full_name")
    val userFullName: String = "",
    @Json(name = "user_icon")
    val userIcon: String = "",
    val image: String,
    @Json(name = "image_extension")
    val imageExtension: String = "",
    @Json(name = "date_added")
    val dateAdded: String = "",
    val steps: List<CoursesStep>? = null
)
