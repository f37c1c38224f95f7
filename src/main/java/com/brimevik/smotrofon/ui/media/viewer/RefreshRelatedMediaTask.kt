package com.brimevik.smotrofon.ui.media.viewer

internal class RefreshRelatedMediaTask(private val fragment: com.brimevik.smotrofon.ui.media.viewer.MediaViewerFragment) {
    /**
     * mediaViewModel is read at each invoke, not when the task is built.
     */
    suspend operator fun invoke() {
        (fragment.mediaViewModel::fetchRelatedMedia)()
    }
}
