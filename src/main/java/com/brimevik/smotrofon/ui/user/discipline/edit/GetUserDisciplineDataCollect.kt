/*
 * Collects the view model's discipline data result and drives the edit screen from its status.
 * Loading hides the form and shows two progress indicators. Success with data copies the data into
 * the view model's editing fields, refreshes the UI and shows the form. Error hides the form and
 * the indicators. The function suspends while collection runs, so it must be called from a
 * coroutine.
 */
package com.brimevik.smotrofon.ui.user.discipline.edit

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.util.visible

internal suspend fun EditUserDisciplineFragment.getUserDisciplineDataCollect() {
    viewModel.currentUserDisciplineData.collect { result ->
        when (result.status) {
            Result.Status.LOADING -> {
                visible(binding.formContainer, false)
                visible(binding.prependProgress, true)
                visible(binding.appendProgress, true)
            }
            Result.Status.SUCCESS -> {
                // Success without data shows the result's text as a message instead of filling the
                // form.
                result.data?.let {
                    println(it)
                    viewModel.userDiscipline = result.data!!
                    // The stored group id is mapped to a position with getPositionByGroupId.
                    viewModel.currentGroupPosition = getPositionByGroupId(result.data!!.groupId)
                    viewModel.ages = result.data!!.ages as MutableList<Int>
                    viewModel.places = result.data!!.lessonPlaces as MutableList<Int>
                    viewModel.experience = result.data!!.experience

                    updateUI()
                    visible(binding.formContainer, true)
                    println(it)
                    println("++++++++++++++++++++++++++++++")
                    viewModel.clearGetUserDisciplineDataResult()
                } ?: showMessage(result.toString())
                // The progress indicators are hidden whether or not data arrived.
                visible(binding.prependProgress, false)
                visible(binding.appendProgress, false)
            }

            // No message is shown here. The form and both indicators are simply hidden.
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
