/*
 * getLesson runs one load at a time and publishes its progress in lessonData, which starts in the
 * ready state. lessonDir and currentIdent record which lesson that state belongs to. The fragment
 * uses lessonDir to find the images, and the view model uses currentIdent to skip repeated calls.
 */
package com.brimevik.smotrofon.ui.courses.lessoninfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimevik.smotrofon.data.models.CourseLesson
import com.brimevik.smotrofon.data.models.CourseLessonItem
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.repositories.CoursesLessonRepository
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One course lesson for offline use: read from Room when it was downloaded before, else
 * downloaded as a zip, unpacked into the lesson's folder and stored in Room. Activity-scoped, so
 * the steps screen reads the same lesson.
 */
@HiltViewModel
class CourseLessonInfoViewModel @Inject constructor(
    private val lessonRepository: CoursesLessonRepository,
    private val moshi: Moshi
) : ViewModel() {

    private val _lessonData = MutableStateFlow<Result<CourseLesson>>(Result.ready())
    val lessonData: StateFlow<Result<CourseLesson>> = _lessonData.asStateFlow()

    /** The folder the current lesson's images were unpacked into. */
    var lessonDir: File = File("")
        private set
    private var currentIdent = -1
    private var lessonJob: Job? = null

    fun getLesson(ident: Int, dir: File) {
        // A repeat call for an already loaded ident, such as after rotation, does nothing. A call
        // while the same ident is still loading, or after an error, starts the load over.
        if (ident == currentIdent && _lessonData.value.status == Result.Status.SUCCESS) return
        currentIdent = ident
        lessonDir = dir
        _lessonData.value = Result.loading()
        // Taken before lessonJob is replaced, so the new job can cancel and wait for the old one
        // before writing any state. This keeps a slow earlier download from overwriting a newer
        // lesson.
        val previous = lessonJob
        lessonJob = viewModelScope.launch {
            previous?.cancelAndJoin()
            // A stored lesson is published as is, with no download and no unpacking.
            val stored = lessonRepository.getLessonByIdent(ident)
            if (stored != null) {
                _lessonData.value = Result.success(stored)
                return@launch
            }
            lessonRepository.downloadCoursesLessonByIdent(ident).collect { result ->
                when (result.status) {
                    Result.Status.SUCCESS -> {
                        // Unpacking and parsing run on the IO dispatcher. A missing body, a zip
                        // without JSON, JSON that Moshi cannot read, or any exception here all end
                        // as null.
                        val lesson = withContext(Dispatchers.IO) {
                            try {
                                result.data?.byteStream()?.use { unzipLesson(it, dir) }
                                    ?.let { moshi.adapter(CourseLessonItem::class.java).fromJson(it)?.item }
                            } catch (e: Exception) {
                                null
                            }
                        }
                        if (lesson != null) {
                            // Stored before it is published, so a later call for this ident finds
                            // it through getLessonByIdent and skips the download.
                            lessonRepository.insertLesson(lesson)
                            _lessonData.value = Result.success(lesson)
                        } else {
                            _lessonData.value = Result.error("Error reading lesson")
                        }
                    }
                    // The loading status is already set, so only success and error change the
                    // state.
                    Result.Status.ERROR -> _lessonData.value = Result.error(result.message ?: "")
                    else -> {}
                }
            }
        }
    }
}
