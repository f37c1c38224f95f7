package com.brimevik.smotrofon.ui.user.settings

/**
 * Suspends while the flow emits; UpdateUsernamesResultCollector handles each value for this fragment.
 */
internal suspend fun SettingsFragment.collectUpdateUsernames() {
    viewModel.updateUsernamesResult.collect(
        collector = UpdateUsernamesResultCollector(this)
    )
}
