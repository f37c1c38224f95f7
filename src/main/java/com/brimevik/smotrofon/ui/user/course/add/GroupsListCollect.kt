/*
 * Suspends while collecting the view model's group-list results, handing each one to
 * GroupsListResultCollector.
 */
package com.brimevik.smotrofon.ui.user.course.add

suspend fun collectGroupsList(owner: AddCourseFragment) {
    owner.viewModel.allGroupsList.collect(GroupsListResultCollector(owner))
}
