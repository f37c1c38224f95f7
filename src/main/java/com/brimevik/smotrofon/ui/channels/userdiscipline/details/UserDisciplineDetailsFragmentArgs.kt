/*
 * Carries the one required UserDiscipline argument under the key "element". toBundle and
 * toSavedStateHandle write it, and fromBundle and fromSavedStateHandle read it back. Every method
 * stores or reads the value as Parcelable when the class implements it, otherwise as Serializable,
 * and throws UnsupportedOperationException when it is neither. The readers throw
 * IllegalArgumentException when the key is absent or holds null, so a bad argument fails at read
 * time rather than later inside the fragment.
 */
package com.brimevik.smotrofon.ui.channels.userdiscipline.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brimevik.smotrofon.data.models.UserDiscipline
import java.io.Serializable

data class UserDisciplineDetailsFragmentArgs(
  val element: UserDiscipline
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check tests the class, not the instance, so every call takes the same branch; Parcelable
    // wins if the class implements both.
    if (Parcelable::class.java.isAssignableFrom(UserDiscipline::class.java)) {
      result.putParcelable("element", this.element as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserDiscipline::class.java)) {
      result.putSerializable("element", this.element as Serializable)
    } else {
      throw UnsupportedOperationException(UserDiscipline::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UserDiscipline::class.java)) {
      result.set("element", this.element as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserDiscipline::class.java)) {
      result.set("element", this.element as Serializable)
    } else {
      throw UnsupportedOperationException(UserDiscipline::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserDisciplineDetailsFragmentArgs {
      // Setting the class loader lets the bundle rebuild Parcelable objects of this app's classes.
      bundle.setClassLoader(UserDisciplineDetailsFragmentArgs::class.java.classLoader)
      val __element : UserDiscipline?
      if (bundle.containsKey("element")) {
        if (Parcelable::class.java.isAssignableFrom(UserDiscipline::class.java) ||
            Serializable::class.java.isAssignableFrom(UserDiscipline::class.java)) {
          // Bundle.get returns whichever form was stored, and the cast accepts either.
          __element = bundle.get("element") as UserDiscipline?
        } else {
          throw UnsupportedOperationException(UserDiscipline::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected the same way as a missing key.
        if (__element == null) {
          throw IllegalArgumentException("Argument \"element\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"element\" is missing and does not have an android:defaultValue")
      }
      return UserDisciplineDetailsFragmentArgs(__element)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        UserDisciplineDetailsFragmentArgs {
      val __element : UserDiscipline?
      if (savedStateHandle.contains("element")) {
        if (Parcelable::class.java.isAssignableFrom(UserDiscipline::class.java) ||
            Serializable::class.java.isAssignableFrom(UserDiscipline::class.java)) {
          // The typed get performs an unchecked cast; a value of another type surfaces only where
          // it is used.
          __element = savedStateHandle.get<UserDiscipline?>("element")
        } else {
          throw UnsupportedOperationException(UserDiscipline::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__element == null) {
          throw IllegalArgumentException("Argument \"element\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"element\" is missing and does not have an android:defaultValue")
      }
      // Reached only when a non-null value was found, so the constructor receives a non-null
      // element.
      return UserDisciplineDetailsFragmentArgs(__element)
    }
  }
}
