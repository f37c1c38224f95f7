package com.brimevik.smotrofon.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A lesson as downloaded for offline use; also the row of table lessons.
 */
@Entity(tableName = "lessons")
@JsonClass(generateAdapter = true)
data class Item(
    @PrimaryKey(autoGenerate = true)
    val localId: Int? = null,
    val id: Int,
    val ident: Int,
    val title: String,
    val text: String,
    @Json(name = "steps_count")
    val stepsCount: Int,
    @Json(name = "animation_interval")
    val animationInterval: Long = 0L,
    @Json(name = "icon_extension")
    val iconExtension: String,
    val steps: List<Step>
)
