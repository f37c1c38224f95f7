/*
 * Room DAO for locally stored course lessons, with blocking calls to insert lessons, wipe the
 * table, and read lessons whole, by page, by title search or as counts. The paged search and its
 * count share one title filter, so the count and the pages agree.
 */
package com.brimevik.smotrofon.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.brimevik.smotrofon.data.models.CourseLesson

@Dao
interface CoursesLessonDao {

    @Insert
    fun insert(lesson: CourseLesson)

    @Query("DELETE FROM courses_lessons")
    fun deleteAll()

    @Query("SELECT * from courses_lessons ORDER BY title ASC")
    fun getAlphabetizedLessonsList(): List<CourseLesson>

    /**
     * Page p covers rows (p-1)*size+1 to p*size in id order. For example, page 2 with size 10
     * skips 10 rows and returns up to 10 lessons whose title contains query anywhere.
     */
    @Query("SELECT * from courses_lessons WHERE title LIKE '%' || :query || '%' ORDER BY id ASC LIMIT :size OFFSET (:page-1)*:size")
    fun getPagedLessonsListWithQuery(page: Int, query: String, size: Int): List<CourseLesson>

    @Query("SELECT * from courses_lessons ORDER BY id ASC LIMIT :size OFFSET (:page-1)*:size")
    fun getPagedLessonsList(page: Int, size: Int): List<CourseLesson>

    @Query("SELECT COUNT(*) from courses_lessons")
    fun getLessonsListCount(): Int

    /**
     * Uses the same LIKE filter as the paged search, so the total matches the rows the pages
     * return.
     */
    @Query("SELECT COUNT(*) from courses_lessons WHERE title LIKE '%' || :query || '%'")
    fun getLessonsListCountWithQuery(query: String): Int

    @Query("SELECT * from courses_lessons ORDER BY id ASC")
    fun getIdLessonsList(): List<CourseLesson>

    @Query("SELECT id from courses_lessons ORDER BY id ASC")
    fun getLessonsIdList(): List<Int>
}
