/*
 * Drives the edit screen from the groups request. While loading, the form is hidden and both
 * progress bars show. On success, the bars hide, the groups are stored and the course fetch
 * starts. On error, everything is hidden.
 */
package com.brimevik.smotrofon.ui.user.course.edit

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.util.visible

suspend fun EditCourseFragment.collectGroupsList() {

    viewModel.allGroupsList.collect { result ->
        when (result.status) {
            Result.Status.LOADING -> {
                binding.apply {
                    formContainer.visible(false)
                    prependProgress.visible(true)
                    appendProgress.visible(true)
                }
            }
            Result.Status.SUCCESS -> {
                binding.apply {
                    prependProgress.visible(false)
                    appendProgress.visible(false)
                }
                // A success without data is reported to the user with the Result's string form,
                // and no course fetch starts.
                if (result.data != null) {
                    // Groups are stored before getCourseData runs, so anything reached by the
                    // course result already sees this list.
                    viewModel.groups = result.data.elements
                    viewModel.getCourseData(viewModel.key, args.id)
                } else {
                    showMessage(result.toString())
                }
            }
            // No message is shown here on error, and the form stays hidden.
            Result.Status.ERROR -> {
                binding.apply {
                    formContainer.visible(false)
                    prependProgress.visible(false)
                    appendProgress.visible(false)
                }
            }
            else -> {}
        }
    }
}
