/*
 * Wraps the lesson video endpoints of CourseLessonVideoService. Each public method builds that
 * service from the injected Retrofit, turns a query object into arguments or multipart parts, and
 * passes the call to getResponse from RemoteDataSource, which yields a Result. Video upload is
 * chunked: uploadVideo reads one chunk at q.next_chunk through readChunkOfFileToByteArray and
 * wraps the bytes with toMultiPartFile. It then sends the chunk with offsets, the total file size
 * and an end flag as separate form parts. No state is kept between calls, so the caller supplies
 * the offset for every chunk.
 */
package com.brimevik.smotrofon.data.remote

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.EditCourseLessonVideoQuery
import com.brimevik.smotrofon.data.queries.RemoveCourseLessonQuery
import com.brimevik.smotrofon.data.queries.UploadCourseLessonPosterQuery
import com.brimevik.smotrofon.data.queries.UploadCourseLessonVideoQuery
import com.brimevik.smotrofon.data.queries.UploadVideoFileInfo
import com.brimevik.smotrofon.data.responses.RemoveResponse
import com.brimevik.smotrofon.data.responses.UpdateCourseLessonVideoDataResponse
import com.brimevik.smotrofon.data.responses.UploadCourseLessonPosterResponse
import com.brimevik.smotrofon.data.responses.UploadVideoResponse
import com.brimevik.smotrofon.network.services.CourseLessonVideoService

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Retrofit

class CourseLessonVideoRemoteDataSource @Inject constructor(
    private val retrofit: Retrofit
) : RemoteDataSource(retrofit) {

    /**
     * Only key, text, title, isActive, id and sortOrder from the query are forwarded to the
     * service.
     */
    suspend fun updateVideoData(q: EditCourseLessonVideoQuery): Result<UpdateCourseLessonVideoDataResponse> {
        val service = retrofit.create(CourseLessonVideoService::class.java)
        return getResponse(
            request = {
                service.updateVideoData(
                    key = q.key,
                    text = q.text,
                    title = q.title,
                    isActive = q.isActive,
                    id = q.id,
                    sortOrder = q.sortOrder
                )
            },
            defaultErrorMessage = "Error fetching Movie list"
        )
    }

    suspend fun removeLessonData(q: RemoveCourseLessonQuery): Result<RemoveResponse> {
        val service = retrofit.create(CourseLessonVideoService::class.java)
        return getResponse(
            request = { service.removeLesson(q.key, q.lessonId) },
            defaultErrorMessage = "Error removing Media"
        )
    }

    /**
     * The id and type go as text parts, while the image at q.image is streamed from disk by
     * asRequestBody under the form field "poster" with the file's own name.
     */
    suspend fun uploadVideoPoster(q: UploadCourseLessonPosterQuery): Result<UploadCourseLessonPosterResponse> {
        val service = retrofit.create(CourseLessonVideoService::class.java)
        val file = File(q.image)
        val lessonId: RequestBody =
            q.id.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val lessonType: RequestBody =
            q.type.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("poster", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        return getResponse(
            request = { service.uploadCourseLessonPoster(q.key, lessonType, lessonId, body) },
            defaultErrorMessage = "Error fetching Movie list"
        )
    }

    suspend fun uploadVideo(q: UploadCourseLessonVideoQuery): Result<UploadVideoResponse> {
        val service = retrofit.create(CourseLessonVideoService::class.java)
        println( "QUERY: $q")
        val file = File(q.path)
        val requestKey = q.key.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val requestLessonId = q.id.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // Reading starts at q.next_chunk, so q.next_chunk acts as a byte offset into the file, not
        // a chunk index.
        val requestChunk = readChunkOfFileToByteArray(q.path, q.next_chunk)
        val requestFileName = q.path.substringAfterLast("/")
        val requestFile = toMultiPartFile("file", requestFileName, requestChunk.byteArray)
        val fName = requestFileName.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The offset after this chunk, for example q.next_chunk 0 plus a chunk of 1000 full
        // buffers gives 4096000.
        val requestOffset = (q.next_chunk + requestChunk.readedBytes).toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val isEnd = requestChunk.isEnd.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The total file length from file.length() is sent with every chunk.
        val fSize = requestChunk.size.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val courseId = q.course_id.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val lessonId = q.lesson_id.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // These are the bytes sent before this chunk, unlike requestOffset, which includes it.
        val uploadedBytes = q.next_chunk.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val type = q.type.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())

        return getResponse(
            request = { service.uploadVideo(q.key, type, requestLessonId, isEnd, requestOffset, fName, fSize, uploadedBytes, courseId, lessonId, requestFile) },
            defaultErrorMessage = "Error fetching Movie list"
        )
    }

    // Reads at most 1000 buffers of 4096 bytes starting at offset
    private fun readChunkOfFileToByteArray(path: String, offset: Long): UploadVideoFileInfo {
        val file = File(path)
        val byteArrayOutputStream = ByteArrayOutputStream()
        var fileInputStream: FileInputStream? = null
        var len = 0
        var left = 1000
        var isEnd = false
        try {
            val buffer = ByteArray(4096)
            fileInputStream = FileInputStream((file))
            fileInputStream.skip(offset)
            // Each pass reads before it checks left, and the loop ends either at end of stream,
            // when len is -1, or once left runs out.
            while (fileInputStream.read(buffer).also { len = it } != -1 && left-- > 0) {
                byteArrayOutputStream.write(buffer, 0, len)
            }
            // isEnd is true only when the loop stopped because read returned -1, so a chunk cut
            // off by the buffer limit reports false.
            isEnd = len == -1
        } finally {
            try {
                // Closing a ByteArrayOutputStream has no effect on its contents, so toByteArray
                // below still returns the collected bytes.
                byteArrayOutputStream.close()

            } catch (e: IOException) {
            }
            if (fileInputStream != null)
                try {
                    fileInputStream.close()
                } catch (e: IOException) {
                }
        }
        // readedBytes is the count of collected bytes, which can be below 4,096,000 on the last
        // chunk, while size is the whole file length.
        return UploadVideoFileInfo(byteArray = byteArrayOutputStream.toByteArray(), isEnd = isEnd, readedBytes = byteArrayOutputStream.toByteArray().size, size = file.length())
    }

    /**
     * The whole array is typed video/mp4 whatever the file's real format, under the given form
     * field and file name.
     */
    private fun toMultiPartFile(name: String, filename: String, byteArray: ByteArray): MultipartBody.Part {
        val requestBody = byteArray.toRequestBody("video/mp4".toMediaTypeOrNull(), 0, byteArray.size)
        return MultipartBody.Part.createFormData(name, filename, requestBody)
    }
}
