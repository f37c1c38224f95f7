/*
 * Sends audio uploads, poster uploads, metadata edits and removals to AudioService, each wrapped
 * by getResponse into a Result. Audio goes up in chunks: readChunk reads at most about 4 MB from
 * the caller's offset, and uploadAudio posts it as one multipart file part plus text fields. The
 * text helper turns every scalar into a form-data part. readChunk runs before getResponse, so an
 * I/O error while reading the file is thrown to the caller instead of becoming an ERROR result.
 */
package com.brimevik.smotrofon.data.remote

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.EditAudioQuery
import com.brimevik.smotrofon.data.queries.RemoveAudioQuery
import com.brimevik.smotrofon.data.queries.UploadAudioFileInfo
import com.brimevik.smotrofon.data.queries.UploadAudioPosterQuery
import com.brimevik.smotrofon.data.queries.UploadAudioQuery
import com.brimevik.smotrofon.data.responses.RemoveAudioResponse
import com.brimevik.smotrofon.data.responses.UpdateAudioDataResponse
import com.brimevik.smotrofon.data.responses.UploadAudioPosterResponse
import com.brimevik.smotrofon.data.responses.UploadAudioResponse
import com.brimevik.smotrofon.network.services.AudioService

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Retrofit

class AudioRemoteDataSource @Inject constructor(
    private val retrofit: Retrofit
) : RemoteDataSource(retrofit) {

    /**
     * Uploads the chunk of q.path that starts at q.next_chunk; the caller repeats with the
     * response's nextChunk and id until is_end.
     */
    suspend fun uploadAudio(q: UploadAudioQuery): Result<UploadAudioResponse> {
        val service = retrofit.create(AudioService::class.java)
        val chunk = readChunk(q.path, q.next_chunk)
        val fileName = q.path.substringAfterLast("/")
        val file = MultipartBody.Part.createFormData("file", fileName,
            chunk.byteArray.toRequestBody("audio/mpeg".toMediaTypeOrNull(), 0, chunk.byteArray.size))
        // Fields go in the order the service declares: id, end flag, next offset (start plus bytes
        // read, so 0 + 4,096,000 = 4,096,000 after a full first chunk), file name, chunk.size and
        // the start offset.
        return getResponse(
            request = {
                service.uploadAudio(q.key, text(q.id), text(chunk.isEnd),
                    text(q.next_chunk + chunk.readedBytes), text(fileName), text(chunk.size),
                    text(q.next_chunk), file)
            },
            defaultErrorMessage = "Error uploading audio"
        )
    }

    suspend fun uploadAudioPoster(q: UploadAudioPosterQuery): Result<UploadAudioPosterResponse> {
        val service = retrofit.create(AudioService::class.java)
        val file = File(q.image)
        // The image is only read from disk when the request is written inside getResponse, so a
        // missing file gives an ERROR result.
        val body = MultipartBody.Part.createFormData("poster", file.name,
            file.asRequestBody("image/*".toMediaTypeOrNull()))
        return getResponse(
            request = { service.uploadAudioPoster(q.key, text(q.type), text(q.id), body) },
            defaultErrorMessage = "Error uploading poster"
        )
    }

    suspend fun updateAudioData(q: EditAudioQuery): Result<UpdateAudioDataResponse> {
        val service = retrofit.create(AudioService::class.java)
        return getResponse(
            request = { service.updateAudioData(q.key, q.id, q.title, q.text) },
            defaultErrorMessage = "Error saving audio"
        )
    }

    suspend fun removeAudio(q: RemoveAudioQuery): Result<RemoveAudioResponse> {
        val service = retrofit.create(AudioService::class.java)
        return getResponse(
            request = { service.removeAudio(q.key, q.id, q.type) },
            defaultErrorMessage = "Error removing audio"
        )
    }

    /**
     * Each value is sent as its toString text, so true becomes "true" and 4096000L becomes
     * "4096000".
     */
    private fun text(value: Any) =
        value.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())

    /**
     * Reads at most 1000 buffers of 4096 bytes from offset; isEnd is set when the file ends.
     */
    private fun readChunk(path: String, offset: Long): UploadAudioFileInfo {
        val file = File(path)
        val out = ByteArrayOutputStream()
        var len = 0
        // Caps a chunk at 1000 reads of up to 4096 bytes, at most 4,096,000 bytes.
        var left = 1000
        FileInputStream(file).use { input ->
            val buffer = ByteArray(4096)
            input.skip(offset)
            // left is checked before read, so no read happens after the 1000th.
            while (left-- > 0 && input.read(buffer).also { len = it } != -1) {
                out.write(buffer, 0, len)
            }
        }
        val bytes = out.toByteArray()
        // Example: a 5,000,000-byte file at offset 4,096,000 yields 904,000 bytes, and 4,096,000 +
        // 904,000 ≥ 5,000,000 marks the end; an empty file yields no bytes and ends at once.
        return UploadAudioFileInfo(bytes, offset + bytes.size >= file.length(), bytes.size, file.length())
    }
}
