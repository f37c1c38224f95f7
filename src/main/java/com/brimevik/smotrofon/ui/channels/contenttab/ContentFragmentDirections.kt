/*
 * Builds NavDirections for two navigation actions that leave the content screen. The private
 * constructor leaves only the companion factories. The details action carries a UserDiscipline
 * under the "element" key, while the channel action carries no arguments.
 */
package com.brimevik.smotrofon.ui.channels.contenttab

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.UserDiscipline
import java.io.Serializable

class ContentFragmentDirections private constructor() {
  private data class ActionUserDisciplinesListToDetails(
    val element: UserDiscipline
  ) : NavDirections {
    override val actionId: Int = R.id.action_userDisciplinesList_to_Details

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type checks run each time arguments is read. Parcelable is tried before
        // Serializable, so a class that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UserDiscipline::class.java)) {
          result.putParcelable("element", this.element as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserDiscipline::class.java)) {
          result.putSerializable("element", this.element as Serializable)
        } else {
          // Thrown only when arguments is read, not when the action is created.
          throw UnsupportedOperationException("${UserDiscipline::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionUserDisciplinesListToDetails(element: UserDiscipline): NavDirections =
        ActionUserDisciplinesListToDetails(element)

    public fun actionChannelsToChannelUserContent(): NavDirections =
        ActionOnlyNavDirections(R.id.action_channels_to_channelUserContent)
  }
}
