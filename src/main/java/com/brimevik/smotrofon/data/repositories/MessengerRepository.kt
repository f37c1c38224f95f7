/*
 * Wraps a remote message send in a cold flow: each collection first emits a loading result, then
 * the Result returned by the remote data source, with the block running on the IO dispatcher.
 */
package com.brimevik.smotrofon.data.repositories

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.SendMessageQuery
import com.brimevik.smotrofon.data.remote.MessengerRemoteDataSource
import com.brimevik.smotrofon.data.responses.SendMessageResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MessengerRepository @Inject constructor(
    private val messengerRemoteDataSource: MessengerRemoteDataSource
) {
    suspend fun sendMessageData(query: SendMessageQuery): Flow<Result<SendMessageResponse>> {
        return flow {
            emit(Result.loading())
            // The remote Result is emitted as returned; exceptions are not caught here.
            emit(messengerRemoteDataSource.sendMessageData(query))
        }.flowOn(Dispatchers.IO)
    }
}
