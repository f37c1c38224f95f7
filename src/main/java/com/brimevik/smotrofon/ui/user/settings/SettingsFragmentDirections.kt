/*
 * Exposes three global navigation actions on a class that cannot be instantiated, each returning
 * the NavDirections that ProfileDirections builds for the matching profile screen.
 */
package com.brimevik.smotrofon.ui.user.settings

import androidx.navigation.NavDirections

import com.brimevik.smotrofon.ProfileDirections

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalProfileSettingsScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSettingsScreen()

    fun actionGlobalProfileSubscribersScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSubscribersScreen()

    fun actionGlobalProfileSubscribedScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSubscribedScreen()
  }
}
