/*
 * Applies each loading result for the course being edited to the edit form. While loading, it
 * hides the form and shows both progress indicators. On error, it hides all three. On success with
 * data, it stores the course in the view model, copies every course value into the form fields,
 * loads the poster and reveals the form. State is shared through the fragment's binding and view
 * model, which this collector only reads and writes.
 */
package com.brimevik.smotrofon.ui.user.course.edit

import com.brimevik.smotrofon.data.models.Course
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.util.loadImage
import com.brimevik.smotrofon.util.visible
import kotlinx.coroutines.flow.FlowCollector

class CourseDataCollector(private val fragment: EditCourseFragment): FlowCollector<Result<Course>> {
    override suspend fun emit(result: Result<Course>) {
        when(result.status) {
            Result.Status.LOADING -> {
                visible(fragment.binding.formContainer, false)
                visible(fragment.binding.prependProgress, true)
                visible(fragment.binding.appendProgress, true)
            }
            Result.Status.ERROR -> {
                visible(fragment.binding.formContainer, false)
                visible(fragment.binding.prependProgress, false)
                visible(fragment.binding.appendProgress, false)
            }
            Result.Status.SUCCESS -> {
                if(result.data!=null) {
                    println(result.data)
                    fragment.viewModel.course = result.data
                    // Records which group position matches the loaded course's groupId, so the
                    // group selection reflects the stored course.
                    fragment.viewModel.currentGroupPosition = fragment.getPositionByGroupId(result.data!!.groupId)

                    // Fill the form fields with the loaded course
                    fragment.binding.titleCourses.setText(result.data.groupName)
                    fragment.binding.price.setText(result.data.price.toString())
                    fragment.binding.title.setText(result.data.title)
                    fragment.binding.description.setText(result.data.text)
                    fragment.binding.whatToLearn.setText(result.data.whatLearn)
                    fragment.binding.requirements.setText(result.data.requirements)
                    fragment.binding.audience.setText(result.data.audience)
                    fragment.binding.isActive.isChecked = result.data.isActive
                    fragment.binding.isPaid.isChecked=result.data.isPaid

                    // The poster is loaded only when the course has an icon. Otherwise the image
                    // view is left untouched.
                    if(result.data!!.icon!=null) loadImage(fragment.binding.poster, result.data!!.icon!!)
                    // The form is made visible before formDataChanged runs, because
                    // FormStateCollector drops every state that arrives while formContainer is not
                    // visible.
                    visible(fragment.binding.formContainer, true)
                    fragment.formDataChanged()
                    println(result.data)
                }
                else {
                    // A success without data is reported with the result's string form, and the
                    // form stays hidden.
                    fragment.showMessage(result.toString())
                }
                // Both success branches end with the progress indicators hidden.
                visible(fragment.binding.prependProgress, false)
                visible(fragment.binding.appendProgress, false)
            }
            else -> {}
        }
    }
}
