/*
 * Declares the Retrofit endpoints for courses: public and per-user course listings, lesson
 * listings, single-course lookups, creating, editing, removing and buying courses, uploading
 * posters and downloading a lesson archive. Authenticated calls take the raw Authorization header
 * value as their first argument, while the public listing and download calls send none. Every
 * method suspends and returns the Retrofit Response, leaving status and body checks to the caller.
 */
package com.brimevik.smotrofon.network.services

import com.brimevik.smotrofon.data.models.Course
import com.brimevik.smotrofon.data.models.CourseWithLessons
import com.brimevik.smotrofon.data.responses.AddCourseResponse
import com.brimevik.smotrofon.data.responses.BuyCourseResponse
import com.brimevik.smotrofon.data.responses.CoursesLessonsListResponse
import com.brimevik.smotrofon.data.responses.CoursesListResponse
import com.brimevik.smotrofon.data.responses.RemoveCourseResponse
import com.brimevik.smotrofon.data.responses.UploadCoursePosterResponse
import com.brimevik.smotrofon.data.responses.UserCourseResponse
import com.brimevik.smotrofon.data.responses.UserCoursesListResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface CourseService {
    @GET("api/course/info/")
    suspend fun getCourseAndLessonsListData(
        @Header("Authorization") key: String,
        @Query("course_id") courseId: Int
    ): Response<CourseWithLessons>

    /**
     * Query defaults are always sent, so a call that passes only page 2 requests p=2&q=&o=0&s=10.
     */
    @GET("api/profile/courses/list_api/")
    suspend fun getProfileCoursesListData(
        @Header("Authorization") key: String,
        @Query("p") page: Int,
        @Query("q") query: String = "",
        @Query("o") sort: Int = 0,
        @Query("s") size: Int = 10
    ): Response<CoursesListResponse>

    /**
     * Unlike the profile list, this needs no token and asks for 30 items by default. Filter values
     * keep their defaults, such as free=false and price_to=0, and still go into the URL.
     */
    @GET("api/courses/list/")
    suspend fun getCoursesListData(
        @Query("p") page: Int,
        @Query("q") query: String = "",
        @Query("o") sort: Int = 0,
        @Query("s") size: Int = 30,
        @Query("group_id") groupId: Int = 0,
        @Query("free") free: Boolean = false,
        @Query("price_from") priceFrom: Int = 0,
        @Query("price_to") priceTo: Int = 0
    ): Response<CoursesListResponse>

    @GET("api/user_courses/list/")
    suspend fun getUserCoursesListData(
        @Header("Authorization") key: String,
        @Query("p") page: Int,
        @Query("q") query: String = "",
        @Query("o") sort: Int = 0,
        @Query("s") size: Int = 30,
        @Query("group_id") groupId: Int = 0,
        @Query("free") free: Boolean = false,
        @Query("price_from") priceFrom: Int = 0,
        @Query("price_to") priceTo: Int = 0
    ): Response<UserCoursesListResponse>

    /**
     * This call needs no token, and the language defaults to en when the caller passes none.
     */
    @GET("api/courses/lessons/list/")
    suspend fun getLessonsListData(
        @Query("p") page: Int,
        @Query("t") type: Int = 0,
        @Query("q") query: String = "",
        @Query("s") size: Int = 10,
        @Query("lg") language: String = "en"
    ): Response<CoursesLessonsListResponse>

    @GET("api/profile/course/")
    @Streaming
    suspend fun getCourseDataById(
        @Header("Authorization") key: String,
        @Query("course_id") courseId: Int
    ): Response<Course>

    @GET("api/user_course/")
    suspend fun getUserCourseData(
        @Header("Authorization") key: String,
        @Query("course_id") courseId: Int
    ): Response<UserCourseResponse>

    /**
     * Creation sends the identifier as id, while editCourse names it course_id. Every field is a
     * RequestBody, so the caller must wrap numeric and boolean values as text.
     */
    @POST("api/profile/course/add/")
    @Multipart
    suspend fun addCourse(
        @Header("Authorization") key: String,
        @Part("id") id: RequestBody,
        @Part("is_active") isActive: RequestBody,
        @Part("is_paid") isPaid: RequestBody,
        @Part("price") price: RequestBody,
        @Part("group_id") groupId: RequestBody,
        @Part("title") title: RequestBody,
        @Part("text") text: RequestBody,
        @Part("what_to_learn") whatToLearn: RequestBody,
        @Part("requirements") requirements: RequestBody,
        @Part("audience") audience: RequestBody,
    ): Response<AddCourseResponse>

    /**
     * The reply is decoded straight into a Course rather than a dedicated response type.
     */
    @POST("api/profile/course/edit/")
    @Multipart
    suspend fun editCourse(
        @Header("Authorization") key: String,
        @Part("course_id") courseId: RequestBody,
        @Part("group_id") groupId: RequestBody,
        @Part("is_active") isActive: RequestBody,
        @Part("is_paid") isPaid: RequestBody,
        @Part("price") price: RequestBody,
        @Part("title") title: RequestBody,
        @Part("text") text: RequestBody,
        @Part("what_to_learn") whatToLearn: RequestBody,
        @Part("requirements") requirements: RequestBody,
        @Part("audience") audience: RequestBody,
    ): Response<Course>

    /**
     * The poster part is unnamed here, so its MultipartBody.Part must supply the form name and
     * filename.
     */
    @POST("api/profile/course/add/poster/")
    @Multipart
    suspend fun uploadCoursePoster(
        @Header("Authorization") key: String,
        @Part("course_id") courseId: RequestBody,
        @Part("group_id") groupId: RequestBody,
        @Part poster: MultipartBody.Part
    ): Response<UploadCoursePosterResponse>

    @POST("api/profile/course/remove/")
    @Multipart
    suspend fun removeCourse(
        @Header("Authorization") key: String,
        @Part("course_id") courseId: RequestBody
    ): Response<RemoveCourseResponse>

    /**
     * This is a POST with no body parameter, so Retrofit sends an empty body and puts course_id in
     * the query string.
     */
    @POST("api/course/buy/")
    suspend fun buyButtonData(
        @Header("Authorization") key: String,
        @Query("course_id") courseId: Int
    ): Response<BuyCourseResponse>

    @Streaming
    @GET("/apps-data/courses/zip/c_{lesson_ident}.zip")
    suspend fun downloadCoursesLessonByIdent(@Path("lesson_ident") ident: Int): Response<ResponseBody>
}
