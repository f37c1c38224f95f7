/*
 * Stores and reads downloaded media records through a Room DAO. Inserts and ID-list reads are
 * blocking calls on the caller's thread. Lookup by ID is wrapped in a single-value flow that runs
 * on Dispatchers.IO.
 */
package com.brimevik.smotrofon.data.repositories

import com.brimevik.smotrofon.room.dao.DownloadedMediaDao
import com.brimevik.smotrofon.room.entities.DownloadedMedia

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DownloadedMediaRepository @Inject constructor(
    private val downloadedMediaDao: DownloadedMediaDao,
) {

    /**
     * Nothing here switches dispatcher, so both DAO calls block the calling thread.
     */
    fun insertDownloadedMedia(item: DownloadedMedia) {
        downloadedMediaDao.insert(item)
        // The list is read after the insert, so the printed output reflects the table including
        // this write.
        val alphabetizedDownloadedMediaList = downloadedMediaDao.getAlphabetizedDownloadedMediaList()
        println("INSERTED DATA BEFORE")
        println(alphabetizedDownloadedMediaList)
        println("INSERTED DATA AFTER")
    }

    fun getDownloadedMediaIdList(): List<Int> {
        return downloadedMediaDao.getDownloadedMediaIdList()
    }

    /**
     * Emits exactly one value per collection, fetched anew each time.
     */
    suspend fun getDownloadedMediaById(id: Int): Flow<DownloadedMedia> = flow {
        emit(
            downloadedMediaDao.getDownloadedMediaById(id)
        )
    }.flowOn(Dispatchers.IO)
}
