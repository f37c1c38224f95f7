/*
 * Asks MediaService for video suggestions matching a search query and wraps the outcome in a
 * ResultOld, so no exception from the call reaches the caller.
 */
package com.brimevik.smotrofon.data.other

import com.brimevik.smotrofon.data.responses.SuggestionResponse
import com.brimevik.smotrofon.network.services.MediaService
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * Fetches the search suggestions as a ResultOld.
 */
class RemoteDataSource @Inject constructor(private val retrofit: Retrofit) {

    suspend fun fetchVideoSuggestions(query: String): ResultOld<SuggestionResponse> {
        return try {
            val response = retrofit.create(MediaService::class.java).getVideoSuggestions(query)
            if (response.isSuccessful) {
                // A 2xx answer without a body still gives SUCCESS, with null data.
                ResultOld.success(response.body())
            } else {
                ResultOld.error("Error fetching suggestions")
            }
        } catch (e: Throwable) {
            // A thrown error gets the same message as a non-2xx answer, so callers see no
            // difference.
            ResultOld.error("Error fetching suggestions")
        }
    }
}
