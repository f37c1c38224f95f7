/*
 * Builds the navigation targets that the profile screen hands to a NavController. Each local
 * action wraps a generated action id in ActionOnlyNavDirections, while the three global actions
 * forward to ProfileDirections and return whatever it builds. The private constructor leaves the
 * companion object as the only way in, so callers write
 * ProfileFragmentDirections.actionProfileToLogin() and similar.
 */
package com.brimevik.smotrofon.ui.user.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brimevik.smotrofon.ProfileDirections
import com.brimevik.smotrofon.R

class ProfileFragmentDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections carries no arguments, so the destination gets an empty argument
     * bundle.
     */
    public fun actionProfileToLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_login)

    public fun actionProfileToVideolist(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_videolist)

    public fun actionProfileToAudiolist(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_audiolist)

    public fun actionProfileToProfileCoursesListScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_profileCoursesListScreen)

    public fun actionProfileToSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_settings)

    public fun actionProfileToSubscribers(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_subscribers)

    public fun actionProfileToSubscribed(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_subscribed)

    public fun actionProfileToUserDisciplines(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_userDisciplines)

    /**
     * Delegates to ProfileDirections instead of naming an action id here, so this screen and
     * others share the same global action.
     */
    public fun actionGlobalProfileSettingsScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSettingsScreen()

    public fun actionGlobalProfileSubscribersScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSubscribersScreen()

    public fun actionGlobalProfileSubscribedScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSubscribedScreen()
  }
}
