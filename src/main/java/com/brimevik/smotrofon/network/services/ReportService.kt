/*
 * Submits a report with free text against any object addressed by app label, model and id in the
 * URL path.
 */
package com.brimevik.smotrofon.network.services

import com.brimevik.smotrofon.data.responses.ReportAddResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface ReportService {

    /**
     * The key goes in form field k here, not key as in the like and messenger calls.
     */
    @FormUrlEncoded
    @POST("api/report/add/{app_label}/{model}/{object_id}/")
    suspend fun addReportData(
        @Path("app_label") app_label: String,
        @Path("model") model: String,
        @Path("object_id") object_id: Int,
        @Field("k") key: String,
        @Field("text") text: String
    ): retrofit2.Response<ReportAddResponse>

}
