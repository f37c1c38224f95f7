/*
 * Suspends while collecting the view model's save results, passing each one to
 * EditCourseResultCollector.
 */
package com.brimevik.smotrofon.ui.user.course.edit

suspend fun collectEditCourseResult(fragment: EditCourseFragment) {
    fragment.viewModel.editCourseResult.collect(EditCourseResultCollector(fragment))
}
