/*
 * Exposes three navigation directions that each delegate to ProfileDirections, so this screen
 * reaches the profile settings, subscribers and subscribed screens through global actions.
 */
package com.brimevik.smotrofon.ui.user.audio.edit

import androidx.navigation.NavDirections
import com.brimevik.smotrofon.ProfileDirections

/**
 * The private constructor leaves the companion members as the only way to use this class.
 */
class EditAudioFragmentDirections private constructor() {
	companion object {
		public fun actionGlobalProfileSettingsScreen(): NavDirections =
		    ProfileDirections.actionGlobalProfileSettingsScreen()

		public fun actionGlobalProfileSubscribersScreen(): NavDirections =
		    ProfileDirections.actionGlobalProfileSubscribersScreen()

		public fun actionGlobalProfileSubscribedScreen(): NavDirections =
		    ProfileDirections.actionGlobalProfileSubscribedScreen()
	}
}
