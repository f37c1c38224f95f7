/*
 * Exposes the global profile navigation actions under this fragment's name by delegating each one
 * to ProfileDirections. The private constructor leaves the companion functions as the only way to
 * use it.
 */
package com.brimevik.smotrofon.ui.channels.content.subscribed

import androidx.navigation.NavDirections
import com.brimevik.smotrofon.ProfileDirections

class UsersSubscribedListFragmentDirections private constructor() {
    companion object {
        fun actionGlobalProfileSettingsScreen(): NavDirections =
            ProfileDirections.actionGlobalProfileSettingsScreen()

        fun actionGlobalProfileSubscribersScreen(): NavDirections =
            ProfileDirections.actionGlobalProfileSubscribersScreen()

        fun actionGlobalProfileSubscribedScreen(): NavDirections =
            ProfileDirections.actionGlobalProfileSubscribedScreen()

    }
}
