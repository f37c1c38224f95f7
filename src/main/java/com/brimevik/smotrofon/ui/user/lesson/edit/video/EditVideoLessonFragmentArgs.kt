/*
 * Carries the one required navigation argument of the video lesson edit screen, a
 * ProfileCourseLessonEditData under the key "element", into and out of a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle write it, and the companion's fromBundle and
 * fromSavedStateHandle read it back, so the key string must stay the same on both sides. Each path
 * checks the class at runtime and picks Parcelable first, then Serializable, and throws
 * UnsupportedOperationException if neither fits. The readers also throw IllegalArgumentException
 * when the key is absent or holds null, so a built instance always has a non-null element.
 */
package com.brimevik.smotrofon.ui.user.lesson.edit.video

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brimevik.smotrofon.data.models.ProfileCourseLessonEditData
import java.io.Serializable

data class EditVideoLessonFragmentArgs(
  val element: ProfileCourseLessonEditData
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is always stored with
    // putParcelable and never serialized.
    if (Parcelable::class.java.isAssignableFrom(ProfileCourseLessonEditData::class.java)) {
      result.putParcelable("element", this.element as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProfileCourseLessonEditData::class.java)) {
      result.putSerializable("element", this.element as Serializable)
    } else {
      throw UnsupportedOperationException(ProfileCourseLessonEditData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProfileCourseLessonEditData::class.java)) {
      // The value goes into the handle under the same "element" key that fromSavedStateHandle
      // reads.
      result.set("element", this.element as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProfileCourseLessonEditData::class.java)) {
      result.set("element", this.element as Serializable)
    } else {
      throw UnsupportedOperationException(ProfileCourseLessonEditData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditVideoLessonFragmentArgs {
      // Setting the class loader lets the Bundle find the app's own class when it unparcels the
      // stored value; with the default loader, reading an app Parcelable can fail with
      // ClassNotFoundException.
      bundle.setClassLoader(EditVideoLessonFragmentArgs::class.java.classLoader)
      val __element : ProfileCourseLessonEditData?
      if (bundle.containsKey("element")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileCourseLessonEditData::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileCourseLessonEditData::class.java)) {
          // The cast is to a nullable type, so a stored null passes through here and is rejected
          // below. A value of some other type under "element" fails here with ClassCastException.
          __element = bundle.get("element") as ProfileCourseLessonEditData?
        } else {
          throw UnsupportedOperationException(ProfileCourseLessonEditData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This turns a stored null into IllegalArgumentException, so the non-null constructor
        // parameter is never handed null.
        if (__element == null) {
          throw IllegalArgumentException("Argument \"element\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a Bundle without the key cannot build these args.
        throw IllegalArgumentException("Required argument \"element\" is missing and does not have an android:defaultValue")
      }
      return EditVideoLessonFragmentArgs(__element)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditVideoLessonFragmentArgs {
      val __element : ProfileCourseLessonEditData?
      if (savedStateHandle.contains("element")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileCourseLessonEditData::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileCourseLessonEditData::class.java)) {
          __element = savedStateHandle.get<ProfileCourseLessonEditData?>("element")
        } else {
          throw UnsupportedOperationException(ProfileCourseLessonEditData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__element == null) {
          throw IllegalArgumentException("Argument \"element\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"element\" is missing and does not have an android:defaultValue")
      }
      return EditVideoLessonFragmentArgs(__element)
    }
  }
}
