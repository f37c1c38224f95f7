/*
 * Retrofit calls for the public media catalogue. Every read goes without a key, and those that
 * take a type default t to 1. Only setMediaTimingData carries a key, posted as a form field
 * together with the playback position. Results come back as raw Response objects, so callers check
 * isSuccessful and a null body themselves.
 */
package com.brimevik.smotrofon.network.services

import com.brimevik.smotrofon.data.responses.MediaRecommendedListResponse
import com.brimevik.smotrofon.data.responses.MediaResponse
import com.brimevik.smotrofon.data.responses.MediaTrendsResponse
import com.brimevik.smotrofon.data.responses.SetMediaTimingResponse
import com.brimevik.smotrofon.data.responses.SuggestionResponse
import com.brimevik.smotrofon.data.responses.VideoResponse

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The public media feed (t = 1 video, t = 2 audio), its trends, recommendations, related media,
 * search suggestions and the playback position of the key's owner.
 */
interface MediaService {

    /**
     * Returns page p of s items, 30 by default, of type t and narrowed by the search text q; all
     * four go in the query string.
     */
    @GET("api/media/list/")
    suspend fun getMediaListData(
        @Query("p") page: Int,
        @Query("t") type: Int = 1,
        @Query("q") query: String = "",
        @Query("s") size: Int = 30
    ): Response<MediaResponse>

    /**
     * Takes no parameters, so every caller gets the same request.
     */
    @GET("api/media/trends/")
    suspend fun getMediaTrendsData(): Response<MediaTrendsResponse>

    /**
     * Only the type is sent: no page, size or search text, so the whole recommended list for that
     * type comes in a single response.
     */
    @GET("api/media/recommended/")
    suspend fun getRecommendedMediaListData(
        @Query("t") type: Int = 1
    ): Response<MediaRecommendedListResponse>

    /**
     * Media of the same type as media id, without that media itself.
     */
    @GET("api/media/related/")
    suspend fun getRelatedMediaListData(
        @Query("id") id: Int,
        @Query("t") type: Int = 1
    ): Response<VideoResponse>

    /**
     * Takes only the search text; no type, page or key is sent.
     */
    @GET("api/media/suggestions/")
    suspend fun getVideoSuggestions(
        @Query("q") query: String
    ): Response<SuggestionResponse>

    /**
     * current_time is in seconds.
     */
    @FormUrlEncoded
    @POST("api/media/timing/")
    suspend fun setMediaTimingData(
        @Field("key") key: String,
        @Field("t") media_type: Int,
        @Field("id") media_id: Int,
        @Field("is_finished") is_finished: Boolean,
        @Field("current_time") current_time: Float
    ): Response<SetMediaTimingResponse>
}
