/*
 * Collects the view model's edit result flow and maps each status onto both progress indicators,
 * the save button, a message and navigation. Loading shows the indicators; success and error hide
 * them, show a message and reset the flow through clearEditUserDisciplineResult. Only a confirmed
 * save flags the main activity's discipline list for reload and pops this screen off the back
 * stack.
 */
package com.brimevik.smotrofon.ui.user.discipline.edit

import androidx.navigation.fragment.findNavController
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.util.visible

/**
 * Suspends for as long as the flow is collected. Each result drives the progress indicators and
 * the save button.
 */
internal suspend fun EditUserDisciplineFragment.editUserDisciplineCollect() {
    viewModel.editUserDisciplineResult.collect { result ->
        when (result.status) {
            Result.Status.LOADING -> {
                println("RESULT LOADING")
                visible(binding.prependProgress, true)
                visible(binding.appendProgress, true)
                // Save stays disabled while the request runs, so it cannot be sent again.
                binding.save.isEnabled = false
            }

            Result.Status.SUCCESS -> {
                // Only a non-null payload whose result flag is true counts as saved and closes the
                // screen. Any other payload shows the error.
                if (result.data != null && result.data!!.result) {
                    mainActivityViewModel.NEED_TO_RELOAD_PROFILE_USER_DISCIPLINES_LIST = true
                    showMessage(activity?.getString(R.string.edit_video_save_success))
                } else {
                    showMessage(getString(R.string.edit_video_save_error))
                }
                visible(binding.prependProgress, false)
                visible(binding.appendProgress, false)

                viewModel.clearEditUserDisciplineResult()
                // Set in both outcomes of the success branch, whether or not the save was
                // confirmed.
                viewModel.needToRefreshData = true
                binding.save.isEnabled = false
                // Tested on the captured result, not the flow, so the reset call above does not
                // change whether the screen closes.
                if (result.data?.result == true) findNavController().popBackStack()
            }

            // On error the screen stays open and save remains disabled.
            Result.Status.ERROR -> {
                showMessage(getString(R.string.edit_video_save_error))
                visible(binding.prependProgress, false)
                visible(binding.appendProgress, false)
                viewModel.clearEditUserDisciplineResult()
                binding.save.isEnabled = false
            }

            else -> {
                visible(binding.prependProgress, false)
                visible(binding.appendProgress, false)
                viewModel.clearEditUserDisciplineResult()
            }
        }
    }
}
