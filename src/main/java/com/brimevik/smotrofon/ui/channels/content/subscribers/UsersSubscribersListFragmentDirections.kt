/*
 * Offers three global profile navigation actions, each one delegating to ProfileDirections. The
 * private constructor means the actions can only be reached through the companion object.
 */
package com.brimevik.smotrofon.ui.channels.content.subscribers

import androidx.navigation.NavDirections
import com.brimevik.smotrofon.ProfileDirections

class UsersSubscribersListFragmentDirections private constructor() {
    companion object {
        fun actionGlobalProfileSettingsScreen(): NavDirections = ProfileDirections.actionGlobalProfileSettingsScreen()
        fun actionGlobalProfileSubscribersScreen(): NavDirections = ProfileDirections.actionGlobalProfileSubscribersScreen()
        fun actionGlobalProfileSubscribedScreen(): NavDirections = ProfileDirections.actionGlobalProfileSubscribedScreen()
    }
}
