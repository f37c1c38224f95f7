/*
 * Holds the channel being viewed as plain mutable fields. These are written by whichever screen
 * opens a channel and read by the channel's pages. It also builds paged media lists for that
 * channel from UserMediaListDataSource over the injected Retrofit.
 */
package com.brimevik.smotrofon.ui.channels.content

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.data.remote.UserMediaListDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import retrofit2.Retrofit

/**
 * Activity-scoped: the screen that opens a channel fills in whose channel it is and which tab to
 * show, and the channel screen and its tabs read it.
 */
@HiltViewModel
class UserContentViewModel @Inject constructor(
    private val retrofit: Retrofit
) : ViewModel() {

    /**
     * The user whose media userMediaList loads; it stays 0 until a screen sets it.
     */
    var currentUser: Int = 0
    /** 0 videos, 1 audios, 2 about. */
    var currentTab: Int = 0
    /** Media type of the first list shown: 0 video, 1 audio. */
    var currentType: Int = 0
    var userFullName: String = ""
    var userImageUrl: String = ""
    var userSubscribersCount: Int = 0

    /**
     * The current user's media of the given type, page by page.
     */
    fun userMediaList(type: Int): Flow<PagingData<Media>> {
        // The user is read once here, so a Flow already returned keeps loading the old user even
        // if currentUser changes later; a new user needs a new call.
        val user = currentUser
        // Pages hold 30 items, the first load is also 30, and the next page is fetched once the
        // list is within 25 items of its end.
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                prefetchDistance = 25,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory = { UserMediaListDataSource(retrofit, user, type) }
        ).flow.cachedIn(viewModelScope)
    }
}
