/*
 * Suspends while collecting the comments view model's bottom-sheet dismissal flag, handing each
 * value to a DismissFragmentCollector.
 */
package com.brimevik.smotrofon.ui.media.viewer

import kotlinx.coroutines.CoroutineScope

class DismissFragmentCollectAction(private val fragment:MediaViewerFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.commentsListViewModel.needToDismissBottomSheetDialogFragment.collect(DismissFragmentCollector(fragment))
    }
}
