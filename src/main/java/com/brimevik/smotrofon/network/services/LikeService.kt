/*
 * Posts a like for any object addressed by app label, model name and id in the URL path.
 */
package com.brimevik.smotrofon.network.services

import com.brimevik.smotrofon.data.responses.LikeAddResponse

import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface LikeService {

    /**
     * Multipart request: key and user_result are sent as RequestBody parts, so callers must wrap
     * strings in request bodies before calling.
     */
    @Multipart
    @POST("api/like/add/{app_label}/{model}/{object_id}/")
    suspend fun addLikeData(
        @Path("app_label") app_label: String,
        @Path("model") model: String,
        @Path("object_id") object_id: Int,
        @Part("key") key: RequestBody,
        @Part("user_result") user_result: RequestBody
    ): retrofit2.Response<LikeAddResponse>

}
