/*
 * Turns each username update result into feedback on the settings screen. It mirrors the password
 * result handling, using the names progress indicator instead. The fragment stores the returned
 * names through saveUsernames only after a confirmed success. SUCCESS and ERROR show a message,
 * hide the indicator and clear the result through the view model.
 */
package com.brimevik.smotrofon.ui.user.settings

import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.responses.UpdateUsernamesResponse
import com.brimevik.smotrofon.util.visible
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateUsernamesResultCollector(private val fragment: SettingsFragment) :
    FlowCollector<Result<UpdateUsernamesResponse>> {
    override suspend fun emit(value: Result<UpdateUsernamesResponse>) {
        when (value.status) {
            Result.Status.SUCCESS -> {
                val data = value.data
                // Both checks must hold: data must be non-null and its result flag must be true.
                // For example, a SUCCESS with null data shows the error message and saves nothing.
                if (data != null && data.result) {
                    fragment.showMessage(
                        fragment.activity?.getString(R.string.edit_video_save_success)
                    )
                    // The fragment saves the names only on this path, so neither a failed update
                    // nor a rejected one changes them.
                    fragment.saveUsernames(data)
                } else {
                    fragment.showMessage(
                        fragment.requireActivity().getString(R.string.edit_video_save_error)
                    )
                }
                visible(fragment.binding.saveNamesProgress, false)
                fragment.viewModel.clearUpdateUsernamesResult()
            }
            Result.Status.ERROR -> {
                fragment.showMessage(
                    fragment.requireActivity().getString(R.string.edit_video_save_error)
                )
                visible(fragment.binding.saveNamesProgress, false)
                fragment.viewModel.clearUpdateUsernamesResult()
            }
            Result.Status.LOADING -> {
                // LOADING only shows the indicator, and the result stays uncleared until a
                // finished status arrives.
                println("RESULT LOADING")
                visible(fragment.binding.saveNamesProgress, true)
            }
            else -> {
                // Other statuses hide the indicator and clear the result silently.
                visible(fragment.binding.saveNamesProgress, false)
                fragment.viewModel.clearUpdateUsernamesResult()
            }
        }
    }
}
