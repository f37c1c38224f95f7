/*
 * Wraps the remote like-adding call in a flow that emits a loading result and then the data
 * source's result, with both emissions made on the IO dispatcher.
 */
package com.brimevik.smotrofon.data.repositories

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.LikeAddQuery
import com.brimevik.smotrofon.data.remote.LikeRemoteDataSource
import com.brimevik.smotrofon.data.responses.LikeAddResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LikeRepository @Inject constructor(private val likeRemoteDataSource: LikeRemoteDataSource) {

    suspend fun addLikeData(query: LikeAddQuery): Flow<Result<LikeAddResponse>> {
        // The flow is cold, so the remote call runs only when it is collected and runs again on
        // each new collection.
        return flow {
            emit(Result.loading())
            emit(likeRemoteDataSource.addLikeData(query))
        }.flowOn(Dispatchers.IO)
    }

}
