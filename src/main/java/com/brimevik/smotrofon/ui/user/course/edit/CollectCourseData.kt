/*
 * Suspends while collecting currentCourseData, handing each emission to a CourseDataCollector
 * bound to this fragment.
 */
package com.brimevik.smotrofon.ui.user.course.edit

suspend fun EditCourseFragment.collectCourseData() {

    viewModel.currentCourseData.collect(CourseDataCollector(this))

}
