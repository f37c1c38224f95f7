/*
 * Handles a tap on a group row in the bottom sheet. It stores or clears the chosen position in
 * shared preferences, then mirrors it into the adapter, the fragment's title and the view model.
 * After that it re-checks the form and hides the sheet. Unchecking writes -1 everywhere, the value
 * meaning no group.
 */
package com.brimevik.smotrofon.ui.user.discipline.edit

import android.content.SharedPreferences
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.ui.adapters.BottomSheetGroupsListBaseAdapter
import com.brimevik.smotrofon.ui.interfaces.OnClickBottomSheetListElement

class GroupBottomSheetClickListener(
    private val sharedPref: SharedPreferences,
    private val fragment: EditUserDisciplineFragment,
    private val adapter: BottomSheetGroupsListBaseAdapter
) : OnClickBottomSheetListElement {
    override fun clickOnBottomSheetListElement(position: Int, isChecked: Boolean) {
        // All edits go into one editor, which apply below writes asynchronously.
        with (sharedPref.edit()) {
            if (isChecked) {
                putInt("profile_add_course_group_element_position", position)
                adapter.setCurrentPosition(position)
                // position must be a valid index into viewModel.groups.
                fragment.binding.titleCourses.text = fragment.viewModel.groups[position].name
                fragment.viewModel.currentGroupPosition = position
            } else {
                putInt("profile_add_course_group_element_position", -1)
                adapter.setCurrentPosition(-1)
                fragment.binding.titleCourses.text = fragment.resources.getString(R.string.fragment_add_course_select_group)
                fragment.viewModel.currentGroupPosition = -1
            }
            apply()
        }
        adapter.notifyDataSetChanged()
        // Gets the same value just assigned to currentGroupPosition, so both stay equal.
        fragment.viewModel.setGroupPosition(if (isChecked) position else -1)
        fragment.formDataChanged()
        // Hides only when the sheet is not already hidden; a null sheetBehavior skips both the
        // check and the change.
        if (fragment.sheetBehavior?.state != BottomSheetBehavior.STATE_HIDDEN)
            fragment.sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
