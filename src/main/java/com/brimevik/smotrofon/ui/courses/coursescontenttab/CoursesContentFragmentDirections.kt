/*
 * Builds NavDirections for three navigation actions. Each companion factory wraps its Int in a
 * private data class that pairs a fixed action id with an arguments Bundle. Callers only ever see
 * the NavDirections interface.
 */
package com.brimevik.smotrofon.ui.courses.coursescontenttab

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brimevik.smotrofon.R

/**
 * The private constructor means this class is never instantiated; only its companion factories are
 * used.
 */
class CoursesContentFragmentDirections private constructor() {
  private data class ActionCoursesLessonsToCoursesLessonInfo(val ident: Int = 0) :
      NavDirections {
    override val actionId: Int = R.id.action_coursesLessons_to_coursesLessonInfo

    /**
     * A new Bundle is built on every read, so edits to one returned Bundle never reach later
     * reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("ident", this.ident)
      return result
    }
  }

  private data class ActionLocalCoursesLessonsToCoursesLessonInfo(val ident: Int = 0) :
      NavDirections {
    override val actionId: Int = R.id.action_localCoursesLessons_to_coursesLessonInfo

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("ident", this.ident)
      return result
    }
  }

  /**
   * Unlike the two lesson-info actions, this one puts its value under the key "id", not "ident".
   */
  private data class ActionCourseToCourseLessonsList(val id: Int = 0) : NavDirections {
    override val actionId: Int = R.id.action_course_to_courseLessonsList

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("id", this.id)
      return result
    }
  }

  companion object {
    /**
     * Calling without an argument sends ident 0.
     */
    fun actionCoursesLessonsToCoursesLessonInfo(ident: Int = 0): NavDirections =
        ActionCoursesLessonsToCoursesLessonInfo(ident)

    fun actionLocalCoursesLessonsToCoursesLessonInfo(ident: Int = 0): NavDirections =
        ActionLocalCoursesLessonsToCoursesLessonInfo(ident)

    fun actionCourseToCourseLessonsList(id: Int = 0): NavDirections =
        ActionCourseToCourseLessonsList(id)
  }
}
