/*
 * Carries one integer "id" navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, both under the key "id". A round trip through either form keeps the value.
 * When the key is missing, both readers fall back to 0, the same as the constructor default.
 */
package com.brimevik.smotrofon.ui.user.audio.edit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditAudioFragmentArgs(
	val id: Int = 0,
) : NavArgs {
	@Suppress("CAST_NEVER_SUCCEEDS")
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putInt("id", this.id)
		return result
	}

	@Suppress("CAST_NEVER_SUCCEEDS")
	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result["id"] = this.id
		return result
	}

	companion object {
		@Suppress("CAST_NEVER_SUCCEEDS")
		@JvmStatic
		fun fromBundle(bundle: Bundle): EditAudioFragmentArgs {
			bundle.setClassLoader(EditAudioFragmentArgs::class.java.classLoader)
			val __id : Int
			if (bundle.containsKey("id")) {
				__id = bundle.getInt("id")
			} else {
				__id = 0
			}
			return EditAudioFragmentArgs(__id)
		}

		@Suppress("CAST_NEVER_SUCCEEDS")
		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditAudioFragmentArgs {
			val __id : Int?
			if (savedStateHandle.contains("id")) {
				__id = savedStateHandle["id"]
				// A key that is present but holds null throws instead of defaulting to 0, unlike a
				// key that is missing.
				if (__id == null) {
					throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
				}
			} else {
				__id = 0
			}
			return EditAudioFragmentArgs(__id)
		}
	}
}
