/*
 * Each new query from setQuery becomes a new Pager whose source reads the catalogue for that query
 * through Retrofit. lessonsByQueryData always carries the pages of the latest query.
 */
package com.brimevik.smotrofon.ui.courses.lessonslist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brimevik.smotrofon.data.models.CourseLessonListItem
import com.brimevik.smotrofon.data.models.CoursesLessonsListQuery
import com.brimevik.smotrofon.data.remote.CoursesLessonsListDataSource
import com.brimevik.smotrofon.data.repositories.CoursesLessonRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import retrofit2.Retrofit

/**
 * The course lessons catalogue from the server, paged and filtered by a search query.
 */
@HiltViewModel
class CoursesLessonsListViewModel @Inject constructor(
    private val lessonRepository: CoursesLessonRepository,
    private val retrofit: Retrofit
) : ViewModel() {

    private val _queryData = MutableStateFlow(CoursesLessonsListQuery())
    private val queryData = _queryData.asStateFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    val lessonsByQueryData: Flow<PagingData<CourseLessonListItem>> =
        queryData
            .map { query ->
                Pager(PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10)) {
                    CoursesLessonsListDataSource(retrofit, query)
                }
            }
            .transformLatest { emitAll(it.flow) }
            .cachedIn(viewModelScope)

    fun setQuery(query: String) {
        // Other query fields keep their defaults.
        _queryData.value = CoursesLessonsListQuery(query = query)
    }
}
