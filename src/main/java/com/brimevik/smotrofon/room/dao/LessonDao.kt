/*
 * Declares the queries run against the lessons table: inserting one Item, reading pages or all
 * rows in id order, listing ids, and counting rows with or without a title filter.
 */
package com.brimevik.smotrofon.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.brimevik.smotrofon.data.models.Item

/**
 * The downloaded (non-course) lessons, table lessons; the counterpart of CoursesLessonDao.
 */
@Dao
interface LessonDao {

    @Insert
    fun insert(lesson: Item)

    /**
     * Pages start at 1. Page 2 with size 10 skips (2-1)*10 = 10 rows and returns rows 11 to 20.
     * The title test matches query anywhere in the title.
     */
    @Query("SELECT * from lessons WHERE title LIKE '%' || :query || '%' ORDER BY id ASC LIMIT :size OFFSET (:page-1)*:size")
    fun getPagedLessonsListWithQuery(page: Int, query: String, size: Int): List<Item>

    @Query("SELECT * from lessons ORDER BY id ASC LIMIT :size OFFSET (:page-1)*:size")
    fun getPagedLessonsList(page: Int, size: Int): List<Item>

    @Query("SELECT COUNT(*) from lessons")
    fun getLessonsListCount(): Int

    @Query("SELECT COUNT(*) from lessons WHERE title LIKE '%' || :query || '%'")
    fun getLessonsListCountWithQuery(query: String): Int

    @Query("SELECT * from lessons ORDER BY id ASC")
    fun getIdLessonsList(): List<Item>

    @Query("SELECT id from lessons ORDER BY id ASC")
    fun getLessonsIdList(): List<Int>
}
