/*
 * Pairs a status with optional data and an optional message, built through one factory per status.
 */
package com.brimevik.smotrofon.data.other

/**
 * The older form of Result, still used by the search suggestions.
 */
data class ResultOld<out T>(val status: Status, val data: T?, val message: String?) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    /**
     * success and loading never set a message; error always sets one and may carry earlier data
     * alongside it.
     */
    companion object {
        fun <T> success(data: T?): ResultOld<T> {
            return ResultOld(Status.SUCCESS, data, null)
        }

        fun <T> error(message: String, data: T? = null): ResultOld<T> {
            return ResultOld(Status.ERROR, data, message)
        }

        fun <T> loading(data: T? = null): ResultOld<T> {
            return ResultOld(Status.LOADING, data, null)
        }
    }
}
