/*
 * Handles lessons stored as Item: the download is a flow that emits loading and then the
 * ResponseBody Result on Dispatchers.IO. LessonDao access is wrapped in
 * withContext(Dispatchers.IO), so callers can stay on the main dispatcher.
 */
package com.brimevik.smotrofon.data.repositories

import com.brimevik.smotrofon.data.models.Item
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.remote.LessonRemoteDataSource
import com.brimevik.smotrofon.room.dao.LessonDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Lessons: the zip download from the server and the downloaded lessons kept in Room.
 */
class LessonRepository @Inject constructor(
    private val remoteDataSource: LessonRemoteDataSource,
    private val lessonDao: LessonDao
) {

    suspend fun downloadLessonByIdent(ident: Int): Flow<Result<ResponseBody>> = flow {
        emit(Result.loading())
        emit(remoteDataSource.downloadLessonByIdent(ident))
    }.flowOn(Dispatchers.IO)

    suspend fun insertLesson(lesson: Item) = withContext(Dispatchers.IO) {
        lessonDao.insert(lesson)
    }

    suspend fun getLessonsIdList(): List<Int> = withContext(Dispatchers.IO) {
        lessonDao.getLessonsIdList()
    }

    /**
     * The downloaded lesson with this ident, or null when it was not downloaded.
     */
    suspend fun getLessonByIdent(ident: Int): Item? = withContext(Dispatchers.IO) {
        // Fetches every stored lesson and filters by ident in memory. An empty table or an unknown
        // ident gives null, and duplicates resolve to the first in the DAO's order.
        lessonDao.getIdLessonsList().firstOrNull { it.ident == ident }
    }
}
