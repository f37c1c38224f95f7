/*
 * Builds the navigation action from the course lessons list to the course video viewer, carrying
 * an integer id. Callers get it only through the companion factory, which hides the concrete type
 * behind NavDirections.
 */
package com.brimevik.smotrofon.ui.courses.courselessonslist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brimevik.smotrofon.R

class CourseLessonsListFragmentDirections private constructor() {
  private data class ActionCourseToCourseVideoViewer(
    val id: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_course_to_courseVideoViewer

    /**
     * Each read builds a fresh Bundle holding the id under the key "id".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        return result
      }
  }

  companion object {
    fun actionCourseToCourseVideoViewer(id: Int = 0): NavDirections =
        ActionCourseToCourseVideoViewer(id)
  }
}
