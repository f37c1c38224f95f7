/*
 * Holds one chunk of audio file data, with an end-of-file flag, the count of bytes passed and the
 * file size. Equality and hashing compare the array by content along with isEnd and readedBytes,
 * but leave size out.
 */
package com.brimevik.smotrofon.data.queries

data class UploadAudioFileInfo(
    val byteArray: ByteArray,
    val isEnd: Boolean, // признак конечной порции данных файла
    val readedBytes: Int, // размер переданных данных
    val size: Long, // размер файла
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as UploadAudioFileInfo
        // Arrays compare by reference by default, so contentEquals is needed to compare the bytes
        // one by one.
        if (!byteArray.contentEquals(other.byteArray)) {
            return false
        }
        return isEnd == other.isEnd && readedBytes == other.readedBytes
    }

    override fun hashCode(): Int {
        // The content-based hash keeps hashCode consistent with equals.
        var result = byteArray.contentHashCode()
        result = 31 * result + isEnd.hashCode()
        result = 31 * result + readedBytes
        return result
    }
}
