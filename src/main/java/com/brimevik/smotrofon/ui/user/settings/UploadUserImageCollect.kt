/*
 * Suspends while the upload-result flow emits, passing each value to UploadUserImageCollector.
 */
package com.brimevik.smotrofon.ui.user.settings

internal suspend fun SettingsFragment.collectUploadUserImage() {
    viewModel.uploadUserImageResult.collect(
        collector = UploadUserImageCollector(this)
    )
}
