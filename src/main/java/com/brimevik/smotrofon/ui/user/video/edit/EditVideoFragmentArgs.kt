/*
 * Moves the edit screen's single argument, the video id, between this data class, a Bundle and a
 * SavedStateHandle, always under the key "id". Writing with toBundle and reading back with
 * fromBundle returns the same value; for example, EditVideoFragmentArgs(42) round-trips to id 42.
 */
package com.brimevik.smotrofon.ui.user.video.edit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the video edit screen; id is 0 when not supplied.
 */
data class EditVideoFragmentArgs(
  val id: Int = 0
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key must match the one that fromBundle and fromSavedStateHandle read.
    result.putInt("id", this.id)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Stored as a boxed Int, which fromSavedStateHandle reads back through the same key.
    result.set("id", this.id)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditVideoFragmentArgs {
      // Set before reading so the bundle unparcels with this class's loader.
      bundle.setClassLoader(EditVideoFragmentArgs::class.java.classLoader)
      val __id : Int
      // A missing "id" key yields the default 0.
      if (bundle.containsKey("id")) {
        __id = bundle.getInt("id")
      } else {
        __id = 0
      }
      return EditVideoFragmentArgs(__id)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EditVideoFragmentArgs {
      // Nullable because a SavedStateHandle lookup is typed Int? and may hold null.
      val __id : Int?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        // A present key with a null value is rejected, while a missing key falls back to 0.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
        }
      } else {
        __id = 0
      }
      return EditVideoFragmentArgs(__id)
    }
  }
}
