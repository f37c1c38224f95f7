/*
 * Fetches a course lesson by its integer ident through CourseService and returns the raw
 * ResponseBody wrapped in a Result by getResponse, leaving any parsing to the caller.
 */
package com.brimevik.smotrofon.data.remote

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.network.services.CourseService

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Retrofit

class CoursesLessonRemoteDataSource @Inject constructor(
    private val retrofit: Retrofit
) : RemoteDataSource(retrofit) {

    suspend fun downloadCoursesLessonByIdent(ident: Int): Result<ResponseBody>{
        val service = retrofit.create(CourseService::class.java)
        return getResponse(
            request = { service.downloadCoursesLessonByIdent(ident) },
            defaultErrorMessage = "Error fetching user login")
    }


}
