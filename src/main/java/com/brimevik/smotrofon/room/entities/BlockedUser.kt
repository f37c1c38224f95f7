/*
 * Holds one row of blocked_user, and the same object is read and written as JSON by Moshi. Room
 * columns keep camelCase names while the JSON keys use snake_case; id stays null until Room
 * assigns it on insert.
 */
package com.brimevik.smotrofon.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@Entity(tableName = "blocked_user")
@JsonClass(generateAdapter = true)
data class BlockedUser (
    @PrimaryKey(autoGenerate = true) val id: Int?,
    @ColumnInfo(name = "userId") @Json(name = "user_id") val userId: Int,
    @ColumnInfo(name = "blockedUserId") @Json(name = "blocked_user_id") val blockedUserId: Int,
    @ColumnInfo(name = "dateAdded") @Json(name = "date_added") val dateAdded: Date
)
