/*
 * Builds the navigation actions the lessons list screen can fire: adding a lesson, editing one,
 * and opening three global profile screens. Each private data class pairs an action id with a
 * getter that builds a fresh Bundle on every read. Code outside this class can create those
 * actions only through the companion functions.
 */
package com.brimevik.smotrofon.ui.user.lesson.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brimevik.smotrofon.ProfileDirections
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.ProfileCourseLessonEditData
import java.io.Serializable

class ProfileLessonsListFragmentDirections private constructor() {
  private data class ActionProfileCourseLessonsListToAddVideoLesson(
    val id: Int = 0,
    val lessonsCount: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_profile_courseLessonsList_to_addVideoLesson

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Writes the same id and lessons_count keys that ProfileLessonsListFragmentArgs reads.
        result.putInt("id", this.id)
        result.putInt("lessons_count", this.lessonsCount)
        return result
      }
  }

  private data class ActionProfileCourseLessonsListToEditVideoLesson(
    val element: ProfileCourseLessonEditData
  ) : NavDirections {
    override val actionId: Int = R.id.action_profile_courseLessonsList_to_editVideoLesson

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable. A type that implements neither throws UnsupportedOperationException only
        // when arguments is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(ProfileCourseLessonEditData::class.java)) {
          result.putParcelable("element", this.element as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileCourseLessonEditData::class.java)) {
          result.putSerializable("element", this.element as Serializable)
        } else {
          throw UnsupportedOperationException(ProfileCourseLessonEditData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionProfileCourseLessonsListToAddVideoLesson(id: Int = 0, lessonsCount: Int = 0):
        NavDirections = ActionProfileCourseLessonsListToAddVideoLesson(id, lessonsCount)

    fun actionProfileCourseLessonsListToEditVideoLesson(element: ProfileCourseLessonEditData):
        NavDirections = ActionProfileCourseLessonsListToEditVideoLesson(element)

    /**
     * The global actions delegate to ProfileDirections so that they can also be reached from this
     * screen's directions object.
     */
    fun actionGlobalProfileSettingsScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSettingsScreen()

    fun actionGlobalProfileSubscribersScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSubscribersScreen()

    fun actionGlobalProfileSubscribedScreen(): NavDirections =
        ProfileDirections.actionGlobalProfileSubscribedScreen()
  }
}
