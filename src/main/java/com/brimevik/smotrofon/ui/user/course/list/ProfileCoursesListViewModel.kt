/*
 * Holds the state for a screen that pages through courses and removes a course. setQuery pushes a
 * ProfileCoursesListQuery into a state flow. Each new value builds a Pager whose data sources call
 * the backend through Retrofit, and flatMapLatest drops the older stream so only the newest
 * query's pages reach coursesByQueryData. Removal runs through CourseRepository and publishes each
 * Result in removeCourseResult. key must be assigned before setQuery or removeCourseData is
 * called, since reading an unset lateinit throws.
 */
package com.brimevik.smotrofon.ui.user.course.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.brimevik.smotrofon.data.models.Course
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.ProfileCoursesListQuery
import com.brimevik.smotrofon.data.queries.RemoveCourseQuery
import com.brimevik.smotrofon.data.remote.ProfileCoursesListDataSource
import com.brimevik.smotrofon.data.repositories.CourseRepository
import com.brimevik.smotrofon.data.responses.RemoveCourseResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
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

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ProfileCoursesListViewModel @Inject constructor(
    private val retrofit: Retrofit,
    private val repository: CourseRepository
) : ViewModel() {
    // DIALOG DATA
    var isRemoveDialogShown = false
    var currentElement: Course? = null

    // QUERY DATA
    lateinit var key: String
    /**
     * Starts with a default ProfileCoursesListQuery(), so the first collector of
     * coursesByQueryData loads pages for that query before setQuery is ever called.
     */
    private val _queryData = MutableStateFlow(ProfileCoursesListQuery())
    private val queryData = _queryData.asStateFlow()

    // SEARCH DATA
    var searchString = ""

    // LIST POSITION
    var currentPosition = -1

    // RESULT FROM BACKEND
    private val _removeCourseResult = MutableStateFlow<Result<RemoveCourseResponse?>>(Result.ready())
    val removeCourseResult: StateFlow<Result<RemoveCourseResponse?>> = _removeCourseResult

    // PAGED STREAM FOR THE CURRENT QUERY
    val coursesByQueryData = queryData.onEach { println("RESULT QUERY $it") }
        .map { coursesPager(it) }.flatMapLatest { it.flow }.cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    private fun coursesPager(query: ProfileCoursesListQuery) = getSearchResultStream(query)

    private fun getSearchResultStream(query: ProfileCoursesListQuery): Pager<Int, Course> {
        // Requests pages of 30 items and asks for the next page once the list comes within 25
        // items of the loaded end. The factory runs on each invalidation and binds a new data
        // source to the captured query.
        return Pager(config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, prefetchDistance = VISIBLE_THRESHOLD, enablePlaceholders = false, initialLoadSize = NETWORK_PAGE_SIZE), pagingSourceFactory = {
            ProfileCoursesListDataSource(retrofit, query)
        })
    }

    fun removeCourseData(course_id: Int) {
        println("REMOVE COURSE DATA")
        viewModelScope.launch {
            // Reads key here, inside the coroutine, so an unset key fails when the coroutine runs
            // rather than at the call.
            val query = RemoveCourseQuery(key, course_id)
            println("REMOVE COURSE: $query")
            repository.removeCourseData(query).collect {
                println("\n\n\n\n\n\n\n\n\n\n")
                println("addCourseData")
                println("\n\n\n\n\n\n\n\n\n\n")
                // Every Result the repository emits replaces the current value, so collectors see
                // each state in turn.
                _removeCourseResult.value = it
            }
        }

    }

    fun setQuery(query: String) {
        this.searchString = query
        _queryData.tryEmit(ProfileCoursesListQuery(query, key))
    }

    fun clearRemoveCourseResult() {
        // Puts the flow back to Result.ready(), the same value it starts with.
        _removeCourseResult.value = Result.ready()
    }

    companion object {
        private const val NETWORK_PAGE_SIZE = 30
        private const val VISIBLE_THRESHOLD = 25
    }
}
