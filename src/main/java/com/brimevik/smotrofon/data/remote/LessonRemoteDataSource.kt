/*
 * Downloads a lesson archive through DownloadLessonService and wraps the answer in a Result via
 * getResponse.
 */
package com.brimevik.smotrofon.data.remote

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.network.services.DownloadLessonService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Retrofit

class LessonRemoteDataSource @Inject constructor(
    private val retrofit: Retrofit
) : RemoteDataSource(retrofit) {

    /**
     * Returns the raw zip of a lesson; whoever consumes it must read and close it.
     */
    suspend fun downloadLessonByIdent(ident: Int): Result<ResponseBody> {
        val service = retrofit.create(DownloadLessonService::class.java)
        // The ident goes straight into the file name, so ident 42 requests l_42.zip in the lessons
        // zip folder; a failure gives ERROR.
        return getResponse(
            request = { service.downloadLessonByIdent("/apps-data/lessons/zip/l_$ident.zip") },
            defaultErrorMessage = "Error downloading lesson")
    }
}
