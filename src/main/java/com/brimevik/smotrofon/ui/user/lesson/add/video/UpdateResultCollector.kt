/*
 * Reacts to each save result for a video lesson by toggling both progress indicators, showing a
 * success or error message, and then clearing the result through the view model. On a successful
 * save it also flags the main activity view model to reload the course lesson list.
 */
package com.brimevik.smotrofon.ui.user.lesson.add.video

import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.responses.UpdateCourseLessonVideoDataResponse
import com.brimevik.smotrofon.util.visible

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateResultCollector(val fragment: AddVideoLessonFragment) :
    FlowCollector<Result<UpdateCourseLessonVideoDataResponse>> {

    override suspend fun emit(result: Result<UpdateCourseLessonVideoDataResponse>) {
        // Every status except LOADING hides both indicators and calls clearVideoResult.
        when (result.status) {
            Result.Status.LOADING -> {
                println("RESULT LOADING");
                visible(fragment.binding.prependProgress, true)
                visible(fragment.binding.appendProgress, true)
            }
            Result.Status.ERROR -> {
                fragment.showMessage(fragment.requireActivity().getString(R.string.edit_video_save_error))
                visible(fragment.binding.prependProgress, false)
                visible(fragment.binding.appendProgress, false)
                fragment.viewModel.clearVideoResult()
            }
            Result.Status.SUCCESS -> {
                // SUCCESS counts as saved only when data is present and its result flag is true;
                // otherwise the error message is shown.
                if (result.data != null && result.data.result) {
                    fragment.showMessage(fragment.activity?.getString(R.string.edit_video_save_success))
                    fragment.mainActivityViewModel.NEED_TO_RELOAD_PROFILE_COURSE_LESSON_LIST = true
                } else {
                    fragment.showMessage(fragment.requireActivity().getString(R.string.edit_video_save_error))
                }
                visible(fragment.binding.prependProgress, false)
                visible(fragment.binding.appendProgress, false)
                fragment.viewModel.clearVideoResult()
                // needToRefreshData is set even when the response reported a failed save.
                fragment.viewModel.needToRefreshData = true
            }
            else -> {
                visible(fragment.binding.prependProgress, false)
                visible(fragment.binding.appendProgress, false)
                fragment.viewModel.clearVideoResult()
            }
        }
    }
}
