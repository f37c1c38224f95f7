/*
 * Fetches video suggestions for a query string as a cold flow that emits a loading ResultOld
 * before the remote data source's result, with the fetch on the IO dispatcher.
 */
package com.brimevik.smotrofon.data.repositories

import com.brimevik.smotrofon.data.other.RemoteDataSource
import com.brimevik.smotrofon.data.other.ResultOld
import com.brimevik.smotrofon.data.responses.SuggestionResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SuggestionsRepository @Inject constructor(
    private val remoteDataSource: RemoteDataSource
) {

    suspend fun fetchVideoSuggestions(query: String): Flow<ResultOld<SuggestionResponse>> {
        return flow {
            emit(ResultOld.loading())
            // The query is forwarded as given, including when empty.
            emit(remoteDataSource.fetchVideoSuggestions(query))
        }.flowOn(Dispatchers.IO)
    }
}
