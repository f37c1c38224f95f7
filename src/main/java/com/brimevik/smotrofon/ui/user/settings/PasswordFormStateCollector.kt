/*
 * Applies each password form state to the settings screen. The save button is enabled only when
 * the data is valid. The password field shows the error text from the form state's Int string
 * resource id, or has its error cleared.
 */
package com.brimevik.smotrofon.ui.user.settings

import com.brimevik.smotrofon.data.formstate.UpdateUserPasswordFormState
import kotlinx.coroutines.flow.FlowCollector

internal class PasswordFormStateCollector(private val fragment: SettingsFragment) :
    FlowCollector<UpdateUserPasswordFormState> {
    override suspend fun emit(value: UpdateUserPasswordFormState) {
        fragment.binding.savePasswordButton.isEnabled =
            value.isDataValid
        if (value.passwordError != null) {
            fragment.binding.passwordLayout.error =
                fragment.requireActivity()
                    .getString(value.passwordError!!)
        } else {
            // The error is reset on null. Without this, an earlier error would stay on screen
            // after the input becomes valid.
            fragment.binding.passwordLayout.error = null
        }
    }
}
