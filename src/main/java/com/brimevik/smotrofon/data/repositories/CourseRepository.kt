/*
 * Exposes course operations (adding, poster upload, removal, fetching, editing, buying and
 * user-course lookups) as cold flows over CourseRemoteDataSource. Every method follows one
 * pattern: emit Result.loading(), then emit whatever Result the matching remote call returns,
 * unchanged, with the upstream shifted onto Dispatchers.IO. The only shared state is the injected
 * data source, and no call depends on another having run first.
 */
package com.brimevik.smotrofon.data.repositories

import com.brimevik.smotrofon.data.models.Course
import com.brimevik.smotrofon.data.models.CourseWithLessons
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.AddCourseQuery
import com.brimevik.smotrofon.data.queries.BuyCourseQuery
import com.brimevik.smotrofon.data.queries.EditCourseQuery
import com.brimevik.smotrofon.data.queries.GetCourseQuery
import com.brimevik.smotrofon.data.queries.RemoveCourseQuery
import com.brimevik.smotrofon.data.queries.UploadCoursePosterQuery
import com.brimevik.smotrofon.data.queries.UserCourseQuery
import com.brimevik.smotrofon.data.remote.CourseRemoteDataSource
import com.brimevik.smotrofon.data.responses.AddCourseResponse
import com.brimevik.smotrofon.data.responses.BuyCourseResponse
import com.brimevik.smotrofon.data.responses.RemoveCourseResponse
import com.brimevik.smotrofon.data.responses.UploadCoursePosterResponse
import com.brimevik.smotrofon.data.responses.UserCourseResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The data source arrives through constructor injection, so this class builds no network objects
 * itself.
 */
class CourseRepository @Inject constructor(
    private val remoteDataSource: CourseRemoteDataSource
) {

    /**
     * Calling this only builds the flow; the remote call runs when a collector starts, and each
     * new collection repeats it, because flowOn(Dispatchers.IO) moves the emitting block off the
     * collector's dispatcher.
     */
    suspend fun addCourseData(query: AddCourseQuery): Flow<Result<AddCourseResponse>> = flow {
        // Loading is emitted before the suspending remote call so a collector can react before any
        // network result exists; if that call throws, the flow fails after this single loading
        // value.
        emit(Result.loading())
        emit(remoteDataSource.addCourseData(query))
    }.flowOn(Dispatchers.IO)

    suspend fun uploadCoursePoster(query: UploadCoursePosterQuery): Flow<Result<UploadCoursePosterResponse>> = flow {
        emit(Result.loading())
        emit(remoteDataSource.uploadCoursePoster(query))
    }.flowOn(Dispatchers.IO)

    suspend fun removeCourseData(query: RemoveCourseQuery): Flow<Result<RemoveCourseResponse>> = flow {
        emit(Result.loading())
        emit(remoteDataSource.removeCourseData(query))
    }.flowOn(Dispatchers.IO)

    suspend fun getCourseData(query: GetCourseQuery): Flow<Result<Course>> = flow {
        emit(Result.loading())
        emit(remoteDataSource.getCourseData(query))
    }.flowOn(Dispatchers.IO)

    suspend fun editCourseData(query: EditCourseQuery): Flow<Result<Course>> = flow {
        emit(Result.loading())
        emit(remoteDataSource.editCourseData(query))
    }.flowOn(Dispatchers.IO)

    /**
     * The combined course-and-lessons result is passed through as returned; storing it in a local
     * first does not change what is emitted.
     */
    suspend fun getCourseAndLessonsData(query: GetCourseQuery): Flow<Result<CourseWithLessons>> = flow {
        emit(Result.loading())
        val result = remoteDataSource.getCourseAndLessonsData(query)
        emit(result)
    }.flowOn(Dispatchers.IO)

    suspend fun buyCourseData(query: BuyCourseQuery): Flow<Result<BuyCourseResponse>> = flow {
        emit(Result.loading())
        val result = remoteDataSource.buyCourseData(query)
        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * Same two-step sequence: one loading value, then the data source's single Result for the
     * given UserCourseQuery.
     */
    suspend fun getUserCourseData(query: UserCourseQuery): Flow<Result<UserCourseResponse>> = flow {
        emit(Result.loading())
        val result = remoteDataSource.getUserCourseData(query)
        emit(result)
    }.flowOn(Dispatchers.IO)
}
