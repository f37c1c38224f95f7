/*
 * Holds five integer arguments for the lesson info screen and moves them to and from a Bundle or a
 * SavedStateHandle. The two writers and the two readers share the same keys, and those keys mix
 * styles: "ident" and "commentsCounter" sit beside "object_id", "likes_count" and
 * "dislikes_count". If a key is renamed in only one place, that value reads back as 0. Every
 * absent key gives 0, the same as the constructor defaults.
 */
package com.brimevik.smotrofon.ui.lessons.lessoninfo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LessonInfoFragmentArgs(
  val ident: Int = 0,
  val objectId: Int = 0,
  val commentsCounter: Int = 0,
  val likesCount: Int = 0,
  val dislikesCount: Int = 0
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // Puts every field, including zeros, so fromBundle rebuilds an equal object.
    val result = Bundle()
    result.putInt("ident", this.ident)
    result.putInt("object_id", this.objectId)
    result.putInt("commentsCounter", this.commentsCounter)
    result.putInt("likes_count", this.likesCount)
    result.putInt("dislikes_count", this.dislikesCount)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("ident", this.ident)
    result.set("object_id", this.objectId)
    result.set("commentsCounter", this.commentsCounter)
    result.set("likes_count", this.likesCount)
    result.set("dislikes_count", this.dislikesCount)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LessonInfoFragmentArgs {
      // Set before any read so that unparcelling the bundle resolves classes with this class's
      // loader.
      bundle.classLoader = LessonInfoFragmentArgs::class.java.classLoader
      val __ident : Int
      // containsKey guards each read so that a missing key gives the default. For example, a
      // bundle holding only "ident" = 7 yields (7, 0, 0, 0, 0).
      if (bundle.containsKey("ident")) {
        __ident = bundle.getInt("ident")
      } else {
        __ident = 0
      }
      val __objectId : Int
      if (bundle.containsKey("object_id")) {
        __objectId = bundle.getInt("object_id")
      } else {
        __objectId = 0
      }
      val __commentsCounter : Int
      if (bundle.containsKey("commentsCounter")) {
        __commentsCounter = bundle.getInt("commentsCounter")
      } else {
        __commentsCounter = 0
      }
      val __likesCount : Int
      if (bundle.containsKey("likes_count")) {
        __likesCount = bundle.getInt("likes_count")
      } else {
        __likesCount = 0
      }
      val __dislikesCount : Int
      if (bundle.containsKey("dislikes_count")) {
        __dislikesCount = bundle.getInt("dislikes_count")
      } else {
        __dislikesCount = 0
      }
      // The positional order must match the constructor: ident, objectId, commentsCounter,
      // likesCount, dislikesCount.
      return LessonInfoFragmentArgs(__ident, __objectId, __commentsCounter, __likesCount, __dislikesCount)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LessonInfoFragmentArgs {
      // Nullable because the handle can hold an explicit null under a present key, and that case
      // throws. An absent key falls back to 0, while fromBundle turns a null value into 0 through
      // getInt.
      val __ident : Int?
      if (savedStateHandle.contains("ident")) {
        __ident = savedStateHandle["ident"]
        if (__ident == null) {
          throw IllegalArgumentException("Argument \"ident\" of type integer does not support null values")
        }
      } else {
        __ident = 0
      }
      val __objectId : Int?
      if (savedStateHandle.contains("object_id")) {
        __objectId = savedStateHandle["object_id"]
        if (__objectId == null) {
          throw IllegalArgumentException("Argument \"object_id\" of type integer does not support null values")
        }
      } else {
        __objectId = 0
      }
      val __commentsCounter : Int?
      if (savedStateHandle.contains("commentsCounter")) {
        __commentsCounter = savedStateHandle["commentsCounter"]
        if (__commentsCounter == null) {
          throw IllegalArgumentException("Argument \"commentsCounter\" of type integer does not support null values")
        }
      } else {
        __commentsCounter = 0
      }
      val __likesCount : Int?
      if (savedStateHandle.contains("likes_count")) {
        __likesCount = savedStateHandle["likes_count"]
        if (__likesCount == null) {
          throw IllegalArgumentException("Argument \"likes_count\" of type integer does not support null values")
        }
      } else {
        __likesCount = 0
      }
      val __dislikesCount : Int?
      if (savedStateHandle.contains("dislikes_count")) {
        __dislikesCount = savedStateHandle["dislikes_count"]
        if (__dislikesCount == null) {
          throw IllegalArgumentException("Argument \"dislikes_count\" of type integer does not support null values")
        }
      } else {
        __dislikesCount = 0
      }
      // Same order as in fromBundle; swapping two arguments would still compile, since all of them
      // are Int.
      return LessonInfoFragmentArgs(__ident, __objectId, __commentsCounter, __likesCount, __dislikesCount)
    }
  }
}
