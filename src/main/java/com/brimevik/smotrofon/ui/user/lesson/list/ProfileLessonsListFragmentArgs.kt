/*
 * Holds the two integer navigation arguments of the lessons list screen, id and lessons_count, and
 * converts them to and from a Bundle or a SavedStateHandle. The string keys here are the contract
 * with whoever sends the arguments, so the sender must write exactly these keys.
 */
package com.brimevik.smotrofon.ui.user.lesson.list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProfileLessonsListFragmentArgs(
  val id: Int = 0,
  val lessonsCount: Int = 0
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
    result.set("id", this.id)
    result.set("lessons_count", this.lessonsCount)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileLessonsListFragmentArgs {
      // Setting the class loader before any read lets the bundle unparcel its contents with this
      // app's classes.
      bundle.classLoader = ProfileLessonsListFragmentArgs::class.java.classLoader
      val __id : Int
      // A missing key gives the default 0 instead of an error, and the same holds for both
      // arguments.
      if (bundle.containsKey("id")) {
        __id = bundle.getInt("id")
      } else {
        __id = 0
      }
      val __lessonsCount : Int
      if (bundle.containsKey("lessons_count")) {
        __lessonsCount = bundle.getInt("lessons_count")
      } else {
        __lessonsCount = 0
      }
      return ProfileLessonsListFragmentArgs(__id, __lessonsCount)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ProfileLessonsListFragmentArgs {
      val __id : Int?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        // Unlike fromBundle, this rejects a key that is present with a null value, while an absent
        // key still falls back to 0.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
        }
      } else {
        __id = 0
      }
      val __lessonsCount : Int?
      if (savedStateHandle.contains("lessons_count")) {
        __lessonsCount = savedStateHandle["lessons_count"]
        if (__lessonsCount == null) {
          throw IllegalArgumentException("Argument \"lessons_count\" of type integer does not support null values")
        }
      } else {
        __lessonsCount = 0
      }
      return ProfileLessonsListFragmentArgs(__id, __lessonsCount)
    }
  }
}
