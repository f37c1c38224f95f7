/*
 * Room DAO declaring no methods; MovieDao_Impl implements it.
 */
package com.brimevik.smotrofon.data.local

import androidx.room.Dao

@Dao
interface MovieDao
