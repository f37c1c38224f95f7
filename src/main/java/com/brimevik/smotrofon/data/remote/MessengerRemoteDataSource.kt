/*
 * Sends one message through MessengerService and returns a Result produced by the inherited
 * getResponse helper, which gets the request as a lambda and a fallback error message.
 */
package com.brimevik.smotrofon.data.remote

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.SendMessageQuery
import com.brimevik.smotrofon.data.responses.SendMessageResponse
import com.brimevik.smotrofon.network.services.MessengerService
import javax.inject.Inject
import retrofit2.Retrofit

class MessengerRemoteDataSource @Inject constructor(
    private val retrofit: Retrofit
) : RemoteDataSource(retrofit) {
    suspend fun sendMessageData(query: SendMessageQuery): Result<SendMessageResponse> {
        // A new service proxy is created on every send rather than kept in a field.
        val service = retrofit.create(MessengerService::class.java)
        return getResponse(
            request = { service.sendMessageData(query.user_to, query.text, query.key) },
            defaultErrorMessage = "Error fetching Movie list"
        )
    }
}
