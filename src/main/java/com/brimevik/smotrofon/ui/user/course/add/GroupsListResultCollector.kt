/*
 * Stores the loaded groups on the view model when a successful result carries data. The
 * bottom-sheet listener later reads group names from this list by position.
 */
package com.brimevik.smotrofon.ui.user.course.add

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.responses.GroupsAllListResponse
import kotlinx.coroutines.flow.FlowCollector

class GroupsListResultCollector(private val owner: AddCourseFragment) :
    FlowCollector<Result<GroupsAllListResponse>> {
    override suspend fun emit(value: Result<GroupsAllListResponse>) {
        when (value.status) {
            Result.Status.LOADING -> {}
            Result.Status.SUCCESS -> {
                val data = value.data

                if (data != null) {
                    owner.viewModel.groups = data.elements
                } else {
                    // A success with no data shows the whole result's string form as the message;
                    // loading and other statuses are ignored.
                    owner.showMessage(value.toString())
                }
            }
            else -> {}
        }
    }

}
