/*
 * Turns the current search query into a paged stream of locally stored lessons read through
 * LessonDao. Each query held in the state flow builds a fresh Pager over a
 * LocalLessonsListDataSource, and transformLatest replaces the old pager's stream with the new
 * one. The result is cached in the view model scope, so a rebuilt view gets the loaded pages back.
 * setQuery is the only way to change what is listed.
 */
package com.brimevik.smotrofon.ui.lessons.locallessonslist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brimevik.smotrofon.data.local.LocalLessonsListDataSource
import com.brimevik.smotrofon.data.models.Item
import com.brimevik.smotrofon.data.models.LessonsListQuery
import com.brimevik.smotrofon.data.repositories.LessonRepository
import com.brimevik.smotrofon.room.dao.LessonDao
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
 * The downloaded lessons from Room, paged and filtered by a search query.
 */
@HiltViewModel
class LocalLessonsListViewModel @Inject constructor(
    private val lessonRepository: LessonRepository,
    private val lessonDao: LessonDao
) : ViewModel() {

    /**
     * Starts from LessonsListQuery() with its defaults, so collection begins before any search is
     * typed.
     */
    private val _queryData = MutableStateFlow(LessonsListQuery())
    private val queryData = _queryData.asStateFlow()

    // The data source numbers pages by loadSize, so the first load must be one page too.
    @OptIn(ExperimentalCoroutinesApi::class)
    val lessonsByQueryData: Flow<PagingData<Item>> =
        queryData
            .map { query ->
                Pager(PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10)) {
                    LocalLessonsListDataSource(lessonDao, query)
                }
            }
            .transformLatest { emitAll(it.flow) }
            .cachedIn(viewModelScope)

    fun setQuery(query: String) {
        // Replaces the whole query with one that holds only the text, so every other field takes
        // its default again.
        _queryData.value = LessonsListQuery(query = query)
    }
}
