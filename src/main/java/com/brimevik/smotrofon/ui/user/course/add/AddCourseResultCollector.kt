/*
 * Maps each add-course request result onto the fragment's UI. Loading shows both progress
 * indicators. Every other status hides them and calls clearAddCourseResult. A success whose
 * response has result true reveals the poster card, flags the profile course list for reload and
 * shows the save-success message. A success with no data or with result false shows the save-error
 * message, and so does an error status. Only success sets needToRefreshData.
 */
package com.brimevik.smotrofon.ui.user.course.add

import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.responses.AddCourseResponse
import com.brimevik.smotrofon.util.visible
import kotlinx.coroutines.flow.FlowCollector

class AddCourseResultCollector(private val owner: AddCourseFragment) :
    FlowCollector<Result<AddCourseResponse>> {
    override suspend fun emit(value: Result<AddCourseResponse>) {
        when (value.status) {
            Result.Status.LOADING -> {
                println("RESULT LOADING")
                owner.apply {
                    visible(binding.prependProgress, true)
                    visible(binding.appendProgress, true)
                }
            }
            Result.Status.SUCCESS -> {
                val data = value.data

                // A missing body or a false result counts as a failure even though the status is
                // SUCCESS.
                if (data != null && data.result) {
                    owner.apply {
                        visible(binding.posterCard, true)
                        mainActivityViewModel.NEED_TO_RELOAD_PROFILE_COURSES_LIST = true
                        // This uses activity?, not requireActivity, so a detached fragment passes
                        // null to showMessage instead of throwing.
                        showMessage(activity?.getString(R.string.edit_video_save_success))
                    }
                } else {
                    owner.showMessage(owner.requireActivity().getString(R.string.edit_video_save_error))
                }
                owner.apply {
                    visible(binding.prependProgress, false)
                    visible(binding.appendProgress, false)
                    viewModel.clearAddCourseResult()
                    // This is set on both success branches, whether the save succeeded or failed.
                    viewModel.needToRefreshData = true
                }
            }
            Result.Status.ERROR -> {
                owner.apply {
                    showMessage(owner.requireActivity().getString(R.string.edit_video_save_error))
                    visible(binding.prependProgress, false)
                    visible(binding.appendProgress, false)
                    viewModel.clearAddCourseResult()
                }
            }
            else -> {
                owner.apply {
                    visible(binding.prependProgress, false)
                    visible(binding.appendProgress, false)
                    viewModel.clearAddCourseResult()
                }
            }
        }
    }


}
