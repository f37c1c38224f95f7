/*
 * Suspends while forwarding each password form state the view model emits to a
 * PasswordFormStateCollector.
 */
package com.brimevik.smotrofon.ui.user.settings

internal suspend fun SettingsFragment.collectPasswordFormState() {
    viewModel.updatePasswordFormState.collect(PasswordFormStateCollector(this))
}
