/*
 * Navigation directions with one argument-free action that leads from the user content screen back
 * to the same screen.
 */
package com.brimevik.smotrofon.ui.channels.content

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.brimevik.smotrofon.R

class UserContentFragmentDirections private constructor() {
  companion object {
    fun actionUserContentScreenToUserContentScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userContentScreen_to_userContentScreen)
  }
}
