/*
 * Collects the view model's group list and drives the loading UI: spinners while loading, and the
 * form hidden on loading or error. On success it stores the groups, requests this discipline's
 * data for the key and argument id, then clears the group list.
 */
package com.brimevik.smotrofon.ui.user.discipline.edit

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.util.visible

/**
 * collect suspends for as long as the flow emits, so run this in its own coroutine.
 */
internal suspend fun EditUserDisciplineFragment.groupsListCollect() {
    viewModel.allGroupsList.collect { result ->
        when (result.status) {
            Result.Status.LOADING -> {
                visible(binding.formContainer, false)
                visible(binding.prependProgress, true)
                visible(binding.appendProgress, true)
            }
            Result.Status.SUCCESS -> {
                visible(binding.prependProgress, false)
                visible(binding.appendProgress, false)
                // A SUCCESS result with null data shows the result's text as a message.
                result.data?.let {
                    viewModel.groups = it.elements
                    viewModel.getUserDisciplineData(viewModel.key, args.id)
                    viewModel.clearAllGroupsList()
                } ?: showMessage(result.toString())
            }
            Result.Status.ERROR -> {
                visible(binding.formContainer, false)
                visible(binding.prependProgress, false)
                visible(binding.appendProgress, false)
            }
            else -> {
            }
        }
    }
}
