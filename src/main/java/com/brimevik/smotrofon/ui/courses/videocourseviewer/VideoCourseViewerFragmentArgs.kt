/*
 * Carries one Int navigation argument, id, defaulting to 0. It converts it to and from a Bundle or
 * a SavedStateHandle under the same "id" key, so both directions agree.
 */
package com.brimevik.smotrofon.ui.courses.videocourseviewer

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VideoCourseViewerFragmentArgs(
  val id: Int = 0
) : NavArgs {
  @Suppress("DEPRECATION")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("id", this.id)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoCourseViewerFragmentArgs {
      bundle.setClassLoader(VideoCourseViewerFragmentArgs::class.java.getClassLoader())
      val __id : Int
      // A missing key yields the default 0 rather than failing.
      if (bundle.containsKey("id")) {
        __id = bundle.getInt("id")
      } else {
        __id = 0
      }
      return VideoCourseViewerFragmentArgs(__id)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VideoCourseViewerFragmentArgs {
      val __id : Int?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        // Unlike a missing key, a key present with a null value is rejected, since id is a
        // non-null Int.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
        }
      } else {
        __id = 0
      }
      return VideoCourseViewerFragmentArgs(__id)
    }
  }
}
