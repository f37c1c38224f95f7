/*
 * Reloads related media through the fragment's media view model when invoked.
 */
package com.brimevik.smotrofon.ui.media.viewer

internal class RefreshRelatedMediaTask(private val fragment: MediaViewerFragment) {
    suspend operator fun invoke() {
        fragment.mediaViewModel.fetchRelatedMedia()
    }
}
