/*
 * Holds the feed screen's state: the query, the paged media stream built from it, the recommended
 * list and the search suggestions. Each change to queryData yields a new Pager over
 * VideoListDataSource. Its pages are cached in the view model scope and held in a StateFlow, so a
 * rebuilt view gets them back at once. Recommendations and suggestions are fetched on request
 * through their repositories and published as Result and ResultOld states. Each suggestion request
 * cancels the one before it.
 */
package com.brimevik.smotrofon.ui.media.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.data.models.MediaListQuery
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.other.RemoteDataSource
import com.brimevik.smotrofon.data.other.ResultOld
import com.brimevik.smotrofon.data.remote.VideoListDataSource
import com.brimevik.smotrofon.data.repositories.MediaRepository
import com.brimevik.smotrofon.data.repositories.SuggestionsRepository
import com.brimevik.smotrofon.data.responses.MediaRecommendedListResponse
import com.brimevik.smotrofon.data.responses.SuggestionResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import retrofit2.Retrofit

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class MediaListViewModel @Inject constructor(
    private val retrofit: Retrofit,
    private val mediaRepository: MediaRepository
) : ViewModel() {

    /**
     * Built here from the injected Retrofit rather than injected itself.
     */
    private val suggestionsRepository = SuggestionsRepository(RemoteDataSource(retrofit))

    private val _queryData = MutableStateFlow(MediaListQuery())
    /**
     * Read by the fragment to restore the search field and the type buttons, and mapped into the
     * paged stream.
     */
    val queryData: StateFlow<MediaListQuery> = _queryData.asStateFlow()

    /**
     * A new query or type gives a new Pager; transformLatest drops the pages of the previous one.
     */
    val mediaListByQueryData: StateFlow<PagingData<Media>> =
        queryData
            .map { mediaPager(it) }
            .transformLatest { pager -> emitAll(pager.flow) }
            .cachedIn(viewModelScope)
            .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    /**
     * Starts as Result.ready(), which the fragment's collector leaves unrendered.
     */
    private val _recommendedMediaListData =
        MutableStateFlow<Result<MediaRecommendedListResponse>>(Result.ready())
    val recommendedMediaListData: StateFlow<Result<MediaRecommendedListResponse>> =
        _recommendedMediaListData.asStateFlow()

    private var suggestionsJob: Job? = null
    /**
     * Null means no suggestions were requested or they were cleared; the fragment hides the list
     * then.
     */
    private val _suggestionsData = MutableStateFlow<ResultOld<SuggestionResponse>?>(null)
    val suggestionsData: StateFlow<ResultOld<SuggestionResponse>?> = _suggestionsData.asStateFlow()

    /**
     * Pages of 30, with a first load of 30 as well; the next page is requested once the user comes
     * within 25 items of the loaded end, that is around item 5 of the first 30.
     */
    private fun mediaPager(query: MediaListQuery): Pager<Int, Media> {
        return Pager(
            PagingConfig(
                pageSize = 30,
                prefetchDistance = 25,
                enablePlaceholders = false,
                initialLoadSize = 30
            )
        ) {
            // Each refresh of a Pager calls this factory again, so the new source gets the same
            // text and type.
            VideoListDataSource(retrofit, query.query, query.type)
        }
    }

    fun setQuery(query: String) {
        // copy keeps the type, and because the copy equals the current query when the text is
        // unchanged, setting the same text twice emits once and builds one pager.
        _queryData.value = _queryData.value.copy(query = query)
    }

    /**
     * 1 - video, 2 - audio.
     */
    fun setType(type: Int) {
        // As with setQuery, an unchanged type emits nothing and keeps the current pager.
        _queryData.value = _queryData.value.copy(type = type)
    }

    fun getRecommendedMediaList() {
        viewModelScope.launch {
            // Reads the type at call time; every value the repository flow emits replaces the
            // state the fragment renders.
            mediaRepository.getRecommendedMediaListData(_queryData.value.type).collect {
                _recommendedMediaListData.value = it
            }
        }
    }

    /**
     * A newer query or a submitted search drops the suggestions still on their way.
     */
    fun fetchSuggestions(query: String) {
        suggestionsJob?.cancel()
        // Cancelling the old job stops its collection, so a late response for older text cannot
        // overwrite the newer one.
        suggestionsJob = viewModelScope.launch {
            suggestionsRepository.fetchVideoSuggestions(query).collect {
                _suggestionsData.value = it
            }
        }
    }

    fun clearSuggestions() {
        // Cancels first, so a request still in flight cannot refill the state after it has been
        // cleared.
        suggestionsJob?.cancel()
        _suggestionsData.value = null
    }
}
