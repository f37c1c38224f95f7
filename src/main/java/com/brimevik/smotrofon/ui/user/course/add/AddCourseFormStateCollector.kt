/*
 * Renders each form-validation state onto the add-course screen. The save button's enabled flag
 * follows the state's validity. Each of the five input layouts either shows its matching error,
 * read from a string resource id, or has its error cleared.
 */
package com.brimevik.smotrofon.ui.user.course.add

import com.brimevik.smotrofon.data.formstate.CourseFormState
import kotlinx.coroutines.flow.FlowCollector

class AddCourseFormStateCollector(private val owner: AddCourseFragment) :
    FlowCollector<CourseFormState?> {
    override suspend fun emit(value: CourseFormState?) {
        // A null state is skipped, so the button and the errors stay as they were.
        if (value == null) return
        println(value)
        println("/// IS VALID FORM DATA ${value.isDataValid}")
        owner.apply {
            binding.save.isEnabled = value.isDataValid
            println("/// IS ENABLED: ${binding.save.isEnabled}")
            if (value.titleError != null) {
                // The error fields hold string resource ids that are resolved through the
                // activity; requireActivity throws if the fragment is detached when a state
                // arrives.
                binding.titleLayout.error = requireActivity().getString(value.titleError!!)
            } else binding.titleLayout.error = null

            if (value.textError != null) {
                binding.descriptionLayout.error = requireActivity().getString(value.textError!!)
            } else binding.descriptionLayout.error = null

            if (value.whatToLearnError != null) {
                binding.whatToLearnLayout.error =
                    requireActivity().getString(value.whatToLearnError!!)
            } else binding.whatToLearnLayout.error = null

            if (value.requirementsError != null) {
                binding.requirementsLayout.error =
                    requireActivity().getString(value.requirementsError!!)
            } else binding.requirementsLayout.error = null

            // The audience error uses let/run instead of if/else but keeps the same set-or-clear
            // rule.
            value.audienceError?.let {
                binding.audienceLayout.error = requireActivity().getString(it)
            } ?: kotlin.run { binding.audienceLayout.error = null }
        }
    }

}
