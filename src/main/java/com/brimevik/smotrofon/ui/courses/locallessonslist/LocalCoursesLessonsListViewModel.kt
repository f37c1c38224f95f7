/*
 * Keeps the current search in a state flow and turns each new query into a fresh Pager over
 * LocalCoursesLessonsListDataSource reading through the DAO. transformLatest stops collecting the
 * old pager's stream as soon as a new query arrives, so only results for the latest search reach
 * the list. cachedIn keeps loaded pages in viewModelScope, so a re-created view collects them
 * again without a new load.
 */
package com.brimevik.smotrofon.ui.courses.locallessonslist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brimevik.smotrofon.data.local.LocalCoursesLessonsListDataSource
import com.brimevik.smotrofon.data.models.CourseLesson
import com.brimevik.smotrofon.data.models.CoursesLessonsListQuery
import com.brimevik.smotrofon.data.repositories.CoursesLessonRepository
import com.brimevik.smotrofon.room.dao.CoursesLessonDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * The downloaded course lessons from Room, paged and filtered by a search query.
 */
@HiltViewModel
class LocalCoursesLessonsListViewModel @Inject constructor(
    private val lessonRepository: CoursesLessonRepository,
    private val lessonDao: CoursesLessonDao
) : ViewModel() {

    /**
     * Starts with a default query, so a list is loaded before anything is typed.
     */
    private val _queryData = MutableStateFlow(CoursesLessonsListQuery())
    private val queryData = _queryData.asStateFlow()

    // The data source numbers pages by loadSize, so the first load must be one page too.
    @OptIn(ExperimentalCoroutinesApi::class)
    val lessonsByQueryData: Flow<PagingData<CourseLesson>> =
        queryData
            .map { query ->
                Pager(PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10)) {
                    // Paging calls this factory on every invalidation and needs a new source each
                    // time, which is what lets adapter.refresh work.
                    LocalCoursesLessonsListDataSource(lessonDao, query)
                }
            }
            .transformLatest { emitAll(it.flow) }
            .cachedIn(viewModelScope)

    fun setQuery(query: String) {
        // Replaces the whole query with one that holds only the text, so every other field returns
        // to its default.
        _queryData.value = CoursesLessonsListQuery(query = query)
    }
}
