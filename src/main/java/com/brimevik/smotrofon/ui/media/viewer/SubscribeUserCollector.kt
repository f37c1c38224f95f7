/*
 * Applies each subscribe-user result to the media viewer fragment. LOADING shows the progress
 * indicator. Every other status hides it and clears the stored response. On an accepted SUCCESS,
 * the subscribe button label and the message follow the returned subscribed flag. The returned
 * subscription string is saved to shared preferences and parsed into the fragment's subscribed
 * list.
 */
package com.brimevik.smotrofon.ui.media.viewer

import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.responses.SubscribeUserResponse
import com.brimevik.smotrofon.util.visible
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class SubscribeUserCollector(private val fragment: MediaViewerFragment) : FlowCollector<Result<SubscribeUserResponse?>?>  {

    override suspend fun emit(result: Result<SubscribeUserResponse?>?) {
        // A null result throws here, because it is force-unwrapped before its status is read.
        println("SUBSCRIBE SUCCESS START " + result!!.status)
        when (result.status) {
            Result.Status.SUCCESS -> {
                if (result.data != null && result.data.result) {
                    println("SUBSCRIBE SUCCESS " + result.data.toString())
                    if (result.data.subscribed) {
                        fragment.binding.userSubscribe.text = fragment.getString(R.string.subscribed_title)
                        fragment.showMessage(fragment.activity?.getString(R.string.subscribe_user_success))
                    } else {
                        fragment.binding.userSubscribe.text = fragment.getString(R.string.subscribe_title)
                        fragment.showMessage(fragment.activity?.getString(R.string.unsubscribe_user_success))
                    }

                    // This is stored under the key "subscribed_str". Nothing is saved if
                    // sharedPref is null.
                    fragment.sharedPref?.edit()?.putString("subscribed_str", result.data.subscribed_str)?.apply()

                    // For example, "12;7;" splits into "12", "7" and "". The empty piece is
                    // filtered out, leaving [12, 7]. A non-numeric piece makes toInt throw
                    // NumberFormatException.
                    fragment.subscribedList = result.data.subscribed_str.split(";").filter { it != "" }.map { it.toInt() }
                } else {
                    fragment.showMessage(fragment.activity?.getString(R.string.subscribe_user_error))
                }
                fragment.binding.prependProgress.visible(false)
                // Only the SUCCESS branch waits 100 ms before clearing. ERROR and other statuses
                // clear at once.
                delay(100)
                fragment.mediaViewModel.clearSubscribeUserResponseData()
            }
            Result.Status.ERROR -> {
                fragment.binding.prependProgress.visible(false)
                fragment.showMessage(fragment.activity?.getString(R.string.subscribe_user_error))
                fragment.mediaViewModel.clearSubscribeUserResponseData()
            }
            Result.Status.LOADING -> {
                fragment.binding.prependProgress.visible(true)
            }
            else -> {
                fragment.binding.prependProgress.visible(false)
                fragment.mediaViewModel.clearSubscribeUserResponseData()
            }
        }
    }

}
