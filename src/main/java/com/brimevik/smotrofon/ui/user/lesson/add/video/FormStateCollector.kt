/*
 * Mirrors each form-validation state onto the fragment's views: the save button follows the
 * overall validity, and each field layout either shows its error text or has it cleared.
 */
package com.brimevik.smotrofon.ui.user.lesson.add.video

import com.brimevik.smotrofon.data.formstate.UpdateCourseLessonVideoFormState

import kotlinx.coroutines.flow.FlowCollector

internal class FormStateCollector(private val fragment: AddVideoLessonFragment) :
    FlowCollector<UpdateCourseLessonVideoFormState?> {

    override suspend fun emit(state: UpdateCourseLessonVideoFormState?) {
        // A null state leaves the views exactly as they are.
        if (state == null) {
            return
        }
        fragment.binding.save.isEnabled = state.isDataValid
        // titleError and textError are string resource ids resolved through the activity, and
        // setting null removes a message left from an earlier state.
        if (state.titleError != null) {
            fragment.binding.titleLayout.error =
                fragment.requireActivity().getString(state.titleError)
        } else {
            fragment.binding.titleLayout.error = null
        }
        if (state.textError != null) {
            fragment.binding.textLayout.error =
                fragment.requireActivity().getString(state.textError)
        } else {
            fragment.binding.textLayout.error = null
        }
    }
}
