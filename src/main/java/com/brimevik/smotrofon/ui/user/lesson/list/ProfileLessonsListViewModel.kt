/*
 * Backs a paged list of a course's lessons and the removal of one lesson from it. setQuery
 * publishes a query into a state flow, each query value becomes a new Pager, and flatMapLatest
 * switches the exposed stream to the newest one, dropping the previous. Removal results from the
 * repository are mirrored into removeLessonResult until clearRemoveLessonResult resets it. key
 * must be assigned before setQuery or removeLessonData is called.
 */
package com.brimevik.smotrofon.ui.user.lesson.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.brimevik.smotrofon.data.models.ProfileCourseLesson
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.ProfileCourseLessonsListQuery
import com.brimevik.smotrofon.data.queries.RemoveCourseLessonQuery
import com.brimevik.smotrofon.data.remote.ProfileCourseLessonsListDataSource
import com.brimevik.smotrofon.data.repositories.CourseLessonVideoRepository
import com.brimevik.smotrofon.data.responses.RemoveResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import retrofit2.Retrofit

@HiltViewModel
class ProfileLessonsListViewModel @Inject constructor(
    private val retrofit: Retrofit,
    private val repository: CourseLessonVideoRepository
) : ViewModel() {

    private val _queryData = MutableStateFlow(ProfileCourseLessonsListQuery())
    private val queryData = _queryData.asStateFlow()

    private fun lessonsPager(query: ProfileCourseLessonsListQuery) = getSearchResultStream(query)

    private val _removeLessonResult = MutableStateFlow<Result<RemoveResponse>>(Result.ready())
    val removeLessonResult: StateFlow<Result<RemoveResponse>> = _removeLessonResult
    /**
     * Read by setQuery and removeLessonData; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var key: String
    var searchString = ""
    var currentPosition = -1
    var currentElement: ProfileCourseLesson? = null
    var isRemoveDialogShown = false

    /**
     * cachedIn keeps loaded pages in viewModelScope so a screen that collects again does not
     * reload them; stateIn starts upstream only at the first subscriber and shows empty data until
     * then.
     */
    val lessonsByQueryData = queryData
        .onEach { println("RESULT QUERY $it") }
        .map(::lessonsPager)
        .flatMapLatest { it.flow }
        .cachedIn(viewModelScope)
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            PagingData.empty()
        )

    private fun getSearchResultStream(query: ProfileCourseLessonsListQuery): Pager<Int, ProfileCourseLesson> {
        // With prefetchDistance 25 and pages of 30, the next page is requested once the user is
        // within 25 items of the last loaded one; the factory builds a fresh data source for this
        // query on each invalidation.
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                prefetchDistance = 25,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory = { ProfileCourseLessonsListDataSource(retrofit, query) }
        )
    }

    fun removeLessonData(lesson_id: Int) {
        viewModelScope.launch {
            val query = RemoveCourseLessonQuery(
                key,
                lesson_id
            )
            repository.removeLesson(query).collect { _removeLessonResult.value = it }
        }
    }

    fun setQuery(courseId: Int, query: String = "") {
        searchString = query
        // The state flow ignores a query equal to its current value, so repeating one does not
        // reload.
        _queryData.tryEmit(
            ProfileCourseLessonsListQuery(
                query = query,
                key = key,
                courseId = courseId
            )
        )
    }

    fun clearRemoveLessonResult() {
        _removeLessonResult.value = Result.ready()
    }
}
