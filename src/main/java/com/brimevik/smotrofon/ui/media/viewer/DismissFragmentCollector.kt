/*
 * Ignores false values; on true it resets the dismissal flag to false through the view model and
 * then dismisses the fragment.
 */
package com.brimevik.smotrofon.ui.media.viewer

import kotlinx.coroutines.flow.FlowCollector

class DismissFragmentCollector(private val fragment: MediaViewerFragment) : FlowCollector<Boolean>  {


    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.commentsListViewModel.setNeedToDismissBottomSheetDialogFragment(false)
            fragment.dismiss()
        }
    }
}
