/*
 * The download is a cold flow that emits loading and then the ResponseBody Result, running on
 * Dispatchers.IO. The DAO helpers each switch to Dispatchers.IO with withContext, so they can be
 * called from main-thread coroutines.
 */
package com.brimevik.smotrofon.data.repositories

import com.brimevik.smotrofon.data.models.CourseLesson
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.remote.CoursesLessonRemoteDataSource
import com.brimevik.smotrofon.room.dao.CoursesLessonDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Course lessons: the zip download from the server and the downloaded lessons kept in Room.
 */
class CoursesLessonRepository @Inject constructor(
    private val remoteDataSource: CoursesLessonRemoteDataSource,
    private val lessonDao: CoursesLessonDao
) {

    suspend fun downloadCoursesLessonByIdent(ident: Int): Flow<Result<ResponseBody>> = flow {
        emit(Result.loading())
        emit(remoteDataSource.downloadCoursesLessonByIdent(ident))
    }.flowOn(Dispatchers.IO)

    suspend fun insertLesson(lesson: CourseLesson) = withContext(Dispatchers.IO) {
        lessonDao.insert(lesson)
    }

    suspend fun getLessonsIdList(): List<Int> = withContext(Dispatchers.IO) {
        lessonDao.getLessonsIdList()
    }

    /**
     * The downloaded lesson with this ident, or null when it was not downloaded.
     */
    suspend fun getLessonByIdent(ident: Int): CourseLesson? = withContext(Dispatchers.IO) {
        // Loads the whole downloaded list and scans it in memory, so the cost grows with the
        // number of stored lessons; with duplicate idents, the first one listed wins.
        lessonDao.getIdLessonsList().firstOrNull { it.ident == ident }
    }
}
