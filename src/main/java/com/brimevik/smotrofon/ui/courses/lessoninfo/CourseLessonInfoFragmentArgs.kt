/*
 * Carries a single integer navigation argument, "ident", between a Bundle or SavedStateHandle and
 * a typed value. toBundle and toSavedStateHandle write it under the key "ident", and the
 * companion's fromBundle and fromSavedStateHandle read it back under that same key, using 0 when
 * the key is absent, so the key string must match on both sides.
 */
package com.brimevik.smotrofon.ui.courses.lessoninfo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CourseLessonInfoFragmentArgs(
    val ident: Int = 0
) : NavArgs {

    fun toBundle(): Bundle{
        val result = Bundle()
        result.putInt("ident", this.ident)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("ident", this.ident)
        return result
    }
    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle):
                CourseLessonInfoFragmentArgs {
            bundle.classLoader = CourseLessonInfoFragmentArgs::class.java.classLoader
            var result_ident : Int
            if (bundle.containsKey("ident")) {
                result_ident = bundle.getInt("ident")
            } else {
                result_ident = 0
            }
            return CourseLessonInfoFragmentArgs(result_ident)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle:
                                 SavedStateHandle):
                CourseLessonInfoFragmentArgs {
            var result_ident : Int
            if (savedStateHandle.contains("ident")) {
                // A present key holding null throws instead of defaulting, unlike a missing key,
                // which yields 0.
                result_ident = savedStateHandle["ident"] ?:
                        throw IllegalArgumentException("Argument \"ident\" of type integer does not support null values")
            } else {
                result_ident = 0
            }
            return CourseLessonInfoFragmentArgs(result_ident)
        }
    }
}
