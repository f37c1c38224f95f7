/*
 * Backs a paged, searchable list of user disciplines and the removal of one entry. setQuery wraps
 * the search string in a query held in a state flow. Each new query builds a fresh Pager whose
 * paging source loads pages over Retrofit, and flatMapLatest drops the previous query's stream.
 * Removal goes through the group repository and publishes each result into a state flow, which
 * clearRemoveUserDisciplineResult resets. key must be assigned before any removal.
 */
package com.brimevik.smotrofon.ui.channels.userdiscipline.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.models.UserDiscipline
import com.brimevik.smotrofon.data.queries.AllUserDisciplinesListQuery
import com.brimevik.smotrofon.data.queries.RemoveUserDisciplineQuery
import com.brimevik.smotrofon.data.remote.AllUserDisciplinesRemoteDataSource
import com.brimevik.smotrofon.data.repositories.GroupRepository
import com.brimevik.smotrofon.data.responses.RemoveResponse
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
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class UserDisciplinesListViewModel @Inject constructor(
    private val retrofit: Retrofit,
    private val repository: GroupRepository,
) : ViewModel() {

    /**
     * Starts with a default query, so the list loads before any search is typed.
     */
    private val _queryData = MutableStateFlow(AllUserDisciplinesListQuery())
    private val queryData: StateFlow<AllUserDisciplinesListQuery> = _queryData.asStateFlow()
    lateinit var key: String

    var searchString: String = ""

    internal val _removeUserDisciplineResult =
        MutableStateFlow<Result<RemoveResponse>>(Result.ready())
    val removeUserDisciplineResult: StateFlow<Result<RemoveResponse>> = _removeUserDisciplineResult

    var isRemoveDialogShown: Boolean = false
    var currentPosition = -1
    var currentElement: UserDiscipline? = null

    internal fun userDisciplinesPager(query: AllUserDisciplinesListQuery): Pager<Int, UserDiscipline> {
        return getSearchResultStream(query)
    }


    private fun getSearchResultStream(query: AllUserDisciplinesListQuery): Pager<Int, UserDiscipline> {
        // The first load is one 30-item page, and the next page is requested once the user is
        // within 25 items of the loaded end. The factory builds a new source with the same query
        // whenever the list is invalidated.
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                prefetchDistance = 25,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory = {
                AllUserDisciplinesRemoteDataSource(
                    retrofit,
                    query,
                )
            }
        )
    }

    /**
     * cachedIn keeps loaded pages in viewModelScope for every collector. With
     * SharingStarted.Lazily, collection starts at the first subscriber, and the list shows empty
     * until the first page arrives.
     */
    val userDisciplinesListByQueryData = queryData
        .onEach {
            println("RESULT QUERY $it")
        }
        .map {
            userDisciplinesPager(it)
        }
        .flatMapLatest {
            it.flow
        }
        .cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    fun removeUserDisciplineData(userDisciplineId: Int) {
        println("REMOVE COURSE DATA")
        viewModelScope.launch {
            // key is lateinit, so this throws inside the coroutine if it was never assigned.
            val query = RemoveUserDisciplineQuery(key, userDisciplineId)
            println("REMOVE COURSE: $query")

            repository.removeUserDisciplineData(query).collect {
                _removeUserDisciplineResult.value = it
            }
        }
    }

    fun setQuery(query: String) {
        searchString = query
        // tryEmit on a state flow always succeeds, but a query equal to the current one is not
        // re-emitted, so the list does not reload.
        _queryData.tryEmit(AllUserDisciplinesListQuery(query))
    }

    fun clearRemoveUserDisciplineResult() {
        // Puts the state back to ready, as it was before any removal.
        _removeUserDisciplineResult.value = Result.ready()
    }
}
