/*
 * Moves the single required uri argument of the add-short-video screen between a navigation Bundle
 * or a SavedStateHandle and a typed object. Writing goes through toBundle() or
 * toSavedStateHandle(), and reading goes through the companion's fromBundle() or
 * fromSavedStateHandle(). All four use the key "uri", so a value written by one side is read back
 * by the other. Reading refuses a missing key and a stored null with IllegalArgumentException, so
 * a built instance always holds a non-null Uri.
 */
package com.brimevik.smotrofon.ui.shorts.addvideo

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AddShortVideoFragmentArgs(
  val uri: Uri
) : NavArgs {
  /**
   * The Parcelable check runs first, so a type implementing both interfaces is stored as a
   * Parcelable. A type implementing neither fails here, before anything is written.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // android.net.Uri implements Parcelable, so for this type the first branch is the one taken.
    if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
      result.putParcelable("uri", this.uri as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
      result.putSerializable("uri", this.uri as Serializable)
    } else {
      throw UnsupportedOperationException(Uri::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * This uses the same Parcelable-then-Serializable order as toBundle(), so both containers store
   * the uri the same way.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
      result.set("uri", this.uri as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
      result.set("uri", this.uri as Serializable)
    } else {
      throw UnsupportedOperationException(Uri::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddShortVideoFragmentArgs {
      // The Bundle needs this class loader to resolve the uri's class when it is unparcelled.
      bundle.setClassLoader(AddShortVideoFragmentArgs::class.java.classLoader)
      val __uri : Uri?
      if (bundle.containsKey("uri")) {
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
            Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          // If "uri" holds a value of another type, this cast throws ClassCastException rather
          // than the IllegalArgumentException below.
          __uri = bundle.get("uri") as Uri?
        } else {
          throw UnsupportedOperationException(Uri::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with a null value, as with bundleOf("uri" to null); that case is
        // refused here.
        if (__uri == null) {
          throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so an absent key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
      }
      return AddShortVideoFragmentArgs(__uri)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddShortVideoFragmentArgs {
      val __uri : Uri?
      if (savedStateHandle.contains("uri")) {
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
            Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          // A present key that holds null comes back as null here, and the check below turns that
          // into an error.
          __uri = savedStateHandle.get<Uri?>("uri")
        } else {
          throw UnsupportedOperationException(Uri::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same non-null rule as fromBundle, so both read paths accept and refuse the same
        // inputs.
        if (__uri == null) {
          throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
      }
      return AddShortVideoFragmentArgs(__uri)
    }
  }
}
