/*
 * Navigation directions with one argument-free action that leads from the media destination to the
 * user content screen.
 */
package com.brimevik.smotrofon.ui.channels.content

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.brimevik.smotrofon.R

class UserVideoListFragmentDirections private constructor() {
  companion object {
    fun actionMediaToUserContentScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_media_to_userContentScreen)
  }
}
