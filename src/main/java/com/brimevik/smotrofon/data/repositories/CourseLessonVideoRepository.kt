/*
 * Wraps four remote course-lesson operations (editing video data, uploading a poster, removing a
 * lesson and uploading a video) as cold flows for callers to collect. Each flow emits a loading
 * Result and then the Result returned by the injected remote data source, unchanged. The request
 * runs on Dispatchers.IO only when the flow is collected. The operations share no state besides
 * the data source and need no particular call order.
 */
package com.brimevik.smotrofon.data.repositories

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.EditCourseLessonVideoQuery
import com.brimevik.smotrofon.data.queries.RemoveCourseLessonQuery
import com.brimevik.smotrofon.data.queries.UploadCourseLessonPosterQuery
import com.brimevik.smotrofon.data.queries.UploadCourseLessonVideoQuery
import com.brimevik.smotrofon.data.remote.CourseLessonVideoRemoteDataSource
import com.brimevik.smotrofon.data.responses.RemoveResponse
import com.brimevik.smotrofon.data.responses.UpdateCourseLessonVideoDataResponse
import com.brimevik.smotrofon.data.responses.UploadCourseLessonPosterResponse
import com.brimevik.smotrofon.data.responses.UploadVideoResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CourseLessonVideoRepository @Inject constructor(
    private val remoteDataSource: CourseLessonVideoRemoteDataSource,
) {
    /**
     * Calling this only builds the flow, so collecting the same flow twice sends the edit request
     * twice.
     */
    suspend fun updateVideoData(
        q: EditCourseLessonVideoQuery,
    ): Flow<Result<UpdateCourseLessonVideoDataResponse>> = flow {
        // Emitting loading first lets a collector show progress before the network call blocks.
        emit(Result.loading())
        emit(remoteDataSource.updateVideoData(q))
    }.flowOn(Dispatchers.IO)

    suspend fun uploadVideoPoster(
        q: UploadCourseLessonPosterQuery,
    ): Flow<Result<UploadCourseLessonPosterResponse>> = flow {
        emit(Result.loading())
        emit(remoteDataSource.uploadVideoPoster(q))
    }.flowOn(Dispatchers.IO)

    suspend fun removeLesson(
        q: RemoveCourseLessonQuery,
    ): Flow<Result<RemoveResponse>> = flow {
        emit(Result.loading())
        emit(remoteDataSource.removeLessonData(q))
    }.flowOn(Dispatchers.IO)

    /**
     * Like the other methods, a collector receives exactly two values: loading, then the upload's
     * Result.
     */
    suspend fun uploadVideo(
        q: UploadCourseLessonVideoQuery,
    ): Flow<Result<UploadVideoResponse>> = flow {
        emit(Result.loading())
        emit(remoteDataSource.uploadVideo(q))
    }.flowOn(Dispatchers.IO)
}
