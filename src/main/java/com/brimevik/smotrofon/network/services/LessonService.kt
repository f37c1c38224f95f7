/*
 * Retrofit endpoints for listing lessons: a paged catalogue that needs no key and an authenticated
 * paged list of the lessons in one course.
 */
package com.brimevik.smotrofon.network.services

import com.brimevik.smotrofon.data.responses.LessonsListResponse
import com.brimevik.smotrofon.data.responses.ProfileCourseLessonsListListResponse

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface LessonService {

    /**
     * Sends no key; pj and t default to 0 and lg to en, so only the page must be given.
     */
    @GET("api/lessons/list/")
    suspend fun getLessonsListData(
        @Query("p") page: Int,
        @Query("pj") project: Int = 0,
        @Query("t") type: Int = 0,
        @Query("q") query: String = "",
        @Query("s") size: Int = 10,
        @Query("lg") language: String = "en"
    ): retrofit2.Response<LessonsListResponse>

    /**
     * Requires course_id as well as the key and, unlike the catalogue, takes a sort order o.
     */
    @GET("api/profile/lesson/list/")
    suspend fun getProfileCourseLessonsListData(
        @Header("Authorization") key: String,
        @Query("course_id") courseId: Int,
        @Query("p") page: Int,
        @Query("q") query: String = "",
        @Query("o") sort: Int = 0,
        @Query("s") size: Int = 10
    ): retrofit2.Response<ProfileCourseLessonsListListResponse>

}
