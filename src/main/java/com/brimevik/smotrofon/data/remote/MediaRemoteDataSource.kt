/*
 * Reads trending, recommended and related media lists and reports playback timing through
 * MediaService. Each method builds the service proxy, hands one call to getResponse and returns
 * its Result, so HTTP failures and thrown errors both arrive as ERROR with a method-specific
 * message, never as exceptions.
 */
package com.brimevik.smotrofon.data.remote

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.SetMediaTimingQuery
import com.brimevik.smotrofon.data.responses.MediaRecommendedListResponse
import com.brimevik.smotrofon.data.responses.MediaTrendsResponse
import com.brimevik.smotrofon.data.responses.SetMediaTimingResponse
import com.brimevik.smotrofon.data.responses.VideoResponse
import com.brimevik.smotrofon.network.services.MediaService
import javax.inject.Inject
import retrofit2.Retrofit

class MediaRemoteDataSource @Inject constructor(
    private val retrofit: Retrofit
) : RemoteDataSource(retrofit) {

    suspend fun getMediaTrendsData(): Result<MediaTrendsResponse> {
        val service = retrofit.create(MediaService::class.java)
        return getResponse(
            request = { service.getMediaTrendsData() },
            defaultErrorMessage = "Error fetching media trends")
    }

    suspend fun getRecommendedMediaListData(type: Int): Result<MediaRecommendedListResponse> {
        val service = retrofit.create(MediaService::class.java)
        // type is passed through unchanged as the only filter for recommendations.
        return getResponse(
            request = { service.getRecommendedMediaListData(type) },
            defaultErrorMessage = "Error fetching recommended media")
    }

    suspend fun getRelatedMediaListData(id: Int, type: Int): Result<VideoResponse> {
        val service = retrofit.create(MediaService::class.java)
        // Related media are looked up by id and type together, and the answer is parsed as a
        // VideoResponse.
        return getResponse(
            request = { service.getRelatedMediaListData(id, type) },
            defaultErrorMessage = "Error fetching related media")
    }

    suspend fun setMediaTimingData(query: SetMediaTimingQuery): Result<SetMediaTimingResponse> {
        val service = retrofit.create(MediaService::class.java)
        // Timing sends the key, media type and id, the finished flag and the current time, in that
        // order.
        return getResponse(
            request = {
                service.setMediaTimingData(query.key, query.media_type, query.media_id,
                    query.is_finished, query.current_time)
            },
            defaultErrorMessage = "Error sending media timing")
    }
}
