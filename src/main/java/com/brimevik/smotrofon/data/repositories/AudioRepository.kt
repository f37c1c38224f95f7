/*
 * Exposes AudioRemoteDataSource's upload, poster, edit and removal calls as flows for the UI
 * layer. Nothing is sent when a method is called; the request runs each time the returned flow is
 * collected, so collecting twice repeats the upload or removal. flowOn(Dispatchers.IO) moves the
 * data source call off the collector's thread, while values still reach the collector in its own
 * context.
 */
package com.brimevik.smotrofon.data.repositories

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.EditAudioQuery
import com.brimevik.smotrofon.data.queries.RemoveAudioQuery
import com.brimevik.smotrofon.data.queries.UploadAudioPosterQuery
import com.brimevik.smotrofon.data.queries.UploadAudioQuery
import com.brimevik.smotrofon.data.remote.AudioRemoteDataSource
import com.brimevik.smotrofon.data.responses.RemoveAudioResponse
import com.brimevik.smotrofon.data.responses.UpdateAudioDataResponse
import com.brimevik.smotrofon.data.responses.UploadAudioPosterResponse
import com.brimevik.smotrofon.data.responses.UploadAudioResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each call returns a cold flow that emits loading and then the data source's result.
 */
class AudioRepository @Inject constructor(
    private val remoteDataSource: AudioRemoteDataSource
) {
    suspend fun uploadAudio(q: UploadAudioQuery): Flow<Result<UploadAudioResponse>> = flow {
        emit(Result.loading())
        // Loading is emitted before the call starts, so the collector can show progress for the
        // whole request; the second value is whatever Result the data source produced.
        emit(remoteDataSource.uploadAudio(q))
    }.flowOn(Dispatchers.IO)

    suspend fun uploadAudioPoster(q: UploadAudioPosterQuery): Flow<Result<UploadAudioPosterResponse>> = flow {
        emit(Result.loading())
        emit(remoteDataSource.uploadAudioPoster(q))
    }.flowOn(Dispatchers.IO)

    suspend fun updateAudioData(q: EditAudioQuery): Flow<Result<UpdateAudioDataResponse>> = flow {
        emit(Result.loading())
        emit(remoteDataSource.updateAudioData(q))
    }.flowOn(Dispatchers.IO)

    suspend fun removeAudio(q: RemoveAudioQuery): Flow<Result<RemoveAudioResponse>> = flow {
        emit(Result.loading())
        emit(remoteDataSource.removeAudio(q))
    }.flowOn(Dispatchers.IO)
}
