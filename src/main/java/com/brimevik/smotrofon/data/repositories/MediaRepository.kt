/*
 * Offers the media calls of MediaRemoteDataSource as cold flows: trends, the recommended list by
 * type, related media for an id and type, and setting media timing. Each collection emits a
 * loading Result, then runs the request on Dispatchers.IO and emits its Result. Nothing happens
 * until collection, and every new collection repeats the request.
 */
package com.brimevik.smotrofon.data.repositories

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.SetMediaTimingQuery
import com.brimevik.smotrofon.data.remote.MediaRemoteDataSource
import com.brimevik.smotrofon.data.responses.MediaRecommendedListResponse
import com.brimevik.smotrofon.data.responses.MediaTrendsResponse
import com.brimevik.smotrofon.data.responses.SetMediaTimingResponse
import com.brimevik.smotrofon.data.responses.VideoResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MediaRepository @Inject constructor(
    private val mediaRemoteDataSource: MediaRemoteDataSource
) {

    suspend fun getMediaTrendsData(): Flow<Result<MediaTrendsResponse>> {
        return flow {
            emit(Result.loading())
            emit(mediaRemoteDataSource.getMediaTrendsData())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getRecommendedMediaListData(type: Int): Flow<Result<MediaRecommendedListResponse>> {
        return flow {
            emit(Result.loading())
            emit(mediaRemoteDataSource.getRecommendedMediaListData(type))
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getRelatedMediaListData(id: Int, type: Int): Flow<Result<VideoResponse>> {
        return flow {
            emit(Result.loading())
            emit(mediaRemoteDataSource.getRelatedMediaListData(id, type))
        }.flowOn(Dispatchers.IO)
    }

    suspend fun setMediaTimingData(query: SetMediaTimingQuery): Flow<Result<SetMediaTimingResponse>> {
        return flow {
            emit(Result.loading())
            // Collecting this flow twice sends the timing twice, so collect it once per update.
            emit(mediaRemoteDataSource.setMediaTimingData(query))
        }.flowOn(Dispatchers.IO)
    }
}
