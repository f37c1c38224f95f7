/*
 * Builds the navigation from the video editor to the add-short-video screen. The companion factory
 * wraps a Uri in a private NavDirections, and the navigation controller reads the action id and
 * the Bundle from it.
 */
package com.brimevik.smotrofon.ui.shorts.editvideo

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brimevik.smotrofon.R
import java.io.Serializable

/**
 * Navigation actions out of the short video editor. The constructor is private, so callers use
 * only the companion factory.
 */
class EditVideoFragmentDirections private constructor() {
  private data class ActionEditVideoToAddShortVideo(
    val uri: Uri
  ) : NavDirections {
    /**
     * A fixed action id; only the Uri varies between instances.
     */
    override val actionId: Int = R.id.action_editVideo_to_addShortVideo

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so callers never share one.
        val result = Bundle()
        // Uses the "uri" key that AddShortVideoFragmentArgs reads.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putParcelable("uri", this.uri as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putSerializable("uri", this.uri as Serializable)
        } else {
          throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returns the NavDirections interface, so the private class stays hidden from callers.
     */
    fun actionEditVideoToAddShortVideo(uri: Uri): NavDirections = ActionEditVideoToAddShortVideo(uri)
  }
}
