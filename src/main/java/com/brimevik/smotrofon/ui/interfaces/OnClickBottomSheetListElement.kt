/*
 * Callback for a bottom-sheet row tap, given its position and checked state.
 */
package com.brimevik.smotrofon.ui.interfaces

interface OnClickBottomSheetListElement {
    fun clickOnBottomSheetListElement(position: Int, checked: Boolean)
}
