/*
 * Retrofit calls for the signed-in user's own audio: a paged list, a chunked file upload, a poster
 * upload, title and text edits, and removal. Every call sends the key in the Authorization header.
 * Each suspend function returns the raw Response, so an HTTP error comes back with isSuccessful
 * false instead of throwing, while a network failure still throws. The poster, edit and remove
 * calls each name their target item by id.
 */
package com.brimevik.smotrofon.network.services

import com.brimevik.smotrofon.data.responses.AudioResponse
import com.brimevik.smotrofon.data.responses.RemoveAudioResponse
import com.brimevik.smotrofon.data.responses.UpdateAudioDataResponse
import com.brimevik.smotrofon.data.responses.UploadAudioPosterResponse
import com.brimevik.smotrofon.data.responses.UploadAudioResponse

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
 * The owner's audio. The key goes into the Authorization header exactly as passed.
 */
interface AudioService {

    /**
     * Parameter order is page, type, key, so positional callers must put the key third. Unlike the
     * video list, type has no default and no sort order is sent; q defaults to an empty string and
     * s to 30 items per page.
     */
    @GET("api/audio/profile_list/")
    suspend fun getProfileAudioListData(
        @Query("p") page: Int,
        @Query("t") type: Int,
        @Header("Authorization") key: String,
        @Query("q") query: String = "",
        @Query("s") size: Int = 30
    ): Response<AudioResponse>

    /**
     * One chunk of the file per call, with the same parts as the video upload.
     */
    @POST("api/audio/upload_chunk/")
    @Multipart
    suspend fun uploadAudio(
        @Header("Authorization") key: String,
        @Part("id") id: RequestBody,
        @Part("is_end") is_end: RequestBody,
        @Part("next_chunk") next_chunk: RequestBody,
        @Part("filename") filename: RequestBody,
        @Part("size") size: RequestBody,
        @Part("uploaded_bytes") uploaded_bytes: RequestBody,
        @Part file: MultipartBody.Part
    ): Response<UploadAudioResponse>

    /**
     * Type and id travel as RequestBody parts, so numbers must be wrapped as text bodies first.
     * The image part takes no name in the annotation because a MultipartBody.Part already carries
     * its own part name and file name.
     */
    @POST("api/audio/poster_upload/")
    @Multipart
    suspend fun uploadAudioPoster(
        @Header("Authorization") key: String,
        @Part("t") type: RequestBody,
        @Part("id") id: RequestBody,
        @Part image: MultipartBody.Part
    ): Response<UploadAudioPosterResponse>

    /**
     * Form-encoded, so id goes as its decimal text, for example id 42 becomes id=42, next to the
     * new title and text.
     */
    @POST("api/audio/edit/")
    @FormUrlEncoded
    suspend fun updateAudioData(
        @Header("Authorization") key: String,
        @Field("id") id: Int,
        @Field("title") title: String,
        @Field("text") text: String
    ): Response<UpdateAudioDataResponse>

    /**
     * Both id and t are sent as plain form numbers; the key stays in the header, as in the other
     * calls here.
     */
    @POST("api/audio/remove/")
    @FormUrlEncoded
    suspend fun removeAudio(
        @Header("Authorization") key: String,
        @Field("id") id: Int,
        @Field("t") type: Int
    ): Response<RemoveAudioResponse>
}
