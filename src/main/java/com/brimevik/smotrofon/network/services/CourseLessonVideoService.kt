/*
 * Declares the Retrofit endpoints for a course lesson's video: posting the video in chunks,
 * uploading its poster image, editing its title, text, active flag and order, and deleting it.
 * Every call is a suspend POST that takes the raw Authorization header value. Each returns the
 * wrapped Retrofit Response, so callers check the status code and body themselves.
 */
package com.brimevik.smotrofon.network.services

import com.brimevik.smotrofon.data.responses.RemoveResponse
import com.brimevik.smotrofon.data.responses.UpdateCourseLessonVideoDataResponse
import com.brimevik.smotrofon.data.responses.UploadCourseLessonPosterResponse
import com.brimevik.smotrofon.data.responses.UploadVideoResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface CourseLessonVideoService {

    /**
     * This is a multipart request in which each metadata value must already be a RequestBody, so
     * numbers and flags go out as text parts. The unnamed file part must carry its own form name
     * and filename.
     */
    @POST("api/profile/lesson/upload_chunk/")
    @Multipart
    suspend fun uploadVideo(
        @Header("Authorization") key: String,
        @Part("t") type: RequestBody,
        @Part("id") id: RequestBody,
        @Part("is_end") is_end: RequestBody,
        @Part("next_chunk") next_chunk: RequestBody,
        @Part("filename") filename: RequestBody,
        @Part("size") size: RequestBody,
        @Part("uploaded_bytes") uploaded_bytes: RequestBody,
        @Part("course_id") courseId: RequestBody,
        @Part("lesson_id") lessonId: RequestBody,
        @Part file: MultipartBody.Part
    ): Response<UploadVideoResponse>

    @POST("api/profile/course/lesson/poster/upload/")
    @Multipart
    suspend fun uploadCourseLessonPoster(
        @Header("Authorization") key: String,
        @Part("t") type: RequestBody,
        @Part("id") id: RequestBody,
        @Part image: MultipartBody.Part
    ): Response<UploadCourseLessonPosterResponse>

    /**
     * The form is URL-encoded, and isActive is sent as the text true or false. Callers that omit
     * sortOrder send 1.
     */
    @POST("api/profile/course/lesson/edit/")
    @FormUrlEncoded
    suspend fun updateVideoData(
        @Header("Authorization") key: String,
        @Field("title") title: String,
        @Field("text") text: String,
        @Field("is_active") isActive: Boolean,
        @Field("id") id: Int,
        @Field("sort_order") sortOrder: Int = 1
    ): Response<UpdateCourseLessonVideoDataResponse>

    @POST("api/profile/course/lesson/remove/")
    @FormUrlEncoded
    suspend fun removeLesson(
        @Header("Authorization") key: String,
        @Field("id") id: Int
    ): Response<RemoveResponse>

}
