/*
 * Builds the navigation requests this audio list can issue. Adding audio is an action with no
 * arguments. Editing puts the audio id into a bundle under "id", and the receiving screen reads it
 * back from there. The three global actions delegate to ProfileDirections, so those profile
 * screens can also be reached from here.
 */
package com.brimevik.smotrofon.ui.user.audio.list

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brimevik.smotrofon.ProfileDirections
import com.brimevik.smotrofon.R

class ProfileAudioListFragmentDirections private constructor() {
  /**
   * A data class, so two requests built for the same id are equal.
   */
  private data class ActionAudioListToAudioEdit(
    public val id: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_audioList_to_audioEdit

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The bundle is built fresh on every read of arguments.
        result.putInt("id", this.id)
        return result
      }
  }

  public companion object {
    public fun actionAudioListToAddAudio(): NavDirections =
        ActionOnlyNavDirections(R.id.action_audioList_to_addAudio)

    public fun actionAudioListToAudioEdit(id: Int = 0): NavDirections = ActionAudioListToAudioEdit(id)

    public fun actionGlobalProfileSettingsScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSettingsScreen()

    public fun actionGlobalProfileSubscribersScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSubscribersScreen()

    public fun actionGlobalProfileSubscribedScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSubscribedScreen()
  }
}
