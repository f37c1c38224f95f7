/*
 * Carries the edit screen's single integer argument, id, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "id". A round trip keeps the value, e.g. id 42 written by
 * toBundle is read back as 42 by fromBundle.
 */
package com.brimevik.smotrofon.ui.user.discipline.edit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the discipline edit screen; id is 0 when not supplied.
 */
data class EditUserDisciplineFragmentArgs(
  val id: Int = 0
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key must match the one read in fromBundle and fromSavedStateHandle.
    result.putInt("id", this.id)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditUserDisciplineFragmentArgs {
      // Set before reading so the bundle unparcels with this class's loader.
      bundle.setClassLoader(EditUserDisciplineFragmentArgs::class.java.classLoader)
      val __id : Int
      // A missing "id" key yields the default 0.
      if (bundle.containsKey("id")) {
        // Bundle.getInt would also give 0 for a missing key; the containsKey check makes the
        // default explicit rather than relying on that.
        __id = bundle.getInt("id")
      } else {
        __id = 0
      }
      return EditUserDisciplineFragmentArgs(__id)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EditUserDisciplineFragmentArgs {
      val __id : Int?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        // A present key with a null value is rejected, while a missing key falls back to 0.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
        }
      } else {
        // An absent key gives 0, so a missing argument and an explicit 0 cannot be told apart.
        __id = 0
      }
      return EditUserDisciplineFragmentArgs(__id)
    }
  }
}
