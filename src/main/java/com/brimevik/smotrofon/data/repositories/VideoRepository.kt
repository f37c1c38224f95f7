/*
 * Wraps VideoRemoteDataSource's chunk upload, poster upload, edit and removal as flows for the UI.
 * A chunked upload is driven from outside: each uploadVideo flow sends one chunk, so the caller
 * collects a new flow per chunk until the end flag is set. Since readChunk runs inside the data
 * source call, the chunk is read from disk on Dispatchers.IO.
 */
package com.brimevik.smotrofon.data.repositories

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.EditVideoQuery
import com.brimevik.smotrofon.data.queries.RemoveVideoQuery
import com.brimevik.smotrofon.data.queries.UploadMediaPosterQuery
import com.brimevik.smotrofon.data.queries.UploadVideoQuery
import com.brimevik.smotrofon.data.remote.VideoRemoteDataSource
import com.brimevik.smotrofon.data.responses.RemoveVideoResponse
import com.brimevik.smotrofon.data.responses.UpdateVideoDataResponse
import com.brimevik.smotrofon.data.responses.UploadMediaPosterResponse
import com.brimevik.smotrofon.data.responses.UploadVideoResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each call returns a cold flow that emits loading and then the data source's result.
 */
class VideoRepository @Inject constructor(
    private val remoteDataSource: VideoRemoteDataSource
) {
    suspend fun uploadVideo(q: UploadVideoQuery): Flow<Result<UploadVideoResponse>> = flow {
        emit(Result.loading())
        // Only one chunk goes per collection; collecting the same flow twice resends that chunk
        // from the same offset.
        emit(remoteDataSource.uploadVideo(q))
    }.flowOn(Dispatchers.IO)

    suspend fun uploadVideoPoster(q: UploadMediaPosterQuery): Flow<Result<UploadMediaPosterResponse>> = flow {
        emit(Result.loading())
        emit(remoteDataSource.uploadVideoPoster(q))
    }.flowOn(Dispatchers.IO)

    suspend fun updateVideoData(q: EditVideoQuery): Flow<Result<UpdateVideoDataResponse>> = flow {
        emit(Result.loading())
        emit(remoteDataSource.updateVideoData(q))
    }.flowOn(Dispatchers.IO)

    suspend fun removeVideo(q: RemoveVideoQuery): Flow<Result<RemoveVideoResponse>> = flow {
        emit(Result.loading())
        emit(remoteDataSource.removeVideo(q))
    }.flowOn(Dispatchers.IO)
}
