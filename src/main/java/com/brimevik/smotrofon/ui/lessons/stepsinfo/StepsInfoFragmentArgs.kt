/*
 * Carries three integer navigation arguments for a steps-info screen and converts them to and from
 * a Bundle or a SavedStateHandle. Both directions use the same keys, so a round trip keeps the
 * values, and any missing key falls back to 0.
 */
package com.brimevik.smotrofon.ui.lessons.stepsinfo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class StepsInfoFragmentArgs(
    val ident: Int = 0,
    val objectId: Int = 0,
    val commentsCounter: Int = 0,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putInt("ident", ident)
        // The property objectId is stored under the key object_id, so any reader must use that key
        // rather than the property name.
        putInt("object_id", objectId)
        putInt("commentsCounter", commentsCounter)
    }

    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("ident", ident)
        set("object_id", objectId)
        set("commentsCounter", commentsCounter)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StepsInfoFragmentArgs {
            bundle.setClassLoader(StepsInfoFragmentArgs::class.java.classLoader)
            return StepsInfoFragmentArgs(
                if (bundle.containsKey("ident")) bundle.getInt("ident") else 0,
                if (bundle.containsKey("object_id")) bundle.getInt("object_id") else 0,
                if (bundle.containsKey("commentsCounter")) bundle.getInt("commentsCounter") else 0,
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = StepsInfoFragmentArgs(
            if (savedStateHandle.contains("ident")) {
                // A key that is present but holds null fails here with IllegalArgumentException
                // instead of falling back to 0 as an absent key does.
                requireNotNull(savedStateHandle.get<Int>("ident")) {
                    "Argument \"ident\" of type integer does not support null values"
                }
            } else 0,
            if (savedStateHandle.contains("object_id")) {
                requireNotNull(savedStateHandle.get<Int>("object_id")) {
                    "Argument \"object_id\" of type integer does not support null values"
                }
            } else 0,
            if (savedStateHandle.contains("commentsCounter")) {
                requireNotNull(savedStateHandle.get<Int>("commentsCounter")) {
                    "Argument \"commentsCounter\" of type integer does not support null values"
                }
            } else 0,
        )
    }
}
