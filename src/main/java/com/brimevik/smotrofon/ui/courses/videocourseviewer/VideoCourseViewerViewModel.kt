/*
 * Holds the state of the video course viewer: course data fetched through CourseRepository and
 * exposed as a StateFlow that starts at Result.ready(), plus the current ExoPlayer, selected
 * lesson, playback position, playing flag and search text. The player, position and playing flag
 * are held in LiveData, whose value setter must run on the main thread. Lesson and course data use
 * StateFlows, which can be set from any thread.
 */
package com.brimevik.smotrofon.ui.courses.videocourseviewer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.UserCourseQuery
import com.brimevik.smotrofon.data.repositories.CourseRepository
import com.brimevik.smotrofon.data.responses.UserCourseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class VideoCourseViewerViewModel @Inject constructor(
    private val repository: CourseRepository
): ViewModel() {

    private val _userCourseData = MutableStateFlow<Result<UserCourseResponse>>(Result.ready())
    val userCourseData: StateFlow<Result<UserCourseResponse>> = _userCourseData.asStateFlow()

    fun getUserCourseData(id: Int, key: String) {
        // Runs on the IO dispatcher and copies every Result the repository flow emits into
        // userCourseData, so observers see each state in turn.
        viewModelScope.launch(Dispatchers.IO) {
            val query = UserCourseQuery(key, id)
            repository.getUserCourseData(query).collect {
                _userCourseData.value = it
            }
        }
    }


    private val _currentPlayer = MutableLiveData<ExoPlayer>()
    fun getPlayer(): ExoPlayer? {
        return _currentPlayer.value
    }
    fun setPlayer(player: ExoPlayer?) {
        _currentPlayer.value = player
    }



    /**
     * -1 is the starting value before setCurrentLesson is called.
     */
    private val _currentLesson = MutableStateFlow(-1)
    val currentLesson = _currentLesson.asStateFlow()
    fun setCurrentLesson(currentLesson: Int) {
        _currentLesson.value = currentLesson
    }


    private val _currentPosition = MutableLiveData<Long>()
    private val _isPlaying = MutableLiveData<Boolean>()

    private val _currentLessonPosition = MutableStateFlow(0)
    val currentLessonPosition = _currentLessonPosition.asStateFlow()


    /**
     * Reads as 0 until a position has been set.
     */
    var currentPosition: Long
        get() = _currentPosition.value ?: 0L
        set(value) { _currentPosition.value = value }

    /**
     * Reads as false until setIsPlaying has been called.
     */
    fun getIsPlaying(): Boolean {
        return _isPlaying.value ?: false
    }
    fun setIsPlaying(playing: Boolean) {
        _isPlaying.value = playing
    }
    var searchString = ""

}
