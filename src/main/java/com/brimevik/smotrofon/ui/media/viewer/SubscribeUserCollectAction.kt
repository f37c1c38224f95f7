/*
 * Suspends while collecting the media view model's subscribe-user results, passing each one to a
 * SubscribeUserCollector.
 */
package com.brimevik.smotrofon.ui.media.viewer

import kotlinx.coroutines.CoroutineScope

class SubscribeUserCollectAction(private val fragment:MediaViewerFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.mediaViewModel.subscribeUserResponseData.collect(SubscribeUserCollector(fragment))
    }
}
