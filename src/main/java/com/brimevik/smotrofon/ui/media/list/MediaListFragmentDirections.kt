/*
 * Builds navigation directions from the media list screen. Each factory wraps one fixed action id
 * and carries no arguments, ready to pass to a navigate call.
 */
package com.brimevik.smotrofon.ui.media.list

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.brimevik.smotrofon.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class MediaListFragmentDirections private constructor() {

    companion object {

        fun actionMediaToUserContent(): NavDirections =
            ActionOnlyNavDirections(R.id.action_media_to_userContent)

        fun actionMediaToCaptureVideo(): NavDirections =
            ActionOnlyNavDirections(R.id.action_media_to_captureVideo)

        fun actionMediaToPermissionsScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_media_to_permissionsScreen)

        fun actionMediaToMediaTrendsScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_media_to_mediaTrendsScreen)
    }
}
