/*
 * Builds the NavDirections for the navigation actions that leave the profile course list screen.
 * Each companion factory returns either an action-only direction or a private data class whose
 * arguments getter packs its fields into a new Bundle under fixed keys. The global profile actions
 * are passed straight through to ProfileDirections, and the private constructor keeps the class
 * itself from being created.
 */
package com.brimevik.smotrofon.ui.user.course.list

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brimevik.smotrofon.ProfileDirections
import com.brimevik.smotrofon.R

class ProfileCoursesListFragmentDirections private constructor() {
  /**
   * Carries the course id under the key "id", which defaults to 0 when the caller passes none.
   */
  private data class ActionProfileCoursesListToEditCourse(
    public val id: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_profile_coursesList_to_editCourse

    /**
     * A new Bundle is built on every read of arguments, so callers never share one instance.
     */
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putInt("id", this.id)
      return result
    }
  }

  /**
   * Sends id and lessonsCount under the keys "id" and "lessons_count", and both default to 0.
   */
  private data class ActionProfileCoursesListToLessonsList(
    public val id: Int = 0,
    public val lessonsCount: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_profile_coursesList_to_lessonsList

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putInt("id", this.id)
      result.putInt("lessons_count", this.lessonsCount)
      return result
    }
  }

  companion object {
    /**
     * This action takes no arguments, so ActionOnlyNavDirections carries only the action id with
     * an empty Bundle.
     */
    public fun actionProfileCoursesListToAddCourse(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_coursesList_to_addCourse)

    public fun actionProfileCoursesListToEditCourse(id: Int = 0): NavDirections =
        ActionProfileCoursesListToEditCourse(id)

    public fun actionProfileCoursesListToLessonsList(id: Int = 0, lessonsCount: Int = 0):
        NavDirections = ActionProfileCoursesListToLessonsList(id, lessonsCount)

    /**
     * These three global actions are forwarded unchanged to ProfileDirections, so this screen can
     * reach them through its own directions class.
     */
    public fun actionGlobalProfileSettingsScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSettingsScreen()

    public fun actionGlobalProfileSubscribersScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSubscribersScreen()

    public fun actionGlobalProfileSubscribedScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSubscribedScreen()
  }
}
