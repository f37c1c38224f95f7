/*
 * Turns each add-like result into UI changes on the media viewer fragment. LOADING only shows the
 * progress indicator. SUCCESS, ERROR and any other status hide it and then clear the stored result
 * through the like view model. A SUCCESS whose response has its result flag set rewrites the like
 * and dislike button labels with the returned counts, and any other SUCCESS shows an error
 * message.
 */
package com.brimevik.smotrofon.ui.media.viewer

import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.responses.LikeAddResponse
import com.brimevik.smotrofon.util.visible
import kotlinx.coroutines.flow.FlowCollector

class SubscribeLikesCollector(private val fragment: MediaViewerFragment) : FlowCollector<Result<LikeAddResponse?>?>  {

    override suspend fun emit(result: Result<LikeAddResponse?>?) {
        // A null result throws here, because it is force-unwrapped before its status is read.
        println("SUBSCRIBE SUCCESS START " + result!!.status)
        when (result.status) {
            Result.Status.SUCCESS -> {
                if (result.data != null && result.data.result) {
                    result.data.action
                    fragment.binding.likeButton?.text = fragment.getString(R.string.likes_title, result.data.likes_count.toString())
                    fragment.binding.dislikeButton?.text = fragment.getString(R.string.dislikes_title, result.data.dislikes_count.toString())
                } else {
                    fragment.showMessage(fragment.activity?.getString(R.string.subscribe_user_error))
                }
                fragment.binding.prependProgress.visible(false)
                // The result is cleared only after a finished status, so a LOADING value stays
                // stored until a later emission replaces it.
                fragment.likeViewModel.clearAddLikeResult()
            }
            Result.Status.ERROR -> {
                fragment.binding.prependProgress.visible(false)
                fragment.showMessage(fragment.activity?.getString(R.string.subscribe_user_error))
                fragment.likeViewModel.clearAddLikeResult()
            }
            Result.Status.LOADING -> {
                fragment.binding.prependProgress.visible(true)
            }
            else -> {
                fragment.binding.prependProgress.visible(false)
                fragment.likeViewModel.clearAddLikeResult()
            }
        }
    }

}
