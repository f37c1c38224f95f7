/*
 * Builds the navigation targets that the registration screen hands to a NavController. Its one
 * local action reaches the license destination with no arguments, and the three global profile
 * actions forward to ProfileDirections. Only the companion object is reachable, because the
 * constructor is private.
 */
package com.brimevik.smotrofon.ui.user.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brimevik.smotrofon.ProfileDirections
import com.brimevik.smotrofon.R

class RegistrationUserFragmentDirections private constructor() {
  public companion object {
    public fun actionRegistrationToLicense(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registration_to_license)

    public fun actionGlobalProfileSettingsScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSettingsScreen()

    public fun actionGlobalProfileSubscribersScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSubscribersScreen()

    public fun actionGlobalProfileSubscribedScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSubscribedScreen()
  }
}
