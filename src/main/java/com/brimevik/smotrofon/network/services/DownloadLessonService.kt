/*
 * Retrofit calls that fetch lesson content from a URL supplied per call, streaming the body rather
 * than buffering it whole.
 */
package com.brimevik.smotrofon.network.services

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadLessonService {

    /**
     * Returns the body directly, so Retrofit throws on a non-2xx status; the caller must close the
     * body after reading.
     */
    @Streaming
    @GET
    suspend fun downloadLessonByIdentStreaming(@Url url: String): ResponseBody

    /**
     * Wraps the body in a Response so callers can check status and headers before reading the
     * stream.
     */
    @Streaming
    @GET
    suspend fun downloadLessonByIdent(@Url url: String): retrofit2.Response<ResponseBody>

}
