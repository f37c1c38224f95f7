/*
 * Turns a search query into paged lessons. Each new query builds a fresh Pager whose data source
 * holds that query. transformLatest drops the previous pager's flow when the query changes.
 * cachedIn keeps loaded pages in viewModelScope, so a collector that returns after a view is
 * recreated gets them again.
 */
package com.brimevik.smotrofon.ui.lessons.lessonslist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brimevik.smotrofon.data.models.Lesson
import com.brimevik.smotrofon.data.models.LessonsListQuery
import com.brimevik.smotrofon.data.remote.LessonsListDataSource
import com.brimevik.smotrofon.data.repositories.LessonRepository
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
 * The lessons from the server, paged and filtered by a search query.
 */
@HiltViewModel
class LessonsListViewModel @Inject constructor(
    private val lessonRepository: LessonRepository,
    private val retrofit: Retrofit
) : ViewModel() {

    /**
     * Starts from a default LessonsListQuery, so the first pager loads before any search.
     */
    private val _queryData = MutableStateFlow(LessonsListQuery())
    private val queryData = _queryData.asStateFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    val lessonsByQueryData: Flow<PagingData<Lesson>> =
        queryData
            .map { query ->
                Pager(PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10)) {
                    LessonsListDataSource(retrofit, query)
                }
            }
            .transformLatest { emitAll(it.flow) }
            .cachedIn(viewModelScope)

    fun setQuery(query: String) {
        // This builds a new LessonsListQuery with only query set, so any other fields take their
        // defaults.
        _queryData.value = LessonsListQuery(query = query)
    }
}
