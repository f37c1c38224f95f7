/*
 * Turns search and filter settings into a paged stream of courses. Each CoursesListQuery placed in
 * _queryData builds a new Pager whose source is a CoursesListDataSource made from the injected
 * Retrofit and that query. transformLatest drops the previous pager's flow, so only the newest
 * query's pages reach subscribers. setQuery is the way callers change the query.
 */
package com.brimevik.smotrofon.ui.courses.courseslist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brimevik.smotrofon.data.models.Course
import com.brimevik.smotrofon.data.queries.CoursesListQuery
import com.brimevik.smotrofon.data.remote.CoursesListDataSource
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import retrofit2.Retrofit
import dagger.hilt.android.lifecycle.HiltViewModel

@ExperimentalCoroutinesApi
@HiltViewModel
class CoursesListViewModel @Inject constructor(
    private val retrofit: Retrofit
) : ViewModel() {
    var changedPosition = -1

    /**
     * Starts with a default CoursesListQuery, so the first subscriber loads with default filters.
     * StateFlow skips a value equal to the current one, so setting an equal query starts no new
     * pager.
     */
    private val _queryData = MutableStateFlow(CoursesListQuery())
    private val queryData = _queryData.asStateFlow()

    private val _lessonsIdList = MutableStateFlow<List<Int>>(listOf())
    val lessonsIdList = _lessonsIdList.asStateFlow()

    var searchString = ""

    /**
     * cachedIn keeps loaded pages in viewModelScope so a resubscribing screen does not refetch.
     * SharingStarted.Lazily starts the chain on the first subscriber and keeps it alive until the
     * ViewModel is cleared. Until then subscribers see PagingData.empty().
     */
    val coursesByQueryData: StateFlow<PagingData<Course>> =
        queryData
            .onEach { println("RESULT QUERY $it") }
            .map { coursesPager(it) }
            .transformLatest { coursesPager -> emitAll(coursesPager.flow) }
            .cachedIn(viewModelScope)
            .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    private fun coursesPager(query: CoursesListQuery): Pager<Int, Course> {
        return getSearchResultStream(query)
    }

    /**
     * Loads 30 items first and 30 per page. The next page is requested once the list is within 25
     * items of its loaded end. With placeholders off, only loaded items are counted. The factory
     * builds a fresh data source on each invalidation.
     */
    private fun getSearchResultStream(query: CoursesListQuery): Pager<Int, Course> {
        return Pager(
            PagingConfig(
                pageSize = 30,
                prefetchDistance = 25,
                enablePlaceholders = false,
                initialLoadSize = 30
            )
        ) {
            CoursesListDataSource(
                retrofit, query
            )
        }
    }

    /**
     * Every argument after query has a default, so a call with only a search string clears the
     * group, free and price filters back to 0 or false.
     */
    fun setQuery(
        query: String,
        groupId: Int = 0,
        free: Boolean = false,
        priceFrom: Int = 0,
        priceTo: Int = 0
    ) {
        // tryEmit on a MutableStateFlow never suspends and always succeeds, so this is safe to
        // call from the main thread.
        _queryData.tryEmit(
            CoursesListQuery(
                query = query,
                free = free,
                priceFrom = priceFrom,
                priceTo = priceTo,
                groupId = groupId
            )
        )
    }

}
