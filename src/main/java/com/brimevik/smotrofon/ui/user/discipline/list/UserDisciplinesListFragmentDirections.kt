/*
 * Builds navigation actions leading out of the user disciplines list screen. The private
 * constructor leaves only the companion's factory functions in use. The add action carries no
 * arguments, while the edit action puts the given id, 0 by default, into its Bundle under "id".
 * The three global actions simply return the matching ProfileDirections actions.
 */
package com.brimevik.smotrofon.ui.user.discipline.list

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brimevik.smotrofon.ProfileDirections
import com.brimevik.smotrofon.R

class UserDisciplinesListFragmentDirections private constructor() {
  /**
   * Because it is a data class, two edit actions with the same id are equal.
   */
  private data class ActionProfileUserDisciplinesListToEditUserDiscipline(
    val id: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_profile_userDisciplinesList_to_editUserDiscipline

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read of arguments.
        val result = Bundle()
        result.putInt("id", this.id)
        return result
      }
  }

  companion object {
    fun actionProfileUserDisciplinesListToAddUserDiscipline(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_userDisciplinesList_to_addUserDiscipline)

    fun actionProfileUserDisciplinesListToEditUserDiscipline(id: Int = 0): NavDirections =
        ActionProfileUserDisciplinesListToEditUserDiscipline(id)

    fun actionGlobalProfileSettingsScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSettingsScreen()

    fun actionGlobalProfileSubscribersScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSubscribersScreen()

    fun actionGlobalProfileSubscribedScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSubscribedScreen()
  }
}
