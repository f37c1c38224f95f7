/*
 * Lets this screen reach three global profile destinations by handing each call on to
 * ProfileDirections, so it gets back the same NavDirections. The private constructor leaves the
 * companion functions as the only way in.
 */
package com.brimevik.smotrofon.ui.user.lesson.edit.video

import androidx.navigation.NavDirections
import com.brimevik.smotrofon.ProfileDirections

class EditVideoLessonFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalProfileSettingsScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSettingsScreen()

    public fun actionGlobalProfileSubscribersScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSubscribersScreen()

    public fun actionGlobalProfileSubscribedScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSubscribedScreen()
  }
}
