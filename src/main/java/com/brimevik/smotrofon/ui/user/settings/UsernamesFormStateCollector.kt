/*
 * Applies each username form state to the fragment's views. The save button is enabled only when
 * the state reports valid data. Each name field either shows the text of its error string resource
 * or has its error cleared.
 */
package com.brimevik.smotrofon.ui.user.settings

import com.brimevik.smotrofon.data.formstate.UpdateUsernamesFormState

import kotlinx.coroutines.flow.FlowCollector

internal class UsernamesFormStateCollector(
    private val fragment: SettingsFragment
): FlowCollector<UpdateUsernamesFormState> {

    override suspend fun emit(state: UpdateUsernamesFormState) {
        fragment.binding.run {
            saveNamesButton.isEnabled = state.isDataValid
            // Setting the error to null explicitly removes any error left by an earlier state.
            if (state.firstNameError != null) {
                firstnameLayout.error = fragment.requireActivity().getString(state.firstNameError)
            } else {
                firstnameLayout.error = null
            }
            if (state.lastNameError != null) {
                lastnameLayout.error = fragment.requireActivity().getString(state.lastNameError)
            } else {
                lastnameLayout.error = null
            }
        }
    }
}
