/*
 * Suspends while the form-state flow emits, handing each state to UsernamesFormStateCollector.
 */
package com.brimevik.smotrofon.ui.user.settings

internal suspend fun SettingsFragment.collectUsernamesFormState() {
    viewModel.updateUsernamesFormState.collect(
        collector = UsernamesFormStateCollector(this)
    )
}
