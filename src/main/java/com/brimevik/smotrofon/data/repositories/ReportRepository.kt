/*
 * Turns a report submission into a cold flow that, when collected, emits a loading result and then
 * the remote add call's result, running upstream work on the IO dispatcher.
 */
package com.brimevik.smotrofon.data.repositories

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.ReportAddQuery
import com.brimevik.smotrofon.data.remote.ReportRemoteDataSource
import com.brimevik.smotrofon.data.responses.ReportAddResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ReportRepository @Inject constructor(
    private val reportRemoteDataSource: ReportRemoteDataSource
) {
    suspend fun addReportData(q: ReportAddQuery): Flow<Result<ReportAddResponse>> {
        return flow {
            emit(Result.loading())
            // Any exception from the remote call propagates to the collector.
            emit(reportRemoteDataSource.addReportData(q))
        }.flowOn(Dispatchers.IO)
    }
}
