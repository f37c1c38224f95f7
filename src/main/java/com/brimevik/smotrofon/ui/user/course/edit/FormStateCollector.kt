/*
 * Applies validation state for the course form to the screen. It enables the save button from
 * isDataValid and shows a message when there is a group error. It also sets or clears the error
 * text of the five text input layouts using string resource ids. Null states are ignored, as are
 * states that arrive before the form is visible with a course loaded. Those states are dropped
 * rather than held, so such a state only takes effect if it is produced again after the form is
 * shown.
 */
package com.brimevik.smotrofon.ui.user.course.edit

import android.view.View
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.formstate.CourseFormState
import kotlinx.coroutines.flow.FlowCollector

class FormStateCollector(private val fragment: EditCourseFragment): FlowCollector<CourseFormState?>{
    override suspend fun emit(state: CourseFormState?) {
        if(state == null) {

            return
        }
        else {
            // Example: while CourseDataCollector is still loading, formContainer is hidden. A
            // state with titleError set then leaves titleLayout and the save button unchanged.
            if(fragment.binding.formContainer.visibility == View.VISIBLE && fragment.viewModel.course!= null) {
                println(state)
                fragment.binding.save.isEnabled = state!!.isDataValid
                // The group error appears as a message rather than a field error. It is shown
                // again for every state that carries it.
                if(state.groupIdError!=null) {
                    fragment.showMessage(fragment.getString(R.string.add_course_invalid_group))
                }
                if(state.titleError!=null) {
                    // Each error field holds a string resource id that is resolved here. The else
                    // branch sets null, which removes a stale error once the field becomes valid.
                    fragment.binding.titleLayout.error = fragment.requireActivity().getString(state.titleError)
                }
                else fragment.binding.titleLayout.error = null

                if(state.textError!=null) {
                    fragment.binding.descriptionLayout.error = fragment.requireActivity().getString(state.textError)
                }
                else fragment.binding.descriptionLayout.error = null

                if(state.whatToLearnError!=null) {
                    fragment.binding.whatToLearnLayout.error = fragment.requireActivity().getString(state.whatToLearnError)
                }
                else fragment.binding.whatToLearnLayout.error = null

                if(state.requirementsError!=null) {
                    fragment.binding.requirementsLayout.error = fragment.requireActivity().getString(state.requirementsError)
                }
                else fragment.binding.requirementsLayout.error = null

                if(state.audienceError!=null) {
                    fragment.binding.audienceLayout.error = fragment.requireActivity().getString(state.audienceError)
                }
                else fragment.binding.audienceLayout.error = null
            }
        }
    }
}
