/*
 * Feeds each load state of the list adapter to a collector bound to this fragment.
 */
package com.brimevik.smotrofon.ui.media.list

internal suspend fun MediaListFragment.collectLoadStates() {
    mediaListAdapter
        .loadStateFlow
        .collect(MediaListLoadStateCollector(fragment = this))
}
