/*
 * Exposes the three global profile navigation actions through this screen's directions type. Each
 * companion function forwards unchanged to ProfileDirections, so both types always return the same
 * NavDirections.
 */
package com.brimevik.smotrofon.ui.user.course.add

import androidx.navigation.NavDirections

import com.brimevik.smotrofon.ProfileDirections

/**
 * The private constructor allows no instances, so callers use only the companion functions.
 */
class AddCourseFragmentDirections private constructor() {
    companion object {
        fun actionGlobalProfileSettingsScreen(): NavDirections =
            ProfileDirections.actionGlobalProfileSettingsScreen()

        fun actionGlobalProfileSubscribersScreen(): NavDirections =
            ProfileDirections.actionGlobalProfileSubscribersScreen()

        fun actionGlobalProfileSubscribedScreen(): NavDirections =
            ProfileDirections.actionGlobalProfileSubscribedScreen()
    }
}
