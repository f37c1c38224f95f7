/*
 * Wraps the course endpoints of CourseService for suspend callers, returning each reply as a
 * Result. Every method builds the service from the injected Retrofit instance on each call and
 * converts its query object into the arguments the matching service method takes. It then hands
 * the call, as a lambda, to getResponse from RemoteDataSource. Write operations send their fields
 * as RequestBody parts, while the read and buy calls pass the key and course id as plain values.
 */
package com.brimevik.smotrofon.data.remote

import com.brimevik.smotrofon.data.models.Course
import com.brimevik.smotrofon.data.models.CourseWithLessons
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.AddCourseQuery
import com.brimevik.smotrofon.data.queries.BuyCourseQuery
import com.brimevik.smotrofon.data.queries.EditCourseQuery
import com.brimevik.smotrofon.data.queries.GetCourseQuery
import com.brimevik.smotrofon.data.queries.RemoveCourseQuery
import com.brimevik.smotrofon.data.queries.UploadCoursePosterQuery
import com.brimevik.smotrofon.data.queries.UserCourseQuery
import com.brimevik.smotrofon.data.responses.AddCourseResponse
import com.brimevik.smotrofon.data.responses.BuyCourseResponse
import com.brimevik.smotrofon.data.responses.RemoveCourseResponse
import com.brimevik.smotrofon.data.responses.UploadCoursePosterResponse
import com.brimevik.smotrofon.data.responses.UserCourseResponse
import com.brimevik.smotrofon.network.services.CourseService
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

class CourseRemoteDataSource @Inject constructor(private val retrofit: Retrofit) :
    RemoteDataSource(retrofit) {

    suspend fun addCourseData(query: AddCourseQuery): Result<AddCourseResponse> {
        val service = retrofit.create(CourseService::class.java)
        // Non-string fields are sent as their toString text, so a Boolean true becomes the part
        // "true". Calling toRequestBody without a media type leaves each part with no content
        // type.
        val id = query.id.toString().toRequestBody()
        val is_active = query.isActive.toString().toRequestBody()
        val is_paid = query.isPaid.toString().toRequestBody()
        val price = query.price.toString().toRequestBody()
        val group_id =
            query.groupId.toString().toRequestBody()
        val title = query.title.toRequestBody()
        val text = query.text.toRequestBody()
        val what_to_learn = query.whatToLearn.toRequestBody()
        val requirements = query.requirements.toRequestBody()
        val audience = query.audience.toRequestBody()

        // The request runs only inside getResponse. The arguments are positional and must stay in
        // the order CourseService.addCourse declares: key, id, is_active, is_paid, price,
        // group_id, then the text fields.
        return getResponse(
            request = { service.addCourse(query.key,id,is_active,is_paid,price,group_id,title,text,what_to_learn,requirements,audience) },
            defaultErrorMessage = "Error fetching Movie list")
    }

    suspend fun uploadCoursePoster(query: UploadCoursePosterQuery):
            Result<UploadCoursePosterResponse> {
        val service = retrofit.create(CourseService::class.java)
        // asRequestBody streams the file while the body is written, so query.path must name a
        // readable file when the request is sent, not just when this method runs.
        val file = File(query.path)
        val courseId = query.courseId.toString().toRequestBody(
            "multipart/form-data".toMediaTypeOrNull())
        val groupId = query.groupId.toString().toRequestBody(
            "multipart/form-data".toMediaTypeOrNull())
        val filePart = MultipartBody.Part.createFormData(
            "poster", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))

        return getResponse(
            request = { service.uploadCoursePoster(query.key,courseId,groupId,filePart) },
            defaultErrorMessage = "Error fetching Movie list")
    }

    suspend fun removeCourseData(query: RemoveCourseQuery): Result<RemoveCourseResponse> {
        val service = retrofit.create(CourseService::class.java)
        // Only the course id is wrapped as a part; the key is passed unchanged.
        val courseId = query.courseId.toString().toRequestBody()

        // The query is printed to standard output between blocks of blank lines before the request
        // is made.
        println("\n\n\n\n\n\n\n\n\n\n")
        println(query)
        println("\n\n\n\n\n\n\n\n\n\n")

        return getResponse(
            request = { service.removeCourse(query.key,courseId) },
            defaultErrorMessage = "Error fetching Movie list")
    }

    /**
     * The key and course id go to the service as plain values rather than RequestBody parts.
     */
    suspend fun getCourseData(query: GetCourseQuery): Result<Course> {
        val service = retrofit.create(CourseService::class.java)
        return getResponse(
            request = { service.getCourseDataById(query.key,query.courseId) },
            defaultErrorMessage = "Error fetching Movie list")
    }

    suspend fun editCourseData(query: EditCourseQuery): Result<Course> {
        val service = retrofit.create(CourseService::class.java)
        // The field order here differs from addCourseData: course_id and group_id come before
        // is_active. It must match CourseService.editCourse.
        val course_id = query.courseId.toString().toRequestBody()
        val group_id = query.groupId.toString().toRequestBody()
        val is_active = query.isActive.toString().toRequestBody()
        val is_paid = query.isPaid.toString().toRequestBody()
        val price = query.price.toString().toRequestBody()
        val title = query.title.toRequestBody()
        val text = query.text.toRequestBody()
        val what_to_learn = query.whatToLearn.toRequestBody()
        val requirements = query.requirements.toRequestBody()
        val audience = query.audience.toRequestBody()

        return getResponse(
            request = { service.editCourse(query.key,course_id,group_id,is_active,is_paid,price,title,text,what_to_learn,requirements,audience) },
            defaultErrorMessage = "Error fetching Movie list")
    }

    /**
     * This takes the same GetCourseQuery as getCourseData but yields the course together with its
     * lessons.
     */
    suspend fun getCourseAndLessonsData(query: GetCourseQuery): Result<CourseWithLessons> {
        val service = retrofit.create(CourseService::class.java)
        return getResponse(
            request = { service.getCourseAndLessonsListData(query.key,query.courseId) },
            defaultErrorMessage = "Error fetching Movie list")
    }

    /**
     * This sends only the key and course id; all other purchase details are left to the server.
     */
    suspend fun buyCourseData(query: BuyCourseQuery): Result<BuyCourseResponse> {
        val service = retrofit.create(CourseService::class.java)
        return getResponse(
            request = { service.buyButtonData(query.key,query.courseId) },
            defaultErrorMessage = "Error fetching Movie list")
    }

    suspend fun getUserCourseData(query: UserCourseQuery): Result<UserCourseResponse> {
        val service = retrofit.create(CourseService::class.java)
        return getResponse(
            request = { service.getUserCourseData(query.key,query.courseId) },
            defaultErrorMessage = "Error fetching Movie list")
    }
}
