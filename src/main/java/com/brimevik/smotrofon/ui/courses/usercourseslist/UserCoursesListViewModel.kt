/*
 * Turns a search query into a paged stream of user courses for the screen. setQuery pushes a query
 * into a state flow, and each query becomes a fresh Pager that loads through the injected
 * Retrofit. Only the newest pager's pages are forwarded, cached in the view model scope and
 * exposed as a state flow shared by all collectors.
 */
package com.brimevik.smotrofon.ui.courses.usercourseslist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brimevik.smotrofon.data.models.UserCourse
import com.brimevik.smotrofon.data.queries.UserCoursesListQuery
import com.brimevik.smotrofon.data.remote.UserCoursesListDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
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

@HiltViewModel
class UserCoursesListViewModel @Inject constructor(
    private val retrofit: Retrofit
) : ViewModel() {

    var changedPosition = -1

    /**
     * Starts with a default query, so the first collector starts a load without waiting for
     * setQuery.
     */
    private val _queryData = MutableStateFlow(UserCoursesListQuery())
    private val queryData: StateFlow<UserCoursesListQuery> = _queryData.asStateFlow()

    private val _lessonsIdList = MutableStateFlow<List<Int>>(emptyList())
    val lessonsIdList: StateFlow<List<Int>> = _lessonsIdList.asStateFlow()

    var searchString: String = ""

    /**
     * transformLatest cancels the old pager's collection when a new query arrives, so stale pages
     * never reach the UI; Lazily starts sharing on the first collector and keeps running until the
     * view model is cleared.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val coursesByQueryData: StateFlow<PagingData<UserCourse>> =
        queryData
            .onEach { println("RESULT QUERY $it") }
            .map { coursesPager(it) }
            .transformLatest { emitAll(it.flow) }
            .cachedIn(viewModelScope)
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                PagingData.empty()
            )

    private fun coursesPager(query: UserCoursesListQuery): Pager<Int, UserCourse> {
        return getSearchResultStream(query)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun getSearchResultStream(
        query: UserCoursesListQuery
    ): Pager<Int, UserCourse> {
        // The next page is requested once the user comes within 25 items of the loaded end, for
        // example at item 5 of the first 30. Each invalidation builds a new source with the same
        // query.
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                prefetchDistance = 25,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory = {
                UserCoursesListDataSource(retrofit, query)
            }
        )
    }

    fun setQuery(
        key: String,
        query: String = "",
        groupId: Int = 0,
        free: Boolean = false,
        priceFrom: Int = 0,
        priceTo: Int = 0
    ) {
        // tryEmit on a state flow always succeeds; a query equal to the current one is dropped and
        // starts no reload.
        _queryData.tryEmit(
            UserCoursesListQuery(
                key,
                query,
                free,
                priceFrom,
                priceTo,
                groupId
            )
        )
    }
}
