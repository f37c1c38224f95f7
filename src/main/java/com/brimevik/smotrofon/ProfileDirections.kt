/*
 * Builds argument-free navigation directions for three global actions: to the profile settings,
 * subscribers and subscribed screens.
 */
package com.brimevik.smotrofon

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means it is used only through its companion factory functions.
 */
class ProfileDirections private constructor() {
  companion object {
    public fun actionGlobalProfileSettingsScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_profileSettingsScreen)

    public fun actionGlobalProfileSubscribersScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_profileSubscribersScreen)

    public fun actionGlobalProfileSubscribedScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_profileSubscribedScreen)
  }
}
