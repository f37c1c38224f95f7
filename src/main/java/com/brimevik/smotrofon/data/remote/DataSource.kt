/*
 * Turns the shared DataBase string into an endless cold Flow that repeats its current value.
 */
package com.brimevik.smotrofon.data.remote

import com.brimevik.smotrofon.data.other.DataBase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits DataBase's data now and again every refreshIntervalMs milliseconds.
 */
class DataSource(
    private val dataBase: DataBase,
    private val refreshIntervalMs: Long
) {
    /**
     * Each collector runs its own loop, emitting even unchanged values, and stops only when it is
     * cancelled during delay.
     */
    fun getData(): Flow<String> = flow {
        while (true) {
            emit(dataBase.data)
            delay(refreshIntervalMs)
        }
    }
}
