package com.brimevik.smotrofon.data.local

import androidx.room.RoomDatabase

/**
 * Abstract, so only a subclass can supply the movieDao implementation.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun movieDao(): MovieDao
}
