/*
 * Keeps one lesson's offline state for the activity and drives its download. getLesson only looks
 * in Room. downloadLesson collects the repository's download flow and streams the body through a
 * byte counter into unzipLesson on the IO dispatcher. It then parses the result with Moshi as an
 * Item, stores it and publishes SUCCESS. lessonDir and currentIdent record which lesson and folder
 * lessonData refers to, so screens sharing this ViewModel load images from the right place.
 */
package com.brimevik.smotrofon.ui.lessons.lessoninfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimevik.smotrofon.data.models.Item
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.repositories.LessonRepository
import com.brimevik.smotrofon.ui.courses.lessoninfo.unzipLesson
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.FilterInputStream
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One lesson for offline use: READY while it was not downloaded, SUCCESS with the lesson once it
 * is in Room. Downloading unpacks the lesson's zip into its folder and reports the percentage
 * read. Activity-scoped, so the steps screen reads the same lesson.
 */
@HiltViewModel
class LessonInfoViewModel @Inject constructor(
    private val lessonRepository: LessonRepository,
    private val moshi: Moshi
) : ViewModel() {

    private val _lessonData = MutableStateFlow<Result<Item>>(Result.ready())
    val lessonData: StateFlow<Result<Item>> = _lessonData.asStateFlow()

    private val _downloadProgress = MutableStateFlow(0)
    val downloadProgress: StateFlow<Int> = _downloadProgress.asStateFlow()

    /** The folder the current lesson's images were unpacked into. */
    var lessonDir: File = File("")
        private set
    /**
     * Starts at -1 so the first getLesson never matches and always queries Room.
     */
    private var currentIdent = -1

    /**
     * Looks the lesson up in Room; lessonData stays READY when it was not downloaded.
     */
    fun getLesson(ident: Int, dir: File) {
        // A different ident, or any state other than SUCCESS, falls through. The lessonData reset
        // below then clears the old lesson before the lookup finishes.
        if (ident == currentIdent && _lessonData.value.status == Result.Status.SUCCESS) return
        currentIdent = ident
        lessonDir = dir
        _lessonData.value = Result.ready()
        viewModelScope.launch {
            // A lesson missing from Room leaves lessonData READY, which the fragment shows as a
            // download button.
            lessonRepository.getLessonByIdent(ident)?.let { _lessonData.value = Result.success(it) }
        }
    }

    fun downloadLesson(ident: Int, dir: File) {
        currentIdent = ident
        lessonDir = dir
        // Reset before starting so that a repeated download shows progress from 0 rather than the
        // last percentage.
        _downloadProgress.value = 0
        viewModelScope.launch {
            lessonRepository.downloadLessonByIdent(ident).collect { result ->
                when (result.status) {
                    Result.Status.LOADING -> _lessonData.value = Result.loading()
                    Result.Status.SUCCESS -> {
                        // Unzipping and parsing block, so they run on IO. A null body, a null
                        // parse result or any exception all produce null, which ends as ERROR.
                        val lesson = withContext(Dispatchers.IO) {
                            try {
                                result.data?.let { body ->
                                    counting(body.byteStream(), body.contentLength()).use { unzipLesson(it, dir) }
                                }?.let { moshi.adapter(Item::class.java).fromJson(it) }
                            } catch (e: Exception) {
                                null
                            }
                        }
                        if (lesson != null) {
                            // The lesson is saved to Room before SUCCESS is published, so a later
                            // getLesson for this ident finds it.
                            lessonRepository.insertLesson(lesson)
                            _lessonData.value = Result.success(lesson)
                        } else {
                            _lessonData.value = Result.error("Error reading lesson")
                        }
                    }
                    // Repository errors pass their message through, with an empty message when
                    // there is none.
                    Result.Status.ERROR -> _lessonData.value = Result.error(result.message ?: "")
                    else -> {}
                }
            }
        }
    }

    /** Reports the share of total read from input to downloadProgress, in percent. */
    private fun counting(input: InputStream, total: Long): InputStream = object : FilterInputStream(input) {
        // Running byte count for this stream only. A new wrapper, and so a new count, is made for
        // each download.
        private var read = 0L

        private fun count(n: Long) {
            // This check skips the -1 end marker, zero-length reads and an unknown length
            // (contentLength -1), which also avoids dividing by zero. For example, with total
            // 2000, reads of 500 and 500 report 25 and then 50.
            if (n > 0 && total > 0) {
                read += n
                _downloadProgress.value = (read * 100 / total).toInt()
            }
        }

        // A single-byte read counts 1, but the -1 returned at end of stream is not counted.
        override fun read(): Int = super.read().also { if (it >= 0) count(1) }

        override fun read(b: ByteArray, off: Int, len: Int): Int = super.read(b, off, len).also { count(it.toLong()) }
    }
}
