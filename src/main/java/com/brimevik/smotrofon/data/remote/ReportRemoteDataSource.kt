/*
 * Sends a report on one object to the server: the query's app label, model, object id, key and
 * text go to ReportService. The call runs through the inherited getResponse with its own fallback
 * error message.
 */
package com.brimevik.smotrofon.data.remote

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.ReportAddQuery
import com.brimevik.smotrofon.data.responses.ReportAddResponse
import com.brimevik.smotrofon.network.services.ReportService
import javax.inject.Inject
import retrofit2.Retrofit

class ReportRemoteDataSource @Inject constructor(
    private val retrofit: Retrofit
) : RemoteDataSource(retrofit) {

    suspend fun addReportData(q: ReportAddQuery): Result<ReportAddResponse> {
        val service = retrofit.create(ReportService::class.java)
        return getResponse(
            request = { service.addReportData(q.app_label, q.model, q.object_id, q.key, q.text) },
            defaultErrorMessage = "Error adding report")
    }
}
