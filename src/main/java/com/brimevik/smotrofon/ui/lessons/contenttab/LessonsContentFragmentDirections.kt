/*
 * Builds NavDirections for four navigation actions from lesson and course-lesson screens, each
 * pairing a resource action id with a Bundle of Int arguments. Callers get instances only through
 * the companion factories, because the outer constructor and all four data classes are private.
 * The arguments Bundle is rebuilt on every read from the stored fields. Its string keys are the
 * names the destination reads the values by.
 */
package com.brimevik.smotrofon.ui.lessons.contenttab

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brimevik.smotrofon.R

class LessonsContentFragmentDirections private constructor() {
    /**
     * Carries the five Int values for the lessons-to-lessonInfo action; every field defaults to 0,
     * so any value the caller omits arrives as 0.
     */
    private data class ActionLessonsToLessonInfo(
        val ident: Int = 0,
        val objectId: Int = 0,
        val commentsCounter: Int = 0,
        val likesCount: Int = 0,
        val dislikesCount: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_lessons_to_lessonInfo

        /**
         * A fresh Bundle is built on each access. The key styles are mixed (ident, object_id,
         * commentsCounter, likes_count), so each key must stay exactly as written because lookups
         * go by string.
         */
        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("ident", this.ident)
            result.putInt("object_id", this.objectId)
            result.putInt("commentsCounter", this.commentsCounter)
            result.putInt("likes_count", this.likesCount)
            result.putInt("dislikes_count", this.dislikesCount)
            return result
        }
    }

    /**
     * Writes the same fields under the same keys as ActionLessonsToLessonInfo; only the action id
     * differs, naming the local lessons route.
     */
    private data class ActionLocalLessonsToLessonInfo(
        val ident: Int = 0,
        val objectId: Int = 0,
        val commentsCounter: Int = 0,
        val likesCount: Int = 0,
        val dislikesCount: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_localLessons_to_lessonInfo

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("ident", this.ident)
            result.putInt("object_id", this.objectId)
            result.putInt("commentsCounter", this.commentsCounter)
            result.putInt("likes_count", this.likesCount)
            result.putInt("dislikes_count", this.dislikesCount)
            return result
        }
    }

    /**
     * Course-lesson actions pass only the ident, stored under the key ident.
     */
    private data class ActionCoursesLessonsToCoursesLessonInfo(
        val ident: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_coursesLessons_to_coursesLessonInfo

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("ident", this.ident)
            return result
        }
    }

    private data class ActionLocalCoursesLessonsToCoursesLessonInfo(
        val ident: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_localCoursesLessons_to_coursesLessonInfo

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("ident", this.ident)
            return result
        }
    }

    companion object {
        /**
         * Returns the NavDirections interface so callers never depend on the private data class.
         * For example, actionLessonsToLessonInfo(ident = 5) yields a Bundle with ident 5 and the
         * other four keys at 0.
         */
        fun actionLessonsToLessonInfo(
            ident: Int = 0,
            objectId: Int = 0,
            commentsCounter: Int = 0,
            likesCount: Int = 0,
            dislikesCount: Int = 0
        ): NavDirections =
                ActionLessonsToLessonInfo(ident, objectId, commentsCounter, likesCount, dislikesCount)

        fun actionLocalLessonsToLessonInfo(
            ident: Int = 0,
            objectId: Int = 0,
            commentsCounter: Int = 0,
            likesCount: Int = 0,
            dislikesCount: Int = 0
        ): NavDirections =
                ActionLocalLessonsToLessonInfo(ident, objectId, commentsCounter, likesCount, dislikesCount)

        fun actionCoursesLessonsToCoursesLessonInfo(ident: Int = 0): NavDirections =
                ActionCoursesLessonsToCoursesLessonInfo(ident)

        fun actionLocalCoursesLessonsToCoursesLessonInfo(ident: Int = 0): NavDirections =
                ActionLocalCoursesLessonsToCoursesLessonInfo(ident)
    }
}
