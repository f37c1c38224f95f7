/*
 * Turns each password update result into feedback on the settings screen. SUCCESS and ERROR show a
 * message, hide the save progress indicator and ask the view model to clear the result. LOADING
 * only shows the indicator.
 */
package com.brimevik.smotrofon.ui.user.settings

import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.responses.UpdateUserPasswordResponse
import com.brimevik.smotrofon.util.visible
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateUserPasswordResultCollector(private val fragment: SettingsFragment) :
    FlowCollector<Result<UpdateUserPasswordResponse>> {
    override suspend fun emit(value: Result<UpdateUserPasswordResponse>) {
        when (value.status) {
            Result.Status.SUCCESS -> {
                // A SUCCESS whose data is null, or whose result flag is false, is reported with
                // the error message, not the success one.
                if (value.data?.result == true) {
                    fragment.showMessage(
                        fragment.activity?.getString(R.string.edit_video_save_success)
                    )
                } else {
                    fragment.showMessage(
                        fragment.requireActivity().getString(R.string.edit_video_save_error)
                    )
                }
                visible(fragment.binding.savePasswordProgress, false)
                fragment.viewModel.clearUpdateUserPasswordResult()
            }
            Result.Status.ERROR -> {
                fragment.showMessage(
                    fragment.requireActivity().getString(R.string.edit_video_save_error)
                )
                visible(fragment.binding.savePasswordProgress, false)
                fragment.viewModel.clearUpdateUserPasswordResult()
            }
            // LOADING shows no message and does not clear the result. A later SUCCESS or ERROR
            // emission is therefore still handled here.
            Result.Status.LOADING -> {
                println("RESULT LOADING")
                visible(fragment.binding.savePasswordProgress, true)
            }
            else -> {
                // Any status other than the three above is treated as finished without feedback.
                // The indicator is hidden and the result is cleared, but no message is shown.
                visible(fragment.binding.savePasswordProgress, false)
                fragment.viewModel.clearUpdateUserPasswordResult()
            }
        }
    }
}
