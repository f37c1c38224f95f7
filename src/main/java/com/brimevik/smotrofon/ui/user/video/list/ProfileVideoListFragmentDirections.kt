/*
 * Builds the navigation actions that lead out of the video list screen. Two private NavDirections
 * classes each carry an Int id into a Bundle under the "id" key, and the companion factories are
 * the only way to create them. The three global profile actions are forwarded unchanged to
 * ProfileDirections.
 */
package com.brimevik.smotrofon.ui.user.video.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brimevik.smotrofon.ProfileDirections
import com.brimevik.smotrofon.R

class ProfileVideoListFragmentDirections private constructor() {
  private data class ActionVideoListToVideoEdit(
    public val id: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_videoList_to_videoEdit

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on every read, keyed "id" as the destination's argument name. When
        // no id is given, the value is 0.
        result.putInt("id", this.id)
        return result
      }
  }

  private data class ActionVideoListToAddVideo(
    public val id: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_videoList_to_addVideo

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        return result
      }
  }

  public companion object {
    public fun actionVideoListToVideoEdit(id: Int = 0): NavDirections =
        ActionVideoListToVideoEdit(id)

    public fun actionVideoListToAddVideo(id: Int = 0): NavDirections =
        ActionVideoListToAddVideo(id)

    public fun actionGlobalProfileSettingsScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSettingsScreen()

    public fun actionGlobalProfileSubscribersScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSubscribersScreen()

    public fun actionGlobalProfileSubscribedScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSubscribedScreen()
  }
}
