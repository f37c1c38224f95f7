/*
 * Suspends while collecting add-course results, handing each one to AddCourseResultCollector.
 */
package com.brimevik.smotrofon.ui.user.course.add

suspend fun collectAddCourseResult(owner: AddCourseFragment) {
    owner.viewModel.addCourseResult.collect(AddCourseResultCollector(owner))
}
