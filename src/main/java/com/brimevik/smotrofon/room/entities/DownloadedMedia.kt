/*
 * Holds one row of downloaded_media, which Room also serialises to JSON through Moshi. Properties
 * without a ColumnInfo name, such as title, become columns named after the property, and these
 * names match the version 3 migration. Defaults let callers omit id, type, URLs, dimensions, size,
 * extension and is_deleted. stored_name, stored_poster_name, title, description, duration and both
 * dates have no default and must always be supplied.
 */
package com.brimevik.smotrofon.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Defaults act only on the Kotlin side; the table declares these columns NOT NULL with no SQL
 * defaults, so every insert writes an explicit value.
 */
@Entity(tableName = "downloaded_media")
@JsonClass(generateAdapter = true)
data class DownloadedMedia (
    @PrimaryKey(autoGenerate = true) @Json(name = "id") val id: Int? = null,

    @Json(name = "type") val type: Int = 1,

    @ColumnInfo(name = "stored_name")
    @Json(name = "stored_name")
    val stored_name: String,

    @ColumnInfo(name = "stored_poster_name")
    @Json(name = "stored_poster_name")
    val stored_poster_name: String,

    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "duration") val duration: Int,

    @ColumnInfo(name = "original_url")
    @Json(name = "original_url")
    val original_url: String = "",

    @ColumnInfo(name = "poster_url")
    @Json(name = "poster_url")
    val poster_url: String = "",

    @Json(name = "size") val size: Int = 0,
    @Json(name = "width") val width: Int = 0,
    @Json(name = "height") val height: Int = 0,
    @Json(name = "extension") val extension: String = "",

    @ColumnInfo(name = "date_added")
    @Json(name = "date_added")
    val date_added: Date,

    @ColumnInfo(name = "date_modified")
    @Json(name = "date_modified")
    val date_modified: Date,

    @ColumnInfo(name = "is_deleted")
    @Json(name = "is_deleted")
    val is_deleted: Boolean = false
)
