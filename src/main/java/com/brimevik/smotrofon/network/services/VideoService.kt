/*
 * Retrofit calls for the signed-in user's own videos, matching the audio calls: a paged list, a
 * chunked upload, a poster upload, an edit and a removal. Each call sends the key in the
 * Authorization header. Unlike the audio list, this list takes the key first, defaults t to 1 and
 * adds a sort order o. The chunk upload also sends a type part t. Results are raw Response objects
 * for the caller to check.
 */
package com.brimevik.smotrofon.network.services

import com.brimevik.smotrofon.data.responses.RemoveVideoResponse
import com.brimevik.smotrofon.data.responses.UpdateVideoDataResponse
import com.brimevik.smotrofon.data.responses.UploadMediaPosterResponse
import com.brimevik.smotrofon.data.responses.UploadVideoResponse
import com.brimevik.smotrofon.data.responses.VideoResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The owner's videos. The key goes into the Authorization header exactly as passed.
 */
interface VideoService {

    /**
     * Returns page p of s items, 30 by default, of type t, filtered by q and ordered by o, which
     * defaults to 0. Because the key comes first here, argument order differs from
     * getProfileAudioListData.
     */
    @GET("api/video/profile_list/")
    suspend fun getProfileVideoListData(
        @Header("Authorization") key: String,
        @Query("p") page: Int,
        @Query("t") type: Int = 1,
        @Query("q") query: String = "",
        @Query("o") sort: Int = 0,
        @Query("s") size: Int = 30
    ): Response<VideoResponse>

    /**
     * One chunk of the file per call, with the same parts as the course lesson upload.
     */
    @POST("api/video/upload_chunk/")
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
        @Part file: MultipartBody.Part
    ): Response<UploadVideoResponse>

    /**
     * Takes the same parts as the audio poster upload but is answered with an
     * UploadMediaPosterResponse. Type and id must be wrapped as RequestBody text, and the image
     * part carries its own name.
     */
    @POST("api/video/poster_upload/")
    @Multipart
    suspend fun uploadVideoPoster(
        @Header("Authorization") key: String,
        @Part("t") type: RequestBody,
        @Part("id") id: RequestBody,
        @Part image: MultipartBody.Part
    ): Response<UploadMediaPosterResponse>

    /**
     * Form-encoded, so id goes as text, for example id 42 becomes id=42, next to the new title and
     * text.
     */
    @POST("api/video/edit/")
    @FormUrlEncoded
    suspend fun updateVideoData(
        @Header("Authorization") key: String,
        @Field("id") id: Int,
        @Field("title") title: String,
        @Field("text") text: String
    ): Response<UpdateVideoDataResponse>

    /**
     * Both id and t are sent as plain form numbers, with the key in the header as elsewhere in
     * this file.
     */
    @POST("api/video/remove/")
    @FormUrlEncoded
    suspend fun removeVideo(
        @Header("Authorization") key: String,
        @Field("id") id: Int,
        @Field("t") type: Int
    ): Response<RemoveVideoResponse>
}
