/*
 * Carries one chunk of bytes for a video upload, with an end flag, a count of bytes read and a
 * total size. Its equality and hash compare the array by content, but neither of them uses size.
 */
package com.brimevik.smotrofon.data.queries

data class UploadVideoFileInfo (
    val byteArray: ByteArray,
    val isEnd: Boolean,
    val readedBytes: Int,
    val size: Long,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UploadVideoFileInfo

        // Compares arrays element by element, because the default data-class equality would
        // compare array references.
        if (!byteArray.contentEquals(other.byteArray)) return false
        if (isEnd != other.isEnd) return false
        if (readedBytes != other.readedBytes) return false

        return true
    }

    /**
     * Uses the same three properties as equals, so objects that are equal always have the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = byteArray.contentHashCode()
        result = 31 * result + isEnd.hashCode()
        result = 31 * result + readedBytes
        return result
    }
}
