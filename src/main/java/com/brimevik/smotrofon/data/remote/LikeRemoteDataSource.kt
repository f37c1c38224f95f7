/*
 * Sends a like for one object to LikeService and wraps the answer in a Result through getResponse.
 */
package com.brimevik.smotrofon.data.remote

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.LikeAddQuery
import com.brimevik.smotrofon.data.responses.LikeAddResponse
import com.brimevik.smotrofon.network.services.LikeService
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

class LikeRemoteDataSource @Inject constructor(
    private val retrofit: Retrofit
) : RemoteDataSource(retrofit) {

    suspend fun addLikeData(query: LikeAddQuery): Result<LikeAddResponse> {
        val service = retrofit.create(LikeService::class.java)
        // app_label, model and object_id go as given, while key and user_result are sent as
        // form-data text parts; user_result is turned into its string form first, so true becomes
        // "true". Any failure yields ERROR with "Error adding like".
        return getResponse(
            request = {
                service.addLikeData(
                    query.app_label,
                    query.model,
                    query.object_id,
                    query.key.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                    query.user_result.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
                )
            },
            defaultErrorMessage = "Error adding like")
    }
}
