/*
 * Handles checking or unchecking a group row in the bottom sheet. It writes the position to shared
 * preferences and mirrors it into the adapter, the title field and the view model. It then redraws
 * the list and hides the sheet. Unchecking resets every copy to -1 and shows the select-group
 * prompt instead of a group name.
 */
package com.brimevik.smotrofon.ui.user.course.edit

import android.content.SharedPreferences
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.ui.adapters.BottomSheetGroupsListBaseAdapter
import com.brimevik.smotrofon.ui.interfaces.OnClickBottomSheetListElement

class SelectGroupClickListener(
    private val sharedPref: SharedPreferences,
    private val fragment: EditCourseFragment,
    private val adapter: BottomSheetGroupsListBaseAdapter
) : OnClickBottomSheetListElement {
    override fun clickOnBottomSheetListElement(position: Int, isChecked: Boolean) {
        with(sharedPref.edit()) {
            if (isChecked) {
                // The position indexes viewModel.groups, so the groups must already be loaded; a
                // position outside the list throws.
                putInt("profile_edit_course_group_element_position", position)
                adapter.currentPosition = position
                fragment.binding.titleCourses.setText(fragment.viewModel.groups[position].name)
                fragment.viewModel.currentGroupPosition = position
            } else {
                // -1 means no group is selected, in preferences, the adapter and the view model
                // alike.
                putInt("profile_edit_course_group_element_position", -1)
                adapter.currentPosition = -1
                fragment.binding.titleCourses.setText(fragment.resources.getString(R.string.fragment_add_course_select_group))
                fragment.viewModel.currentGroupPosition = -1
            }
            fragment.formDataChanged()
            // apply stores the preference change in memory at once and writes it to disk in the
            // background.
            apply()
        }
        adapter.notifyDataSetChanged()
        fragment.viewModel.setGroupPosition(if (isChecked) position else -1)
        fragment.formDataChanged()
        // The state is set to hidden only when the sheet is not already hidden.
        if (fragment.sheetBehavior?.state != BottomSheetBehavior.STATE_HIDDEN)
            fragment.sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

    }
}
