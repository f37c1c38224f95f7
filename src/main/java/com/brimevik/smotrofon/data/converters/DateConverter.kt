/*
 * Room type converters mapping Date to and from epoch-millisecond Long, passing null through
 * unchanged both ways.
 */
package com.brimevik.smotrofon.data.converters

import androidx.room.TypeConverter
import java.util.Date

object DateConverter {
    @TypeConverter
    fun toDate(dateLong: Long?): Date? {
        return dateLong?.let{ Date(it)}
    }

    @TypeConverter
    fun fromDate(date: Date?): Long? {
        return date?.time
    }
}
