/*
 * Converts two integer navigation arguments, id and lessons count, between a typed value and a
 * Bundle or SavedStateHandle. The writers store them under the keys "id" and "lessons_count", and
 * the companion readers look up the same keys, so renaming a key means changing both sides; a key
 * that is absent falls back to 0.
 */
package com.brimevik.smotrofon.ui.user.lesson.add.video

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddVideoLessonFragmentArgs(
    val id: Int = 0,
    val lessonsCount: Int = 0,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putInt("lessons_count", this.lessonsCount)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["id"] = this.id
        result["lessons_count"] = this.lessonsCount
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddVideoLessonFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = AddVideoLessonFragmentArgs::class.java.classLoader
            val __id : Int
            // A missing key yields 0, the same as the constructor default, so fromBundle(Bundle())
            // equals AddVideoLessonFragmentArgs().
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                __id = 0
            }
            val __lessons_count : Int
            if (bundle.containsKey("lessons_count")) {
                __lessons_count = bundle.getInt("lessons_count")
            } else {
                __lessons_count = 0
            }
            return AddVideoLessonFragmentArgs(__id, __lessons_count)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AddVideoLessonFragmentArgs {
            val __id : Int?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // A key that is present but holds null is rejected here, whereas a missing key
                // quietly becomes 0.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
                }
            } else {
                __id = 0
            }
            val __lessons_count : Int?
            if (savedStateHandle.contains("lessons_count")) {
                __lessons_count = savedStateHandle["lessons_count"]
                if (__lessons_count == null) {
                    throw IllegalArgumentException("Argument \"lessons_count\" of type integer does not support null values")
                }
            } else {
                __lessons_count = 0
            }
            return AddVideoLessonFragmentArgs(__id, __lessons_count)
        }
    }
}
