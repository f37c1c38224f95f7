/*
 * Carries the messages screen's two navigation arguments, user_id and user_fullname, and converts
 * them to and from a Bundle or SavedStateHandle under those keys. On reading, a missing key falls
 * back to the defaults 0 and "", while a key present with a null value throws
 * IllegalArgumentException. A round trip through toBundle and fromBundle therefore returns an
 * equal object.
 */
package com.brimevik.smotrofon.ui.messenger.messages

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MessagesListFragmentArgs(val userId: Int = 0,
  val userFullname: String = "") : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("user_id", this.userId)
    result.putString("user_fullname", this.userFullname)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("user_id", this.userId)
    result.set("user_fullname", this.userFullname)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MessagesListFragmentArgs {
      bundle.classLoader = MessagesListFragmentArgs::class.java.classLoader
      val __userId : Int
      if (bundle.containsKey("user_id")) {
        // getInt cannot yield null, so only the presence of the key is checked here.
        __userId = bundle.getInt("user_id")
      } else {
        __userId = 0
      }
      val __userFullname : String?
      if (bundle.containsKey("user_fullname")) {
        __userFullname = bundle.getString("user_fullname")
        requireNotNull(__userFullname) {
          "Argument \"user_fullname\" is marked as non-null but was passed a null value."
        }
      } else {
        __userFullname = ""
      }
      return MessagesListFragmentArgs(__userId, __userFullname)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessagesListFragmentArgs {
      val __userId : Int?
      if (savedStateHandle.contains("user_id")) {
        // Unlike the Bundle path, a SavedStateHandle can hold null under this key, so the value
        // read is checked before use.
        __userId = savedStateHandle["user_id"]
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"user_id\" of type integer does not support null values")
        }
      } else {
        __userId = 0
      }
      val __userFullname : String?
      if (savedStateHandle.contains("user_fullname")) {
        __userFullname = savedStateHandle["user_fullname"]
        if (__userFullname == null) {
          throw IllegalArgumentException("Argument \"user_fullname\" is marked as non-null but was passed a null value")
        }
      } else {
        __userFullname = ""
      }
      return MessagesListFragmentArgs(__userId, __userFullname)
    }
  }
}
