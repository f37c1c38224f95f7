/*
 * Builds the navigation action from the lesson info screen to the steps info screen, carrying
 * ident, object_id and commentsCounter under the same keys that LessonInfoFragmentArgs reads.
 * Callers get it only through the companion factory, because both constructors are private.
 */
package com.brimevik.smotrofon.ui.lessons.lessoninfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brimevik.smotrofon.R

class LessonInfoFragmentDirections private constructor() {
  private data class ActionLessonInfoToStepsInfo(
    val ident: Int = 0,
    val objectId: Int = 0,
    val commentsCounter: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_lessonInfo_to_stepsInfo

    /**
     * Built fresh on each access, so the Bundle always matches the current field values.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putInt("ident", this.ident)
        result.putInt("object_id", this.objectId)
        result.putInt("commentsCounter", this.commentsCounter)
        return result
      }
  }

  companion object {
    fun actionLessonInfoToStepsInfo(
      ident: Int = 0,
      objectId: Int = 0,
      commentsCounter: Int = 0
    ): NavDirections = ActionLessonInfoToStepsInfo(ident, objectId, commentsCounter)
  }
}
