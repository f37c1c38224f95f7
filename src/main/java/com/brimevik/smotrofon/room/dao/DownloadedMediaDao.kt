/*
 * Room DAO for the downloaded_media table, with one insert and blocking reads in title order, by
 * id, by page, by title search and as counts. None of the reads filters on is_deleted, so flagged
 * rows are returned as well.
 */
package com.brimevik.smotrofon.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.brimevik.smotrofon.room.entities.DownloadedMedia

@Dao
interface DownloadedMediaDao {

    @Insert
    fun insert(item: DownloadedMedia)

    @Query("SELECT * from downloaded_media ORDER BY title ASC")
    fun getAlphabetizedDownloadedMediaList(): List<DownloadedMedia>

    @Query("SELECT id from downloaded_media ORDER BY id ASC")
    fun getDownloadedMediaIdList(): List<Int>

    @Query("SELECT * from downloaded_media WHERE id=:id")
    fun getDownloadedMediaById(id: Int): DownloadedMedia

    /**
     * Uses the same paging as the unfiltered list: page 3 with size 20 skips 40 rows. Only rows
     * whose title contains query anywhere are returned.
     */
    @Query("SELECT * from downloaded_media WHERE title LIKE '%' || :query || '%' ORDER BY id ASC LIMIT :size OFFSET (:page-1)*:size")
    fun getPagedDownloadedMediaListWithQuery(page: Int, query: String, size: Int): List<DownloadedMedia>

    @Query("SELECT * from downloaded_media ORDER BY id ASC LIMIT :size OFFSET (:page-1)*:size")
    fun getPagedDownloadedMediaList(page: Int, size: Int): List<DownloadedMedia>

    /**
     * Applies the same title filter as the paged search, so this count and the pages agree.
     */
    @Query("SELECT COUNT(*) from downloaded_media WHERE title LIKE '%' || :query || '%'")
    fun getDownloadedMediaListCountWithQuery(query: String): Int

    @Query("SELECT COUNT(*) from downloaded_media")
    fun getDownloadedMediaListCount(): Int
}
