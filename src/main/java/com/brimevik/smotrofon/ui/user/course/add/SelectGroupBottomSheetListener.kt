/*
 * Handles a group being checked or unchecked in the bottom-sheet list. Checking stores the
 * position under a shared-preferences key, marks that position in the adapter, shows the group's
 * name as the title and records the position on the view model. Unchecking stores -1 in the same
 * places and shows the default prompt. Both cases then refresh the list, revalidate the form and
 * hide the sheet.
 */
package com.brimevik.smotrofon.ui.user.course.add

import android.content.SharedPreferences
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.ui.adapters.BottomSheetGroupsListBaseAdapter
import com.brimevik.smotrofon.ui.interfaces.OnClickBottomSheetListElement

class SelectGroupBottomSheetListener(
    private val sharedPref: SharedPreferences,
    private val owner: AddCourseFragment,
    private val adapter: BottomSheetGroupsListBaseAdapter
) : OnClickBottomSheetListElement {
    override fun clickOnBottomSheetListElement(position: Int, isChecked: Boolean) {
        val editor = sharedPref.edit()
        owner.apply {
            if (isChecked) {
                editor.putInt("profile_add_course_group_element_position", position)
                adapter.setCurrentPosition(position)
                // The position must index into viewModel.groups; a position outside the loaded
                // list throws.
                binding.titleCourses.text = viewModel.groups[position].name
                viewModel.currentGroupPosition = position
            } else {
                editor.putInt("profile_add_course_group_element_position", -1)
                adapter.setCurrentPosition(-1)
                binding.titleCourses.text =
                    resources.getString(R.string.fragment_add_course_select_group)
                viewModel.currentGroupPosition = -1
            }
            // Both branches write through one editor, and apply commits the edit asynchronously.
            editor.apply()
            adapter.notifyDataSetChanged()
            // This passes the value just stored in currentGroupPosition: for example 3 when
            // position 3 is checked, or -1 when it is unchecked.
            viewModel.setGroupPosition(if (isChecked) position else -1)
            // This runs after the group position is updated, so validation sees the new selection.
            formDataChanged()

            // Hide the sheet once a group has been picked
            sheetBehavior?.let {
                // Only a sheet that is not already hidden gets its state changed.
                if (it.state != BottomSheetBehavior.STATE_HIDDEN) {
                    sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN }
            }
        }
    }
}
