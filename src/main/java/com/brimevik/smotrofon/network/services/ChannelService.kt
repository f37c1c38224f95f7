/*
 * Retrofit calls for public channel browsing that send no key: a paged, searchable channel list
 * and one user's media list, both at 10 items per page by default. The paths are relative, so they
 * resolve against the Retrofit base URL, and both calls return the raw retrofit2.Response for the
 * caller to check.
 */
package com.brimevik.smotrofon.network.services

import com.brimevik.smotrofon.data.responses.ChannelsResponse
import com.brimevik.smotrofon.data.responses.MediaResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface ChannelService {

    /**
     * Channels (users) page by page, filtered by q and ordered by o.
     */
    @GET("api/channels/list/")
    suspend fun getChannelsListData(
        @Query("p") page: Int,
        @Query("q") query: String = "",
        @Query("o") sort: Int = 0,
        @Query("s") size: Int = 10
    ): retrofit2.Response<ChannelsResponse>

    /**
     * One user's media of the given type (0 video, 1 audio), page by page.
     */
    @GET("api/channels/media/list/")
    suspend fun getUserMediaListData(
        @Query("user_id") user: Int,
        @Query("type") type: Int,
        @Query("p") page: Int,
        @Query("s") size: Int = 10
    ): retrofit2.Response<MediaResponse>
}
