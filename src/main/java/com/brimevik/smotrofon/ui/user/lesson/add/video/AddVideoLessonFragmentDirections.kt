/*
 * Exposes the global profile actions for use from this screen. Each method only forwards to
 * ProfileDirections, and the private constructor leaves the companion as the only way to reach
 * them.
 */
package com.brimevik.smotrofon.ui.user.lesson.add.video

import androidx.navigation.NavDirections
import com.brimevik.smotrofon.ProfileDirections

class AddVideoLessonFragmentDirections private constructor() {
    companion object {
        fun actionGlobalProfileSettingsScreen(): NavDirections =
                ProfileDirections.actionGlobalProfileSettingsScreen()

        fun actionGlobalProfileSubscribersScreen(): NavDirections =
                ProfileDirections.actionGlobalProfileSubscribersScreen()

        fun actionGlobalProfileSubscribedScreen(): NavDirections =
                ProfileDirections.actionGlobalProfileSubscribedScreen()
    }
}
