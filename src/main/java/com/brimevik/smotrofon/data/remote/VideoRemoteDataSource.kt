/*
 * Uploads and edits videos through VideoService. A video is sent in pieces: readChunk loads up to
 * 4,096,000 bytes of the file from a byte offset into memory. uploadVideo then posts that piece
 * with form fields telling the server where it started, where the next piece begins and whether it
 * is the last. Posters, metadata edits and removal are single calls, and every call goes through
 * the inherited getResponse with its own fallback message.
 */
package com.brimevik.smotrofon.data.remote

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.EditVideoQuery
import com.brimevik.smotrofon.data.queries.RemoveVideoQuery
import com.brimevik.smotrofon.data.queries.UploadMediaPosterQuery
import com.brimevik.smotrofon.data.queries.UploadVideoFileInfo
import com.brimevik.smotrofon.data.queries.UploadVideoQuery
import com.brimevik.smotrofon.data.responses.RemoveVideoResponse
import com.brimevik.smotrofon.data.responses.UpdateVideoDataResponse
import com.brimevik.smotrofon.data.responses.UploadMediaPosterResponse
import com.brimevik.smotrofon.data.responses.UploadVideoResponse
import com.brimevik.smotrofon.network.services.VideoService

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Retrofit

class VideoRemoteDataSource @Inject constructor(
    private val retrofit: Retrofit
) : RemoteDataSource(retrofit) {

    /**
     * Uploads the chunk of q.path that starts at q.next_chunk; the caller repeats with the
     * response's nextChunk and id until is_end.
     */
    suspend fun uploadVideo(q: UploadVideoQuery): Result<UploadVideoResponse> {
        val service = retrofit.create(VideoService::class.java)
        val chunk = readChunk(q.path, q.next_chunk)
        val fileName = q.path.substringAfterLast("/")
        val file = MultipartBody.Part.createFormData("file", fileName,
            chunk.byteArray.toRequestBody("video/mp4".toMediaTypeOrNull(), 0, chunk.byteArray.size))
        return getResponse(
            request = {
                service.uploadVideo(q.key, text(q.type), text(q.id), text(chunk.isEnd),
                    text(q.next_chunk + chunk.readedBytes), text(fileName), text(chunk.size),
                    text(q.next_chunk), file)
            },
            defaultErrorMessage = "Error uploading video"
        )
    }

    suspend fun uploadVideoPoster(q: UploadMediaPosterQuery): Result<UploadMediaPosterResponse> {
        val service = retrofit.create(VideoService::class.java)
        val file = File(q.image)
        val body = MultipartBody.Part.createFormData("poster", file.name,
            file.asRequestBody("image/*".toMediaTypeOrNull()))
        return getResponse(
            request = { service.uploadVideoPoster(q.key, text(q.type), text(q.id), body) },
            defaultErrorMessage = "Error uploading poster"
        )
    }

    suspend fun updateVideoData(q: EditVideoQuery): Result<UpdateVideoDataResponse> {
        val service = retrofit.create(VideoService::class.java)
        return getResponse(
            request = { service.updateVideoData(q.key, q.id, q.title, q.text) },
            defaultErrorMessage = "Error saving video"
        )
    }

    suspend fun removeVideo(q: RemoveVideoQuery): Result<RemoveVideoResponse> {
        val service = retrofit.create(VideoService::class.java)
        return getResponse(
            request = { service.removeVideo(q.key, q.id, q.type) },
            defaultErrorMessage = "Error removing video"
        )
    }

    /**
     * Every form value, including numbers and booleans, is sent as its toString text, so true or
     * 4096000 arrive as plain strings.
     */
    private fun text(value: Any) =
        value.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())

    /**
     * Reads at most 1000 buffers of 4096 bytes from offset; isEnd is set when the file ends.
     */
    private fun readChunk(path: String, offset: Long): UploadVideoFileInfo {
        val file = File(path)
        val out = ByteArrayOutputStream()
        var len = 0
        var left = 1000
        FileInputStream(file).use { input ->
            val buffer = ByteArray(4096)
            input.skip(offset)
            // The counter is tested before read, so once 1000 reads are done no further read
            // happens and no bytes are lost. When every read fills the buffer, a chunk holds
            // 4,096,000 bytes.
            while (left-- > 0 && input.read(buffer).also { len = it } != -1) {
                out.write(buffer, 0, len)
            }
        }
        val bytes = out.toByteArray()
        // The end flag compares the new offset with the file length. A 10,000,000-byte file read
        // from 8,192,000 yields 1,808,000 bytes, and 8,192,000 + 1,808,000 reaches the length, so
        // this is the last chunk.
        return UploadVideoFileInfo(bytes, offset + bytes.size >= file.length(), bytes.size, file.length())
    }
}
