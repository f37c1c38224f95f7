/*
 * Gives this screen three global profile navigation actions by passing each call straight to
 * ProfileDirections. The private constructor means callers reach them only through the companion
 * functions.
 */
package com.brimevik.smotrofon.ui.user.discipline.add

import androidx.navigation.NavDirections

import com.brimevik.smotrofon.ProfileDirections

class AddUserDisciplineFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalProfileSettingsScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSettingsScreen()

    public fun actionGlobalProfileSubscribersScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSubscribersScreen()

    public fun actionGlobalProfileSubscribedScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSubscribedScreen()
  }
}
