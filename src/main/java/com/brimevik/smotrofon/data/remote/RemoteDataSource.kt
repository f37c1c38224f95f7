/*
 * Gives the remote data sources one shared way to run a Retrofit call and fold its outcome into a
 * Result.
 */
package com.brimevik.smotrofon.data.remote

import com.brimevik.smotrofon.data.models.Result
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Base of the remote data sources: runs one service call and turns its outcome into a Result.
 */
abstract class RemoteDataSource(private val retrofit: Retrofit) {

    /**
     * A 2xx answer gives SUCCESS with its body; any other answer, or a failed call, gives ERROR with
     * defaultErrorMessage.
     */
    suspend fun <T> getResponse(
        request: suspend () -> Response<T>,
        defaultErrorMessage: String
    ): Result<T> {
        return try {
            val response = request.invoke()
            if (response.isSuccessful) {
                // The body is kept as is, so a 2xx answer without a body gives SUCCESS with null
                // data.
                Result(Result.Status.SUCCESS, response.body(), null)
            } else {
                Result.error(defaultErrorMessage)
            }
        } catch (e: Throwable) {
            // Any Throwable ends here, so callers get a Result instead of an exception.
            Result.error(defaultErrorMessage)
        }
    }
}
