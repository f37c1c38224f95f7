/*
 * Covariant in T, so a Result of a subtype passes where a Result of its supertype is expected. The
 * companion factories fix the status and message.
 */
package com.brimevik.smotrofon.data.models

/**
 * A request's state for the UI: READY before anything was asked, LOADING while it runs, then
 * SUCCESS with its data or ERROR with a message.
 */
data class Result<out T>(val status: Status, val data: T?, val message: String?) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING,
        READY
    }

    companion object {
        fun <T> success(data: T): Result<T> {
            return Result(Status.SUCCESS, data, null)
        }

        /**
         * Only error sets message. error, loading and ready take optional data, while success
         * requires it.
         */
        fun <T> error(message: String, data: T? = null): Result<T> {
            return Result(Status.ERROR, data, message)
        }

        fun <T> loading(data: T? = null): Result<T> {
            return Result(Status.LOADING, data, null)
        }

        fun <T> ready(data: T? = null): Result<T> {
            return Result(Status.READY, data, null)
        }
    }
}
