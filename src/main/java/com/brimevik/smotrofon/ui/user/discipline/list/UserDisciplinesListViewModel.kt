/*
 * Serves a paged list of user disciplines that follows a search query, and removes single entries.
 * Each query pushed into a state flow builds a new Pager backed by a remote source using the
 * injected Retrofit, and the resulting pages are cached and held as a state flow. Removal collects
 * the repository's result flow into a second state flow, which the screen resets afterwards. key
 * must be assigned before setQuery or removeUserDisciplineData runs, because reading an unset
 * lateinit property throws.
 */
package com.brimevik.smotrofon.ui.user.discipline.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.models.UserDiscipline
import com.brimevik.smotrofon.data.queries.ProfileUserDisciplinesListQuery
import com.brimevik.smotrofon.data.queries.RemoveUserDisciplineQuery
import com.brimevik.smotrofon.data.remote.UserDisciplinesRemoteDataSource
import com.brimevik.smotrofon.data.repositories.GroupRepository
import com.brimevik.smotrofon.data.responses.RemoveResponse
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
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class UserDisciplinesListViewModel @Inject constructor(
    private val retrofit: Retrofit,
    private val repository: GroupRepository,
) : ViewModel() {

    var currentElement: UserDiscipline? = null

    var isRemoveDialogShown : Boolean = false

    var currentPosition : Int = -1

    lateinit var key : String

    var searchString : String = ""

    /**
     * Starts from a default-constructed query, so the first pager is built from it before setQuery
     * is ever called.
     */
    private val _queryData = MutableStateFlow(ProfileUserDisciplinesListQuery())
    private val queryData: StateFlow<ProfileUserDisciplinesListQuery> = _queryData.asStateFlow()

    private val _removeUserDisciplineResult: MutableStateFlow<Result<RemoveResponse>> = MutableStateFlow(Result.ready())
    val removeUserDisciplineResult: StateFlow<Result<RemoveResponse>> = _removeUserDisciplineResult

    @OptIn(ExperimentalCoroutinesApi::class)
    val userDisciplinesListByQueryData: StateFlow<PagingData<UserDiscipline>> = queryData
        .onEach {
            println("RESULT QUERY ${it}")
        }
        .map {
            userDisciplinesPager(it)
        }
        .flatMapLatest {
            it.flow
        }
        .cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())


   private fun userDisciplinesPager(query: ProfileUserDisciplinesListQuery): Pager<Int, UserDiscipline> {
       return getSearchResultStream(query)
   }

    private fun getSearchResultStream(query: ProfileUserDisciplinesListQuery): Pager<Int, UserDiscipline> {
        // With pageSize 30 and prefetchDistance 25, the next page is requested once the user is
        // within 25 items of the loaded end. The factory lambda creates a fresh data source
        // whenever the pager needs one.
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                prefetchDistance = 25,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
        ) { UserDisciplinesRemoteDataSource(retrofit, query) }
    }


    fun removeUserDisciplineData(userDisciplineId: Int) {
        println("REMOVE COURSE DATA")
        viewModelScope.launch {
            val query = RemoveUserDisciplineQuery(
                key = key,
                userDisciplineId = userDisciplineId,
            )
            println("REMOVE COURSE: ${query.toString()}")
            // Each emission from the repository replaces the current result until its flow
            // completes.
            repository.removeUserDisciplineData(query).collect {
                _removeUserDisciplineResult.value = it
            }
        }
    }

    fun setQuery(query: String) {
        searchString = query
        // A StateFlow drops a value equal to its current one, so the pager is rebuilt only when
        // the new query differs by equals.
        _queryData.tryEmit(ProfileUserDisciplinesListQuery(query = query, key = key))
    }

    fun clearRemoveUserDisciplineResult() {
        _removeUserDisciplineResult.value = Result.ready()
    }
}
