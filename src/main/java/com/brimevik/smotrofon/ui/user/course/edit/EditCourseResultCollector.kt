/*
 * Reacts to the outcome of saving the edited course. Loading shows both progress indicators. Error
 * shows the save-failure message. Success shows a success or failure message depending on the
 * returned course's result flag. Every status other than loading hides the indicators and then
 * calls clearEditCourseResult on the view model.
 */
package com.brimevik.smotrofon.ui.user.course.edit

import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Course
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.util.visible
import kotlinx.coroutines.flow.FlowCollector

class EditCourseResultCollector(private val fragment: EditCourseFragment): FlowCollector<Result<Course>> {

    override suspend fun emit(result: Result<Course>) {
        when(result.status) {
            Result.Status.LOADING -> {
                println("RESULT LOADING")
                visible(fragment.binding.prependProgress, true)
                visible(fragment.binding.appendProgress, true)
            }
            Result.Status.ERROR -> {
                fragment.showMessage(fragment.requireActivity().getString(R.string.edit_video_save_error))
                visible(fragment.binding.prependProgress, false)
                visible(fragment.binding.appendProgress, false)
                fragment.viewModel.clearEditCourseResult()
            }
            Result.Status.SUCCESS -> {
                // A success status still counts as a failed save when no course came back or when
                // its result flag is false.
                if (result.data == null || !result.data.result) {
                    fragment.showMessage(fragment.requireActivity().getString(R.string.edit_video_save_error))
                }
                else {
                    fragment.showMessage(fragment.activity?.getString(R.string.edit_video_save_success))
                    // Only a confirmed save replaces the view model's course and sets the
                    // activity-level reload flag for the profile course list.
                    fragment.viewModel.course = result.data
                    fragment.mainActivityViewModel.NEED_TO_RELOAD_PROFILE_COURSES_LIST = true
                }

                visible(fragment.binding.prependProgress, false)
                visible(fragment.binding.appendProgress, false)

                fragment.viewModel.clearEditCourseResult()
                // needToRefreshData is set after every success status, including one shown to the
                // user as a failed save.
                fragment.viewModel.needToRefreshData = true
            }
            else -> {
                visible(fragment.binding.prependProgress, false)
                visible(fragment.binding.appendProgress, false)
                fragment.viewModel.clearEditCourseResult()
            }
        }
    }
}
