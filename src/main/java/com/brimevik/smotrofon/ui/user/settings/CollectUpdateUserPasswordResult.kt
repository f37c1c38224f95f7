package com.brimevik.smotrofon.ui.user.settings

/**
 * Suspends while forwarding each password update result to an UpdateUserPasswordResultCollector.
 */
internal suspend fun SettingsFragment.collectUpdateUserPasswordResult() {
    viewModel.updatePasswordResult.collect(UpdateUserPasswordResultCollector(this))
}
