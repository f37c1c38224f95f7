/*
 * Exposes a course with its lessons, and the result of buying a course, to the UI as read-only
 * StateFlows. Each load or purchase call starts a coroutine in viewModelScope on the IO
 * dispatcher. That coroutine collects the repository's Result flow and writes every emitted value
 * into the matching private MutableStateFlow, so observers see each state in the order it arrives.
 * These coroutines are cancelled when the ViewModel is cleared.
 */
package com.brimevik.smotrofon.ui.courses.courselessonslist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brimevik.smotrofon.data.models.CourseWithLessons
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.BuyCourseQuery
import com.brimevik.smotrofon.data.queries.CoursesListQuery
import com.brimevik.smotrofon.data.queries.GetCourseQuery
import com.brimevik.smotrofon.data.repositories.CourseRepository
import com.brimevik.smotrofon.data.responses.BuyCourseResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import retrofit2.Retrofit
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CourseLessonsListViewModel @Inject constructor(
    private val repository: CourseRepository,
    private val retrofit: Retrofit
) : ViewModel() {

    private val _queryData: MutableStateFlow<CoursesListQuery> = MutableStateFlow(CoursesListQuery())
    val queryData: StateFlow<CoursesListQuery> = _queryData.asStateFlow()

    /**
     * Starts as Result.ready(), so collectors get a value before any load is requested.
     */
    private val _courseWithLessonsData: MutableStateFlow<Result<CourseWithLessons>> =
        MutableStateFlow(Result.ready())
    val courseWithLessonsData: StateFlow<Result<CourseWithLessons>> = _courseWithLessonsData.asStateFlow()

    private val _lessonsIdList: MutableStateFlow<List<Int>> = MutableStateFlow(emptyList())
    val lessonsIdList: StateFlow<List<Int>> = _lessonsIdList.asStateFlow()

    private val _buyCourseData: MutableStateFlow<Result<BuyCourseResponse>> = MutableStateFlow(Result.ready())
    val buyCourseData: StateFlow<Result<BuyCourseResponse>> = _buyCourseData.asStateFlow()

    var searchString = ""
    /**
     * Starts at -1, which is outside any valid list index.
     */
    var changedPosition = -1

    /**
     * Wraps key and id in a GetCourseQuery, and each call launches its own collection.
     */
    fun getCourseAndLessonsListById(id: Int, key: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository
                .getCourseAndLessonsData(GetCourseQuery(key, id))
                .collect {
                    _courseWithLessonsData.value = it
                }
        }
    }

    /**
     * Publishes its results to buyCourseData, separately from the course load.
     */
    fun buyCourse(id: Int, key: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository
                .buyCourseData(BuyCourseQuery(key, id))
                .collect {
                    _buyCourseData.value = it
                }
        }
    }
}
